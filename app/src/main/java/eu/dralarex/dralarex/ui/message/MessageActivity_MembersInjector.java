/*
 * Injects a MessageActivity with three values. The application and location listener are declared
 * on the base activity and are set through BaseActivity_MembersInjector. The parking counter is
 * set by this class's own setter. The constructor and create only store providers, and
 * injectMembers resolves each with get, base fields first, every time it is called.
 */
package eu.dralarex.dralarex.ui.message;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.common.DralarexParkingCounter;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  /**
   * Each field holds a provider rather than a value, so every injection performs a fresh get;
   * whether the same object comes back is up to the provider.
   */
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<DralarexParkingCounter> dralarexParkingCounterProvider;

  public MessageActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<DralarexParkingCounter> dralarexParkingCounterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.dralarexParkingCounterProvider = dralarexParkingCounterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<DralarexParkingCounter> dralarexParkingCounterProvider) {
    return new MessageActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider, dralarexParkingCounterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectDralarexParkingCounter(instance, dralarexParkingCounterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from the provider is stored as is.
   */
  public static void injectDralarexParkingCounter(MessageActivity instance,
      DralarexParkingCounter dralarexParkingCounter) {
    instance.dralarexParkingCounter = dralarexParkingCounter;
  }
}
