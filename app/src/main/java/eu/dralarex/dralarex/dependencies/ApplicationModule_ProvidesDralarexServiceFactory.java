/*
 * Supplies DralarexService by calling ApplicationModule once for every get().
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.beparklibrary.repository.retrofit.DralarexService;

public final class ApplicationModule_ProvidesDralarexServiceFactory implements Factory<DralarexService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDralarexServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DralarexService get() {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesDralarexService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DralarexService> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDralarexServiceFactory(module);
  }
}
