/*
 * Fills an existing SubscriptionAccessGateActivity's injectable fields from four providers
 * captured at construction. injectMembers first delegates the application and location-listener
 * fields to BaseActivity_MembersInjector, then sets the activity's own presenter and
 * commonPresenter through the static helpers. It has the same shape as the fragment injector, but
 * takes a DralarexLocationListener where the fragment takes a DralarexLocation.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class SubscriptionAccessGateActivity_MembersInjector implements MembersInjector<SubscriptionAccessGateActivity> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<SubscriptionAccessGateContract.Presenter> presenterProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  public SubscriptionAccessGateActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<SubscriptionAccessGateContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers in the same
   * order.
   */
  public static MembersInjector<SubscriptionAccessGateActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<SubscriptionAccessGateContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new SubscriptionAccessGateActivity_MembersInjector(
        mApplicationProvider,
        dralarexLocationListenerProvider,
        presenterProvider,
        commonPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionAccessGateActivity instance) {
    // Each get runs once per call; if one throws, the fields set before it stay assigned and the
    // later ones are left untouched.
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
  }

  public static void injectPresenter(SubscriptionAccessGateActivity instance,
      SubscriptionAccessGateContract.Presenter presenter) {
    // Direct assignment with no check, so a null presenter is stored as is, and the field must not
    // be private for this line to compile.
    instance.presenter = presenter;
  }

  public static void injectCommonPresenter(
      SubscriptionAccessGateActivity instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
