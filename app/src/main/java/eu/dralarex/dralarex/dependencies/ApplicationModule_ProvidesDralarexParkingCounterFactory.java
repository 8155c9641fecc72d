/*
 * Supplies DralarexParkingCounter by passing each get() to ApplicationModule; the factory holds
 * only the module.
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.common.DralarexParkingCounter;

public final class ApplicationModule_ProvidesDralarexParkingCounterFactory implements Factory<DralarexParkingCounter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDralarexParkingCounterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DralarexParkingCounter get() {
    // A null from the module becomes a NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNull(
        module.providesDralarexParkingCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DralarexParkingCounter> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDralarexParkingCounterFactory(module);
  }
}
