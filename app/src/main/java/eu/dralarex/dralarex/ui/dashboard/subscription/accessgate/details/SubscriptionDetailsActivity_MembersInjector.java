/*
 * Fills an existing SubscriptionDetailsActivity's injectable fields from four providers captured
 * at construction. Each injectMembers call first hands the application and location-listener
 * values to BaseActivity_MembersInjector for the base activity's fields. It then sets the details
 * presenter and commonPresenter through the static helpers, which can also be called directly to
 * set one field without touching the others.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class SubscriptionDetailsActivity_MembersInjector implements MembersInjector<SubscriptionDetailsActivity> {
  /**
   * The provider fields are final and set once, and none is null-checked, so a null provider fails
   * only when injectMembers calls get on it.
   */
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<SubscriptionDetailsContract.Presenter> presenterProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  public SubscriptionDetailsActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<SubscriptionDetailsContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SubscriptionDetailsActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<SubscriptionDetailsContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new SubscriptionDetailsActivity_MembersInjector(
        mApplicationProvider,
        dralarexLocationListenerProvider,
        presenterProvider,
        commonPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsActivity instance) {
    // Base fields go first; a get that throws leaves every field after it unset.
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
  }

  public static void injectPresenter(SubscriptionDetailsActivity instance,
      SubscriptionDetailsContract.Presenter presenter) {
    // Plain assignment: a null value is stored unchecked, and presenter must stay visible to this
    // package.
    instance.presenter = presenter;
  }

  public static void injectCommonPresenter(
      SubscriptionDetailsActivity instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
