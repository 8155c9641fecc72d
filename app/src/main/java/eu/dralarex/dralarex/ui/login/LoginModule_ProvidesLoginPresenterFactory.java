/*
 * Supplies a login presenter on each get by calling providesLoginPresenter on the stored module,
 * and fails with a NullPointerException if that call returns null; create is shorthand for the
 * constructor.
 */
package eu.dralarex.dralarex.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginPresenterFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Presenter> create(LoginModule module) {
    return new LoginModule_ProvidesLoginPresenterFactory(module);
  }
}
