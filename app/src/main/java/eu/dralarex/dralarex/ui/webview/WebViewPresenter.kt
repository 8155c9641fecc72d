/*
 * Holds the screen's view from takeView until dropView and never acts on it.
 * setDralarexApplication only runs injection on this presenter, and errors are ignored.
 */
package eu.dralarex.dralarex.ui.webview

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

import io.reactivex.disposables.Disposable

class WebViewPresenter : WebViewContract.Presenter {

    private var mView: WebViewContract.View? = null
    private var mDisposable: Disposable? = null

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.baseComponent.inject(this)
    }

    override fun takeView(view: WebViewContract.View) {
        mView = view
    }

    /**
     * Clears both references, so the presenter stops holding the activity.
     */
    override fun dropView() {
        mView = null
        mDisposable = null
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {
        // nothing
    }
}
