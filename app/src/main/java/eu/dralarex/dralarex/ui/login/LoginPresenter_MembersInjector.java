/*
 * Sets four fields of a LoginPresenter: repository, commonPresenter, preferencesManager and
 * interceptorRequest. The providers are kept from construction or create. injectMembers fetches
 * one value from each, in that fixed order, and passes it to the matching static setter. Unlike
 * the activity injectors, it calls no base-class setters, so this injector touches only these four
 * fields.
 */
package eu.dralarex.dralarex.ui.login;

import dagger.MembersInjector;

import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DralarexInterceptorRequest> interceptorRequestProvider;

  public LoginPresenter_MembersInjector(Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DralarexInterceptorRequest> interceptorRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonPresenterProvider = commonPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.interceptorRequestProvider = interceptorRequestProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DralarexInterceptorRequest> interceptorRequestProvider) {
    return new LoginPresenter_MembersInjector(repositoryProvider, commonPresenterProvider, preferencesManagerProvider, interceptorRequestProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each get happens right before its assignment. If commonPresenterProvider throws, repository
    // is already set but preferencesManager and interceptorRequest keep their previous values.
    injectRepository(instance, repositoryProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectInterceptorRequest(instance, interceptorRequestProvider.get());
  }

  /**
   * The static setters can assign one field without building providers for the others. They write
   * the field directly, so it must not be private to LoginPresenter.
   */
  public static void injectRepository(LoginPresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }

  public static void injectCommonPresenter(LoginPresenter instance,
      CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }

  public static void injectPreferencesManager(LoginPresenter instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectInterceptorRequest(LoginPresenter instance,
      DralarexInterceptorRequest interceptorRequest) {
    instance.interceptorRequest = interceptorRequest;
  }
}
