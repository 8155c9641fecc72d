/*
 * Supplies ImpRepository by calling ApplicationModule on each get().
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.repository.ImpRepository;

public final class ApplicationModule_ProvidesRepositoryFactory implements Factory<ImpRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ImpRepository get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImpRepository> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRepositoryFactory(module);
  }
}
