/*
 * Pairs the account view, which can redirect to login, with a presenter that performs logout.
 */
package eu.dralarex.dralarex.ui.dashboard.account

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface AccountContract {

    interface View : BaseView<Presenter> {

        fun redirectToLogin()
    }

    interface Presenter : BasePresenter<View> {

        fun logout()
    }
}
