/*
 * Pairs a gate-opening view with its presenter: the presenter takes a gate id and coordinates for
 * an entry, exit or pedestrian opening, and the view gets success callbacks or an error message.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface SubscriptionAccessGateContract {

    interface View : BaseView<Presenter> {
        fun openGateIn()
        fun openGateOut()
        fun openGatePedestrian()
        fun messageError(message: String)
    }

    interface Presenter : BasePresenter<View> {

        fun openGateIn(primaryId: Int, lat: Float, lng: Float)
        fun openGateOut(primaryId: Int, lat: Float, lng: Float)
        fun openByPedestrian(primaryId: Int, lat: Float, lng: Float)
    }
}
