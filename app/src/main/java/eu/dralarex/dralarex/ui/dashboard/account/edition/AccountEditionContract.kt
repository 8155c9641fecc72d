/*
 * Defines the presenter and view of the account edition screen. The presenter adds or deletes
 * phones and plates and reloads the user. The view refreshes a list, drops one item, reloads its
 * values or shows a message.
 */
package eu.dralarex.dralarex.ui.dashboard.account.edition

import eu.dralarex.dralarex.base.BasePresenter
import eu.dralarex.dralarex.base.BaseView
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.body.PhoneBody
import eu.dralarex.beparklibrary.models.body.PlateBody
import eu.dralarex.beparklibrary.models.project.ViewType

interface AccountEditionContract {
    interface Presenter : BasePresenter<View> {
        fun deleteNUmberPhone(phoneBody: PhoneBody, phone: UserResponse.Phone)
        fun saveNumberPhone(phoneBody: PhoneBody)
        fun saveNumberPlate(plateBody: PlateBody)
        fun deleteNumberPlate(plateBody: PlateBody, plate: UserResponse.Plate)
        fun getUser()
    }

    interface View : BaseView<Presenter> {
        fun removeViewType(data: ViewType)
        fun refresNumberPhones()
        fun refresNumberPlates()
        fun setValues()
        fun showDialogMessage(message: String)
        /**
         * The presenter calls this only when adding a phone fails with one exact error message.
         */
        fun showMessageForDuplicate()
    }
}
