/*
 * Hands the account-edition presenter to Dagger by calling UiModule's
 * providesAccountEditionPresenter on each get(). This class caches nothing, so any reuse of one
 * presenter depends on that module method.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionContract;

public final class UiModule_ProvidesAccountEditionPresenterFactory
    implements Factory<AccountEditionContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesAccountEditionPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public AccountEditionContract.Presenter get() {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the requester.
    return Preconditions.checkNotNull(
        module.providesAccountEditionPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountEditionContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesAccountEditionPresenterFactory(module);
  }
}
