/*
 * Supplies SubscriptionDetailsContract.Presenter through a Dagger Factory whose only state is the
 * UiModule. Every get() invokes the module's provider method anew.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsContract;

public final class UiModule_ProvidesSubscriptionDetailsPresenterFactory
    implements Factory<SubscriptionDetailsContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesSubscriptionDetailsPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionDetailsContract.Presenter get() {
    // If providesSubscriptionDetailsPresenter returns null, this throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.providesSubscriptionDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same module.
   */
  public static Factory<SubscriptionDetailsContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesSubscriptionDetailsPresenterFactory(module);
  }
}
