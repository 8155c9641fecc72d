/*
 * Fills the injectable fields of a DashboardActivity from four providers. Two fields are declared
 * on its base activity and are set through BaseActivity_MembersInjector's static helpers; the
 * dashboard presenter and common presenter are set directly. The providers are stored at
 * construction and read only when injectMembers runs, so each injection pulls fresh values from
 * them. The static inject methods let other code assign a single field without building an
 * injector.
 */
package eu.dralarex.dralarex.ui.dashboard;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<DashboardContract.Presenter> presenterProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  public DashboardActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<DashboardContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order. It adds no
   * checks, so a null provider only fails when injectMembers calls it.
   */
  public static MembersInjector<DashboardActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<DashboardContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new DashboardActivity_MembersInjector(
        mApplicationProvider,
        dralarexLocationListenerProvider,
        presenterProvider,
        commonPresenterProvider);
  }

  /**
   * Base-class fields (mApplication, dralarexLocationListener) are set before this activity's own.
   * Each provider's get() runs once per call, so a provider that throws leaves the later fields
   * unassigned.
   */
  @Override
  public void injectMembers(DashboardActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(
        instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
  }

  /**
   * Writes the field directly, so DashboardActivity.presenter must be non-private; the value is
   * not checked for null.
   */
  public static void injectPresenter(
      DashboardActivity instance, DashboardContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write for commonPresenter, also without a null check.
   */
  public static void injectCommonPresenter(
      DashboardActivity instance, CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
