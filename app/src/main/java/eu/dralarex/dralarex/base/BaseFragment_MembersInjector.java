/*
 * Sets BaseFragment's application and DralarexLocation fields from their Providers when
 * injectMembers runs; the static setters let each field be filled on its own.
 */
package eu.dralarex.dralarex.base;

import dagger.MembersInjector;

import eu.dralarex.dralarex.DralarexApplication;
import eu.dralarex.dralarex.location.DralarexLocation;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DralarexApplication> mApplicationProvider;

  private final Provider<DralarexLocation> dralarexLocationProvider;

  /**
   * Holds the Providers, not values, so nothing is built until injection.
   */
  public BaseFragment_MembersInjector(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.dralarexLocationProvider = dralarexLocationProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DralarexApplication> mApplicationProvider,
      Provider<DralarexLocation> dralarexLocationProvider) {
    return new BaseFragment_MembersInjector(mApplicationProvider, dralarexLocationProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The application is written first, then the location, each from its own Provider.get() call.
    injectMApplication(instance, mApplicationProvider.get());
    injectDralarexLocation(instance, dralarexLocationProvider.get());
  }

  public static void injectMApplication(BaseFragment instance, DralarexApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectDralarexLocation(BaseFragment instance, DralarexLocation dralarexLocation) {
    // A direct field write, so dralarexLocation must stay non-private in BaseFragment.
    instance.dralarexLocation = dralarexLocation;
  }
}
