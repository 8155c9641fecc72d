/*
 * Declares both sides of the details screen: the presenter fetches details in getDetails, and the
 * view receives the mapped ParkingGeneral through getDetail.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView
import eu.dralarex.beparklibrary.models.Response.ParkingGeneral

interface SubscriptionDetailsContract {
    interface Presenter : BasePresenter<View> {
        fun getDetails()
    }

    interface View : BaseView<Presenter> {
        fun getDetail(parkingGeneral: ParkingGeneral)
    }

}
