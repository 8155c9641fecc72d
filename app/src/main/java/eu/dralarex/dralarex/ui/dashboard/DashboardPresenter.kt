/*
 * Loads the logged-in user's accesses from the repository on a new thread and stores them in the
 * shared CommonPresenter. It then notifies the view on the main thread. setDralarexApplication
 * must run before getAccesses, because it injects the lateinit fields and copies the stored token
 * type and access token onto the request interceptor. takeView and dropView bound the view's
 * lifetime, and dropView also disposes the pending request.
 */
package eu.dralarex.dralarex.ui.dashboard

import android.util.Log

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DashboardPresenter : DashboardContract.Presenter {


    private var mView: DashboardContract.View? = null
    private var mDisposable : Disposable?= null

    @Inject lateinit var repository : ImpRepository
    @Inject lateinit var preferencesManager : SharedPreferencesManager
    @Inject lateinit var interceptorRequest : DralarexInterceptorRequest
    @Inject lateinit var commonPresenter : CommonPresenter

    override fun takeView(view: DashboardContract.View) {
        mView = view
    }

    override fun dropView() {
        mView = null
        // Cancels an in-flight request so its callbacks no longer run after the view is dropped.
        mDisposable?.dispose()
        mDisposable = null
    }

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.baseComponent.inject(this)
        preferencesManager?.apply{
            interceptorRequest?.tokenType = this.getTokenType()
            interceptorRequest?.accessToken = this.getAccessToken()
        }
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {

    }

    /**
     * Does nothing when there is no stored user or the user has no id. If the response or its data
     * is null, the view is not notified. Errors are only logged, so the view never hears of a
     * failure.
     */
    override fun getAccesses() {
        //get access
        commonPresenter?.apply {
            preferencesManager?.getUser()?.let{user ->
                user.id?.let { userId ->
                    mDisposable = repository?.getAccess(userId)!!.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe( {response ->
                            if(response!=null){
                                response.data?.let{
                                    // Empties the previous list in place before swapping in the
                                    // new one, so any other holder of the old list sees it empty.
                                    this@apply.accessList?.clear()
                                    this@apply.accessList = it
                                    mView?.getAccesses()

                                }

                            }
                        },{e ->
                            Log.e("E","${e?.message} - ${e?.cause}")
                        }, {
                        })
                }

            }
        }

    }
}
