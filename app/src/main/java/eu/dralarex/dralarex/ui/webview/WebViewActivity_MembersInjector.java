/*
 * Supplies a WebViewActivity with its application, location listener and
 * WebViewContract.Presenter, pulling one value from each stored provider when injectMembers runs.
 * The first two go through BaseActivity_MembersInjector because those fields belong to the base
 * activity; only presenter is set here.
 */
package eu.dralarex.dralarex.ui.webview;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Providers are held unresolved from construction onward; nothing is fetched until
   * injectMembers, and each later call fetches again.
   */
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<WebViewContract.Presenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<WebViewContract.Presenter> presenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<WebViewContract.Presenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider, presenterProvider);
  }

  /**
   * The base-class fields are set before the presenter, so mApplication and dralarexLocationListener
   * already hold values when presenter is assigned.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write that can be called on its own. It performs no null check and does not
   * touch the base-class fields, so calling only this leaves mApplication and
   * dralarexLocationListener as they were.
   */
  public static void injectPresenter(WebViewActivity instance,
      WebViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
