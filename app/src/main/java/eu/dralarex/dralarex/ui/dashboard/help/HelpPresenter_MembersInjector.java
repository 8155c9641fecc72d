/*
 * Sets the single repository field of a HelpPresenter, taken from the Provider that the
 * constructor stores.
 */
package eu.dralarex.dralarex.ui.dashboard.help;

import dagger.MembersInjector;

import eu.dralarex.dralarex.repository.ImpRepository;

import javax.inject.Provider;

public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  public HelpPresenter_MembersInjector(Provider<ImpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HelpPresenter> create(
      Provider<ImpRepository> repositoryProvider) {
    return new HelpPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    // Calls get() anew on every injection, so the repository's scope, not this class, decides
    // whether presenters share one.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HelpPresenter instance, ImpRepository repository) {
    instance.repository = repository;
  }
}
