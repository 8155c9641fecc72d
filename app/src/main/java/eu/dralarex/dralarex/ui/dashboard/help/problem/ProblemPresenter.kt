/*
 * Keeps the attachment count that the view reports and decides from it whether a photo may be
 * added; the other actions pass straight back to the view. takeView must run first, since every
 * call to the view is skipped while mView is null, as it is again after dropView.
 */
package eu.dralarex.dralarex.ui.dashboard.help.problem

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ProblemPresenter : ProblemContract.Presenter {

    private var currentNumber = 0

    private var mView: ProblemContract.View? = null
    private var mDisposable: Disposable? = null

    @Inject lateinit var repository: ImpRepository

    companion object {
        private val numberMax = 3
    }

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.baseComponent.inject(this)
    }

    override fun takeView(view: ProblemContract.View) {
        mView = view
    }

    override fun addPhoto() {

        // With numberMax 3, a count of 2 gives 3 > 3, which is false, so the photo dialog opens; a
        // count of 3 gives 4 > 3, and the limit message shows instead.
        if (currentNumber + 1 > numberMax)
        {
            mView?.showMessageNumberMax()

        }
        else
        {
            mView?.takePhoto()
        }

    }

    override fun goToPreview() {
        mView?.redirectToPreview()
    }

    override fun sendEmail() {
        mView?.sendEmail()
    }

    override fun changeAttachmentsCount(newValue: Int) {
        // Only the view sets this, from the size of the shared pictures list, so the count follows
        // that list rather than the number of addPhoto calls.
        currentNumber = newValue
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {

    }

    override fun dropView() {
        mView = null
        mDisposable = null
    }

}
