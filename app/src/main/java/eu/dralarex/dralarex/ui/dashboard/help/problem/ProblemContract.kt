/*
 * Pairs the problem screen's presenter and view: the presenter handles user actions and the
 * attachment count, then calls the view to show, pick, preview or send.
 */
package eu.dralarex.dralarex.ui.dashboard.help.problem

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface ProblemContract {

    interface Presenter : BasePresenter<View> {

        fun goToPreview()
        fun sendEmail()
        fun addPhoto()
        fun changeAttachmentsCount(newValue: Int)

    }

    interface View : BaseView<Presenter> {

        fun showMessageNumberMax()
        fun sendEmail()
        fun redirectToPreview()
        fun takePhoto()

    }

}
