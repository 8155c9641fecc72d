/*
 * Declares the subscription screen's view–presenter pair: the presenter fetches accesses or
 * requests the find-parking page, and the view refreshes or redirects.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface SubscriptionContract {

    interface View : BaseView<Presenter> {
        fun refreshDatas()
        fun redirectToWebViewFindANewParking()
    }

    interface Presenter : BasePresenter<View> {
        fun gotToWebViewFindParking()
        fun getAccesses()
    }
}
