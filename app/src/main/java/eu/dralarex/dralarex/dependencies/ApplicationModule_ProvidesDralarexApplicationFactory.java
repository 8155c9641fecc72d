/*
 * Hands out the application object from ApplicationModule and calls the module method again on
 * each get().
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.DralarexApplication;

public final class ApplicationModule_ProvidesDralarexApplicationFactory implements Factory<DralarexApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDralarexApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DralarexApplication get() {
    // A null from the module throws NullPointerException with this message, because the method is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesDralarexApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DralarexApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDralarexApplicationFactory(module);
  }
}
