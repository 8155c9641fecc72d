/*
 * Turns UiModule.providesSubscriptionPresenter into a Dagger Factory. get() calls it each time and
 * stores nothing between calls.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionContract;

public final class UiModule_ProvidesSubscriptionPresenterFactory
    implements Factory<SubscriptionContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesSubscriptionPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionContract.Presenter get() {
    // The check throws NullPointerException with the message below when the module yields null.
    return Preconditions.checkNotNull(
        module.providesSubscriptionPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<SubscriptionContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesSubscriptionPresenterFactory(module);
  }
}
