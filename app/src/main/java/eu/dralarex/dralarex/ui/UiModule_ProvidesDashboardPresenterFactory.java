/*
 * Exposes the dashboard presenter through Dagger's Factory interface. Each get() is forwarded to
 * the stored UiModule, and this class stores no presenter itself.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.DashboardContract;

public final class UiModule_ProvidesDashboardPresenterFactory
    implements Factory<DashboardContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesDashboardPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public DashboardContract.Presenter get() {
    // A null result is not passed on: it raises a NullPointerException naming the non-@Nullable
    // contract.
    return Preconditions.checkNotNull(
        module.providesDashboardPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesDashboardPresenterFactory(module);
  }
}
