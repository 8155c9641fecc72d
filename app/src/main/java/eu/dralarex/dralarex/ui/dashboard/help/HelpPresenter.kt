/*
 * Forwards each help-screen action straight back to the attached view with no logic of its own, so
 * the view does the work. Calls made before takeView or after dropView do nothing, because mView
 * is null then.
 */
package eu.dralarex.dralarex.ui.dashboard.help

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HelpPresenter : HelpContract.Presenter {

    @Inject
    lateinit var repository: ImpRepository

    private var mView: HelpContract.View? = null

    private var mDisposable: Disposable? = null

    /**
     * Injects repository through the application's component; this must happen before repository
     * is read, since it is lateinit.
     */
    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.getBaseComponent().inject(this)
    }

    override fun takeView(view: HelpContract.View) {
        mView = view
    }

    override fun doACallPhone() {
        mView?.doCall()
    }

    override fun sendEmail() {
        mView?.sendTheEmail()
    }

    override fun goToProblemView() {
        mView?.redirectToProblem()
    }

    override fun dropView() {
        mView = null
        mDisposable = null
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {
    }

}
