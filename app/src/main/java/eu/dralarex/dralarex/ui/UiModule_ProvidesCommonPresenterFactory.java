/*
 * Wraps UiModule.providesCommonPresenter as a Dagger Factory. Each get() calls the module again
 * and fails fast on null.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.common.CommonPresenter;

public final class UiModule_ProvidesCommonPresenterFactory implements Factory<CommonPresenter> {
  private final UiModule module;

  public UiModule_ProvidesCommonPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public CommonPresenter get() {
    // checkNotNull turns a null from the module into a NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.providesCommonPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonPresenter> create(UiModule module) {
    return new UiModule_ProvidesCommonPresenterFactory(module);
  }
}
