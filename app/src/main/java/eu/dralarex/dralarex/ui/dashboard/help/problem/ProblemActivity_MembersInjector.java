/*
 * Injects a ProblemActivity. injectMembers hands the application and the location listener to
 * BaseActivity_MembersInjector for the base-class fields, then sets the activity's own
 * ProblemContract presenter and a CommonPresenter. All four values come from Providers stored at
 * construction and are fetched once per call, in that order. The two presenter fields are
 * separate, so injectPresenter and injectCommonPresenter can each replace one of them
 * independently.
 */
package eu.dralarex.dralarex.ui.dashboard.help.problem;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.location.DralarexLocationListener;

import javax.inject.Provider;

public final class ProblemActivity_MembersInjector implements MembersInjector<ProblemActivity> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<ProblemContract.Presenter> presenterProvider;

  /**
   * A second presenter dependency next to the screen's own contract presenter; it is typed as the
   * concrete CommonPresenter, not a contract interface.
   */
  private final Provider<CommonPresenter> commonPresenterProvider;

  public ProblemActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<ProblemContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  public static MembersInjector<ProblemActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<ProblemContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new ProblemActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider, presenterProvider, commonPresenterProvider);
  }

  @Override
  public void injectMembers(ProblemActivity instance) {
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Fetched after the screen presenter, so a failure in presenterProvider.get() leaves
    // commonPresenter unset.
    injectCommonPresenter(instance, commonPresenterProvider.get());
  }

  public static void injectPresenter(ProblemActivity instance,
      ProblemContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCommonPresenter(ProblemActivity instance,
      CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }
}
