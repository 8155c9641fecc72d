/*
 * Pairs the help screen's view and presenter: each presenter action has a matching view method
 * that does the actual call, email or navigation.
 */
package eu.dralarex.dralarex.ui.dashboard.help

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface HelpContract {

    interface View : BaseView<Presenter> {
        fun doCall()
        fun sendTheEmail()
        fun redirectToProblem()
    }

    interface Presenter : BasePresenter<View> {
        fun doACallPhone()
        fun sendEmail()
        fun goToProblemView()
    }
}
