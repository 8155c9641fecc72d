/*
 * Supplies the RefreshTokenAuthenticator from ApplicationModule, with one module call per get().
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.dralarex.api.authenticators.RefreshTokenAuthenticator;

public final class ApplicationModule_ProvidesRefreshTokenAuthenticatorFactory implements Factory<RefreshTokenAuthenticator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesRefreshTokenAuthenticatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokenAuthenticator get() {
    // A null from the module throws NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNull(
        module.providesRefreshTokenAuthenticator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same result as the constructor.
   */
  public static Factory<RefreshTokenAuthenticator> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRefreshTokenAuthenticatorFactory(module);
  }
}
