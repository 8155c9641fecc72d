/*
 * Sets the three injectable fields of an AccountPresenter (a repository, a preferences manager and
 * a request interceptor) from Providers captured at construction. injectMembers reads each
 * Provider once per call, in that order, and hands the value to a matching static setter, which a
 * caller can also use to set one field directly. No base-class injector is invoked here, unlike
 * the fragment and activity injectors.
 */
package eu.dralarex.dralarex.ui.dashboard.account;

import dagger.MembersInjector;

import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  /**
   * Each Provider is kept for the injector's lifetime and never replaced, so one injector can
   * serve many presenters.
   */
  private final Provider<ImpRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DralarexInterceptorRequest> dralarexInterceptorRequestProvider;

  public AccountPresenter_MembersInjector(
      Provider<ImpRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DralarexInterceptorRequest> dralarexInterceptorRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.dralarexInterceptorRequestProvider = dralarexInterceptorRequestProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns the injector typed as a
   * plain MembersInjector.
   */
  public static MembersInjector<AccountPresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DralarexInterceptorRequest> dralarexInterceptorRequestProvider) {
    return new AccountPresenter_MembersInjector(repositoryProvider, sharedPreferencesManagerProvider, dralarexInterceptorRequestProvider);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    // The repository is set first; if a later get() fails, the presenter is left with only the
    // fields assigned so far.
    injectRepository(instance, repositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDralarexInterceptorRequest(instance, dralarexInterceptorRequestProvider.get());
  }

  public static void injectRepository(AccountPresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }

  public static void injectSharedPreferencesManager(AccountPresenter instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDralarexInterceptorRequest(AccountPresenter instance,
      DralarexInterceptorRequest dralarexInterceptorRequest) {
    // This is a direct write, so dralarexInterceptorRequest must stay visible within this package.
    // Making it private breaks this assignment at compile time.
    instance.dralarexInterceptorRequest = dralarexInterceptorRequest;
  }
}
