/*
 * Populates a PreviewActivity with five dependencies: the two base-activity fields, its own
 * presenter, a CommonPresenter, and a ProblemContract.Presenter typed by the help-problem screen's
 * contract. Construction and create only capture the providers. injectMembers later draws one
 * value from each and assigns it through a static setter. The activity therefore holds two
 * presenter interfaces at once, each obtained from its own provider.
 */
package eu.dralarex.dralarex.ui.preview;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseActivity_MembersInjector;
import eu.dralarex.dralarex.common.CommonPresenter;
import eu.dralarex.dralarex.location.DralarexLocationListener;
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemContract;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocationListener> dralarexLocationListenerProvider;

  private final Provider<PreviewContract.Presenter> presenterProvider;

  private final Provider<CommonPresenter> commonPresenterProvider;

  /**
   * Typed by the problem screen's contract rather than the preview one; its value goes to
   * problemContractPresenter, which is a separate field from presenter.
   */
  private final Provider<ProblemContract.Presenter> problemContractPresenterProvider;

  public PreviewActivity_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<PreviewContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<ProblemContract.Presenter> problemContractPresenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationListenerProvider = dralarexLocationListenerProvider;
    this.presenterProvider = presenterProvider;
    this.commonPresenterProvider = commonPresenterProvider;
    this.problemContractPresenterProvider = problemContractPresenterProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocationListener> dralarexLocationListenerProvider,
      Provider<PreviewContract.Presenter> presenterProvider,
      Provider<CommonPresenter> commonPresenterProvider,
      Provider<ProblemContract.Presenter> problemContractPresenterProvider) {
    return new PreviewActivity_MembersInjector(mApplicationProvider, dralarexLocationListenerProvider, presenterProvider, commonPresenterProvider, problemContractPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // Order matters on partial failure. The base fields come first, so if commonPresenterProvider
    // throws, presenter is already assigned but problemContractPresenter is not.
    BaseActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseActivity_MembersInjector.injectDralarexLocationListener(instance, dralarexLocationListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCommonPresenter(instance, commonPresenterProvider.get());
    injectProblemContractPresenter(instance, problemContractPresenterProvider.get());
  }

  public static void injectPresenter(PreviewActivity instance,
      PreviewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * These setters assign without checks and are public static, so one field can be set on an
   * existing activity without running the full injection.
   */
  public static void injectCommonPresenter(PreviewActivity instance,
      CommonPresenter commonPresenter) {
    instance.commonPresenter = commonPresenter;
  }

  public static void injectProblemContractPresenter(PreviewActivity instance,
      ProblemContract.Presenter problemContractPresenter) {
    instance.problemContractPresenter = problemContractPresenter;
  }
}
