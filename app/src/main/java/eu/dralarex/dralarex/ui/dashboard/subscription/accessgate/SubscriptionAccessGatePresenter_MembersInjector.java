/*
 * Sets four fields on an existing SubscriptionAccessGatePresenter: a repository, a
 * SubscriptionAccessGateContract.Presenter, a CommonPresenter and a SharedPreferencesManager. The
 * providers are captured once at construction. injectMembers pulls one value from each provider
 * and passes it to the matching static setter in declaration order. Unlike the activity injector,
 * it delegates nothing to a base-class injector.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate;

import dagger.MembersInjector;

import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class SubscriptionAccessGatePresenter_MembersInjector implements MembersInjector<SubscriptionAccessGatePresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  /**
   * Supplies the presenter field of the presenter being filled; the provider decides which object
   * lands there, not this class.
   */
  private final Provider<SubscriptionAccessGateContract.Presenter> presenterProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SubscriptionAccessGatePresenter_MembersInjector(
      Provider<ImpRepository> repositoryProvider,
      Provider<SubscriptionAccessGateContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the object typed as MembersInjector.
   */
  public static MembersInjector<SubscriptionAccessGatePresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<SubscriptionAccessGateContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SubscriptionAccessGatePresenter_MembersInjector(
        repositoryProvider,
        presenterProvider,
        commonPresenterProvider,
        sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionAccessGatePresenter instance) {
    // Order matters only if a get throws: fields assigned before the failure keep their new
    // values, and later ones keep their old ones.
    injectRepository(instance, repositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectRepository(
      SubscriptionAccessGatePresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }

  public static void injectPresenter(SubscriptionAccessGatePresenter instance,
      SubscriptionAccessGateContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCommonPresenter(
      SubscriptionAccessGatePresenter instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }

  public static void injectSharedPreferencesManager(
      SubscriptionAccessGatePresenter instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Plain field write with no null check; sharedPreferencesManager must stay non-private for
    // this to compile.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
