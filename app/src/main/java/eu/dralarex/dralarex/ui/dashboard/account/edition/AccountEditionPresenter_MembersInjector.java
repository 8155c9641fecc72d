/*
 * Gives an AccountEditionPresenter its repository and preferences manager. The constructor keeps a
 * Provider for each, and injectMembers reads both and assigns them through the two static setters,
 * repository first. The presenter has no base-class injection step.
 */
package eu.dralarex.dralarex.ui.dashboard.account.edition;

import dagger.MembersInjector;

import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class AccountEditionPresenter_MembersInjector implements MembersInjector<AccountEditionPresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AccountEditionPresenter_MembersInjector(
      Provider<ImpRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<AccountEditionPresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AccountEditionPresenter_MembersInjector(repositoryProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(AccountEditionPresenter instance) {
    // Each injectMembers call calls get() again on both Providers, so two injected presenters may
    // receive the same or different instances, as the bindings decide.
    injectRepository(instance, repositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectRepository(AccountEditionPresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }

  public static void injectSharedPreferencesManager(AccountEditionPresenter instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Overwrites any value the field already holds, so injecting the same presenter twice replaces
    // both dependencies.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
