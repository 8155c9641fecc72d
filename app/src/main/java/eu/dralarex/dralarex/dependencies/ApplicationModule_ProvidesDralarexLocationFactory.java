/*
 * Supplies DralarexLocation from ApplicationModule; get() passes each call to the module.
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.location.DralarexLocation;

public final class ApplicationModule_ProvidesDralarexLocationFactory implements Factory<DralarexLocation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDralarexLocationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DralarexLocation get() {
    // A null result stops with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.providesDralarexLocation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DralarexLocation> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDralarexLocationFactory(module);
  }
}
