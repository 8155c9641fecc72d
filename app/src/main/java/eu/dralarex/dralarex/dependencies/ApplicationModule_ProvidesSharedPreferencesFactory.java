/*
 * The module's providesSharedPreferences yields the SharedPreferencesManager, not the platform
 * SharedPreferences.
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.beparklibrary.managers.SharedPreferencesManager;

public final class ApplicationModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferencesManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesManager get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSharedPreferencesFactory(module);
  }
}
