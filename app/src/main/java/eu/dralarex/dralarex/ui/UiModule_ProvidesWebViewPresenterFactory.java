/*
 * Provides the web-view presenter by forwarding each get() to the held UiModule, which is set once
 * in the constructor and never replaced.
 */
package eu.dralarex.dralarex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.ui.webview.WebViewContract;

public final class UiModule_ProvidesWebViewPresenterFactory
    implements Factory<WebViewContract.Presenter> {
  private final UiModule module;

  public UiModule_ProvidesWebViewPresenterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public WebViewContract.Presenter get() {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesWebViewPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewContract.Presenter> create(UiModule module) {
    return new UiModule_ProvidesWebViewPresenterFactory(module);
  }
}
