/*
 * Delivers the subscription access-gate presenter to Dagger by passing each get() to the UiModule
 * given in the constructor. This class holds only that module and no presenter.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateContract;

public final class UiModule_ProvidesSubscriptionAccessGatePresenterFactory
    implements Factory<SubscriptionAccessGateContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesSubscriptionAccessGatePresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionAccessGateContract.Presenter get() {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesSubscriptionAccessGatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionAccessGateContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesSubscriptionAccessGatePresenterFactory(module);
  }
}
