/*
 * Supplies the DralarexInterceptorRequest that carries the token header by calling
 * ApplicationModule each time get() runs.
 */
package eu.dralarex.dralarex.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest;

public final class ApplicationModule_ProvidesDralarexInterceptorRequestFactory implements Factory<DralarexInterceptorRequest> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDralarexInterceptorRequestFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DralarexInterceptorRequest get() {
    // The factory keeps no instance of its own; a null from the module throws NullPointerException
    // here instead of failing later.
    return Preconditions.checkNotNull(
        module.providesDralarexInterceptorRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DralarexInterceptorRequest> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDralarexInterceptorRequestFactory(module);
  }
}
