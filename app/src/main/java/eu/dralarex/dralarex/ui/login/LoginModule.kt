/*
 * Binds the login presenter to a new LoginPresenter, kept once per scoped component.
 */
package eu.dralarex.dralarex.ui.login

import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    @Provides
    @LoginActivityScope
    fun providesLoginPresenter(): LoginContract.Presenter {
        return LoginPresenter()
    }
}
