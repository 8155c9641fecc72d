/*
 * Loads the current user's accesses from the repository, publishes them through the shared
 * CommonPresenter, and then tells the attached view to redraw. setDralarexApplication must run
 * first, since it injects the preferences, repository and CommonPresenter fields. takeView and
 * dropView bracket the view's lifetime. The pending request is kept in mDisposable so dropView can
 * cancel it.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription

import android.util.Log
import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SubscriptionPresenter : SubscriptionContract.Presenter {

    private var mDisposable: Disposable? = null
    private var mView: SubscriptionContract.View? = null

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var repository: ImpRepository

    @Inject
    lateinit var commonPresenter: CommonPresenter

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.getBaseComponent().inject(this)
    }

    override fun takeView(view: SubscriptionContract.View) {
        mView = view
    }

    override fun dropView() {
        mView = null
        // Disposing cancels an in-flight getAccesses, so no result is delivered after the view is
        // dropped.
        mDisposable?.dispose()
        mDisposable = null
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {}

    override fun gotToWebViewFindParking() {
        mView?.redirectToWebViewFindANewParking()
    }

    override fun getAccesses() {
        // Needs a stored user with a non-null id; otherwise no request is made and the view gets
        // no callback. The request runs on a new thread, and its results are observed on the main
        // thread.
        preferencesManager.getUser()?.let { user ->
            user.id?.let { id ->
                mDisposable = repository.getAccess(id)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    response?.data?.let { al ->
                                        commonPresenter.accessList?.clear()
                                        // The old list is emptied in place before the reference is
                                        // replaced. A response with null data changes nothing and
                                        // does not refresh the view.
                                        commonPresenter.accessList = al
                                        // Called on the main thread because of observeOn, so the
                                        // view may update its widgets directly. Errors are only
                                        // logged, and completion clears mDisposable.
                                        mView?.refreshDatas()
                                    }
                                },
                                { e ->
                                    Log.e("E", "${e?.message} - ${e?.cause}")
                                },
                                { mDisposable = null }
                        )
            }
        }
    }
}
