/*
 * Sets four fields of a DashboardPresenter from providers captured at construction: repository,
 * common presenter, shared-preferences manager and request interceptor. injectMembers pulls one
 * value from each provider in declaration order and writes it straight into the field through the
 * static inject helpers. Those helpers can also be called alone to set one dependency. Nothing
 * here is cached: each injectMembers call asks every provider again.
 */
package eu.dralarex.dralarex.ui.dashboard;

import dagger.MembersInjector;

import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class DashboardPresenter_MembersInjector implements MembersInjector<DashboardPresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DralarexInterceptorRequest> interceptorRequestProvider;

  public DashboardPresenter_MembersInjector(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DralarexInterceptorRequest> interceptorRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonPresenterProvider = commonPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.interceptorRequestProvider = interceptorRequestProvider;
  }

  /**
   * Same as calling the constructor. The providers are not checked for null here, so a missing one
   * fails later inside injectMembers.
   */
  public static MembersInjector<DashboardPresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DralarexInterceptorRequest> interceptorRequestProvider) {
    return new DashboardPresenter_MembersInjector(
        repositoryProvider, commonPresenterProvider, preferencesManagerProvider,
        interceptorRequestProvider);
  }

  /**
   * The order is repository, common presenter, preferences, interceptor. If a provider's get()
   * throws, the fields after it stay unset on the instance while earlier ones keep their new
   * values.
   */
  @Override
  public void injectMembers(DashboardPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectInterceptorRequest(instance, interceptorRequestProvider.get());
  }

  /**
   * Direct field write with no null check; the repository field must be reachable from this
   * package.
   */
  public static void injectRepository(DashboardPresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }

  public static void injectCommonPresenter(
      DashboardPresenter instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }

  /**
   * Like the other helpers, it assigns whatever it is given, including null, and replaces any
   * earlier value.
   */
  public static void injectPreferencesManager(
      DashboardPresenter instance, SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectInterceptorRequest(
      DashboardPresenter instance, DralarexInterceptorRequest interceptorRequest) {
    instance.interceptorRequest = interceptorRequest;
  }
}
