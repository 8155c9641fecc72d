/*
 * Supplies AccountContract.Presenter to the Dagger graph. Every get() is passed to the held
 * UiModule, and no result is kept between calls.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.account.AccountContract;

public final class UiModule_ProvidesAccountPresenterFactory
    implements Factory<AccountContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesAccountPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.Presenter get() {
    // Rejects a null presenter from the module with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesAccountPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesAccountPresenterFactory(module);
  }
}
