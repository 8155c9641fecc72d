/*
 * Fills the injectable fields of a LoginActivity from five providers. The constructor and create
 * only store those providers, and nothing is fetched until injectMembers runs. That method calls
 * each provider's get once and passes the value to a setter. The two fields declared on the base
 * activity go through BaseActivity_MembersInjector. The presenter, preferencesManager and
 * dralarexLocation fields go through this class's own static setters, which other code can also
 * call to set one field alone.
 */
package eu.dralarex.dralarex.ui.login;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.location.DralarexLocation;
import eu.dralarex.dralarex.location.DralarexLocationListener;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are stored unresolved, and get is called again on every injectMembers call, so
   * whether two activities share an instance depends on each provider.
   */
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DralarexLocation> dralarexLocationProvider;

  public LoginActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DralarexLocation> dralarexLocationProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dralarexLocationProvider = dralarexLocationProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DralarexLocation> dralarexLocationProvider) {
    return new LoginActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider, presenterProvider, preferencesManagerProvider, dralarexLocationProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base-class fields are set first. If a provider throws, the fields after it stay unset;
    // for example, a failure in presenterProvider leaves preferencesManager and dralarexLocation
    // untouched.
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDralarexLocation(instance, dralarexLocationProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible to this package
   * rather than private.
   */
  public static void injectPresenter(LoginActivity instance, LoginContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferencesManager(LoginActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDralarexLocation(LoginActivity instance, DralarexLocation dralarexLocation) {
    instance.dralarexLocation = dralarexLocation;
  }
}
