/*
 * Factory for the help-problem presenter: get() forwards to UiModule.providesProblemPresenter and
 * keeps no copy, so repeat calls reach the module again.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemContract;

public final class UiModule_ProvidesProblemPresenterFactory
    implements Factory<ProblemContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesProblemPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ProblemContract.Presenter get() {
    // A null presenter from the module ends here as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesProblemPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProblemContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesProblemPresenterFactory(module);
  }
}
