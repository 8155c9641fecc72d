/*
 * Provides PreviewContract.Presenter to injection sites by calling the held UiModule on every
 * get(), with a null check on the returned presenter.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.preview.PreviewContract;

public final class UiModule_ProvidesPreviewPresenterFactory
    implements Factory<PreviewContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesPreviewPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public PreviewContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPreviewPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a null module is accepted here and only fails when get() runs.
   */
  public static Factory<PreviewContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesPreviewPresenterFactory(module);
  }
}
