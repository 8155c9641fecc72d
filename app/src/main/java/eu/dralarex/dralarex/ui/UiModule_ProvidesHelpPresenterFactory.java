/*
 * Bridges UiModule.providesHelpPresenter to Dagger: the module is fixed at construction and
 * consulted afresh on each get().
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.help.HelpContract;

public final class UiModule_ProvidesHelpPresenterFactory implements Factory<HelpContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesHelpPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public HelpContract.Presenter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesHelpPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<HelpContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesHelpPresenterFactory(module);
  }
}
