/*
 * Ties the dashboard view and presenter together through getAccesses: the presenter loads accesses
 * and the view reacts to them.
 */
package eu.dralarex.dralarex.ui.dashboard

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView

interface DashboardContract{

    interface View : BaseView<DashboardContract.Presenter>{
        fun getAccesses()
    }

    interface Presenter : BasePresenter<DashboardContract.View>{
        fun getAccesses()
    }
}
