/*
 * Injects an AccountEditionActivity in two stages. injectMembers first passes the application and
 * the location listener to BaseActivity_MembersInjector, which sets the base-class fields. It then
 * writes the activity's own presenter and preferences manager through the static setters below.
 * Each dependency comes from a Provider stored by the constructor, and every injectMembers call
 * asks each Provider once. Unlike the fragment injectors, the base stage takes a
 * DralarexLocationListener rather than a DralarexLocation.
 */
package eu.dralarex.dralarex.ui.dashboard.account.edition;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.location.DralarexLocationListener;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class AccountEditionActivity_MembersInjector implements MembersInjector<AccountEditionActivity> {
  /**
   * The four Provider fields all have different type arguments, so passing constructor or create
   * arguments in the wrong order fails to compile instead of silently swapping dependencies.
   */
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<AccountEditionContract.Presenter> presenterProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AccountEditionActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<AccountEditionContract.Presenter> presenterProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<AccountEditionActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<AccountEditionContract.Presenter> presenterProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AccountEditionActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider, presenterProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(AccountEditionActivity instance) {
    // Base-class fields go first, so by the time the activity's own fields are set the inherited
    // ones already hold values.
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectPresenter(AccountEditionActivity instance,
      AccountEditionContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferencesManager(AccountEditionActivity instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
