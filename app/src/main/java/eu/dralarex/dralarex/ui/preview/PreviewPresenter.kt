/*
 * Presenter for the preview screen. Each of its four contract methods has an empty body, so taking
 * or dropping the view, errors and the application have no effect here.
 */
package eu.dralarex.dralarex.ui.preview

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

class PreviewPresenter : PreviewContract.Presenter {


    private var mView : PreviewContract.Presenter? = null

    override fun takeView(view: PreviewContract.View) {
    }

    override fun dropView() {
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {
    }

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
    }

}
