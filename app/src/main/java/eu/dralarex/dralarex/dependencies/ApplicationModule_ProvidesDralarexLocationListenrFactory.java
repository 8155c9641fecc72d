/*
 * Supplies the DralarexLocationListener through the module's providesDralarexLocationListenr
 * method, which get() calls each time.
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.location.DralarexLocationListener;

public final class ApplicationModule_ProvidesDralarexLocationListenrFactory implements Factory<DralarexLocationListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDralarexLocationListenrFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DralarexLocationListener get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDralarexLocationListenr(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DralarexLocationListener> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDralarexLocationListenrFactory(module);
  }
}
