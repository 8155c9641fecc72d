/*
 * Fills the injectable fields of an existing SubscriptionFragment from four providers captured at
 * construction. Each injectMembers call pulls one value from each provider. It sets the two
 * base-fragment fields through BaseFragment_MembersInjector first, then the fragment's own
 * presenter and commonPresenter through the static helpers below, which can also set a single
 * field on their own.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseFragment_MembersInjector;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.location.DralarexLocation;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocation> dralarexLocationProvider;

  private final Provider<SubscriptionContract.Presenter> presenterProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider,
      Provider<SubscriptionContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationProvider = dralarexLocationProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SubscriptionFragment> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider,
      Provider<SubscriptionContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new SubscriptionFragment_MembersInjector(
        mApplicationProvider, dralarexLocationProvider, presenterProvider, commonPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // If any get call throws, the fields assigned before it stay set and the later ones keep their
    // previous values.
    BaseFragment_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(instance, dralarexLocationProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
  }

  public static void injectPresenter(
      SubscriptionFragment instance, SubscriptionContract.Presenter presenter) {
    // Writes the field directly, so presenter must stay non-private and visible to this package; a
    // null argument is stored as is.
    instance.presenter = presenter;
  }

  public static void injectCommonPresenter(
      SubscriptionFragment instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
