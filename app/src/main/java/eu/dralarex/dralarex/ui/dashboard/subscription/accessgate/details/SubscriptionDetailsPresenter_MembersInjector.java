/*
 * Sets the repository and commonPresenter fields on an existing SubscriptionDetailsPresenter from
 * two providers captured at construction. Each injectMembers call takes one value from each
 * provider, repository first, and assigns them through the static setters, which can also be used
 * alone.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details;

import dagger.MembersInjector;

import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.repository.ImpRepository;

import javax.inject.Provider;

public final class SubscriptionDetailsPresenter_MembersInjector implements MembersInjector<SubscriptionDetailsPresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  public SubscriptionDetailsPresenter_MembersInjector(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  public static MembersInjector<SubscriptionDetailsPresenter> create(
      Provider<ImpRepository> repositoryProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new SubscriptionDetailsPresenter_MembersInjector(
        repositoryProvider, commonPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsPresenter instance) {
    // The get call runs on every injection, so whether presenters share a repository depends on
    // the provider's scope.
    injectRepository(instance, repositoryProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
  }

  public static void injectRepository(
      SubscriptionDetailsPresenter instance, ImpRepository repository) {
    // Direct field write with no null check; the field must not be private.
    instance.repository = repository;
  }

  public static void injectCommonPresenter(
      SubscriptionDetailsPresenter instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
