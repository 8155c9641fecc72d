/*
 * Fills BaseActivity's two injected fields, the application and the location listener, by asking
 * each Provider for a value when injectMembers runs. The static inject methods set one field each
 * and can also be called alone.
 */
package eu.dralarex.dralarex.base;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  public BaseActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider) {
    return new BaseActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each call asks the Provider again; whether the same instance comes back depends on the
    // binding's scope.
    injectMApplication(instance, mApplicationProvider.get());
    injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
  }

  public static void injectMApplication(BaseActivity instance, DralarexApplication mApplication) {
    // Writes the field directly, so it must not be private.
    instance.mApplication = mApplication;
  }

  public static void injectDralarexLocationListener(BaseActivity instance, DralarexLocationListener dralarexLocationListener) {
    instance.dralarexLocationListener = dralarexLocationListener;
  }
}
