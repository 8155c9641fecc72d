/*
 * Fills the injectable fields of an AccountFragment: the constructor stores one Provider per
 * dependency, and injectMembers pulls a value from each and writes it into the fragment. The two
 * base-class fields go through BaseFragment_MembersInjector's static helpers before the fragment's
 * own presenter and preferences manager are set, so the base part is populated first. The static
 * inject methods can also be called on their own to set a single field.
 */
package eu.dralarex.dralarex.ui.dashboard.account;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseFragment_MembersInjector;
import eu.dralarex.dralarex.location.DralarexLocation;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for the dependencies
   * again; whether that yields a new or a shared object depends on the binding's scope.
   */
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocation> dralarexLocationProvider;

  private final Provider<AccountContract.Presenter> presenterProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AccountFragment_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider,
      Provider<AccountContract.Presenter> presenterProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationProvider = dralarexLocationProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider,
      Provider<AccountContract.Presenter> presenterProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AccountFragment_MembersInjector(mApplicationProvider, dralarexLocationProvider, presenterProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // If any get() throws, the fields assigned before it stay set and the later ones are left
    // untouched.
    BaseFragment_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(instance, dralarexLocationProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectPresenter(AccountFragment instance,
      AccountContract.Presenter presenter) {
    // Plain assignment with no null check, so a null presenter is stored as is and any earlier
    // value is replaced.
    instance.presenter = presenter;
  }

  public static void injectSharedPreferencesManager(AccountFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
