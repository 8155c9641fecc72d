package eu.dralarex.dralarex.ui.login

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView
import eu.dralarex.beparklibrary.models.validation.LoginValidation

/**
 * Presenter.login checks the fields and signs in; the view shows the outcome.
 */
interface LoginContract {

    interface View : BaseView<Presenter> {
        fun showValidation(validation: LoginValidation)
        fun showLoginRefused()
        fun openDashboard()
        fun openBlockedUser()
    }

    interface Presenter : BasePresenter<View> {
        fun login(email: String, password: String)
    }
}
