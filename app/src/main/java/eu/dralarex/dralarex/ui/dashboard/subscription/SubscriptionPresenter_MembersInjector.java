/*
 * Sets the repository, commonPresenter and preferencesManager fields on an existing
 * SubscriptionPresenter. The three providers are fixed at construction. Each injectMembers call
 * takes one value from each provider and hands it to the matching static setter, in the order the
 * fields are declared. Unlike the fragment injector, it delegates nothing to a base-class
 * injector.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription;

import dagger.MembersInjector;

import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.repository.ImpRepository;
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

import javax.inject.Provider;

public final class SubscriptionPresenter_MembersInjector implements MembersInjector<SubscriptionPresenter> {
  /**
   * Neither the constructor nor the factory checks these providers for null; a null provider
   * surfaces only as a NullPointerException when injectMembers calls get on it.
   */
  private final Provider<ImpRepository> repositoryProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public SubscriptionPresenter_MembersInjector(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonPresenterProvider = commonPresenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SubscriptionPresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new SubscriptionPresenter_MembersInjector(
        repositoryProvider, commonPresenterProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionPresenter instance) {
    // The get call runs once per injection, so whether two presenters share a repository depends
    // on the provider passed in.
    injectRepository(instance, repositoryProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectRepository(
      SubscriptionPresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }

  public static void injectCommonPresenter(
      SubscriptionPresenter instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }

  public static void injectPreferencesManager(
      SubscriptionPresenter instance, SharedPreferencesManager preferencesManager) {
    // Plain field write: preferencesManager must stay visible to this package, and a null value is
    // stored unchecked.
    instance.preferencesManager = preferencesManager;
  }
}
