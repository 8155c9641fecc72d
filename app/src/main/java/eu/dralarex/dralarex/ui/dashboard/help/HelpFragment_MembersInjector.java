/*
 * Injects a HelpFragment with the application and location objects its base class needs, through
 * BaseFragment_MembersInjector, and then sets its own presenter. The three Providers are taken in
 * the constructor or in create, and each is read once per injectMembers call in that
 * base-then-subclass order.
 */
package eu.dralarex.dralarex.ui.dashboard.help;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.base.BaseFragment_MembersInjector;
import eu.dralarex.dralarex.location.DralarexLocation;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocation> dralarexLocationProvider;

  private final Provider<HelpContract.Presenter> presenterProvider;

  public HelpFragment_MembersInjector(Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider,
      Provider<HelpContract.Presenter> presenterProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationProvider = dralarexLocationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider,
      Provider<HelpContract.Presenter> presenterProvider) {
    return new HelpFragment_MembersInjector(mApplicationProvider, dralarexLocationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    BaseFragment_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BaseFragment_MembersInjector.injectDralarexLocation(instance, dralarexLocationProvider.get());
    // Runs last, so the presenter is assigned only after both base-class fields have been set
    // without error.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HelpFragment instance, HelpContract.Presenter presenter) {
    // Assigns whatever is passed, null included; the presenter field must be reachable from this
    // package.
    instance.presenter = presenter;
  }
}
