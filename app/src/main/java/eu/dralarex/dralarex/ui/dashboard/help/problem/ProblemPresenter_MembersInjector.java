/*
 * Writes a ProblemPresenter's repository field from the Provider held since construction.
 */
package eu.dralarex.dralarex.ui.dashboard.help.problem;

import dagger.MembersInjector;

import eu.dralarex.dralarex.repository.ImpRepository;

import javax.inject.Provider;

public final class ProblemPresenter_MembersInjector implements MembersInjector<ProblemPresenter> {
  private final Provider<ImpRepository> repositoryProvider;

  public ProblemPresenter_MembersInjector(Provider<ImpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory matching the constructor one to one; both only capture the Provider without
   * calling it.
   */
  public static MembersInjector<ProblemPresenter> create(
      Provider<ImpRepository> repositoryProvider) {
    return new ProblemPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProblemPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ProblemPresenter instance, ImpRepository repository) {
    // Direct field write, so the repository field needs at least package visibility, and any
    // earlier value is replaced.
    instance.repository = repository;
  }
}
