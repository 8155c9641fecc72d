/*
 * Loads the parking details of the current access gate and hands them to the attached view. The
 * request runs on a new thread and delivers its result on the main thread. dropView detaches the
 * view and cancels the request.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details

import android.util.Log
import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.mapper.DralarexMapper
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SubscriptionDetailsPresenter : SubscriptionDetailsContract.Presenter {
    override fun manageErrorCode(errorResponse: ErrorResponse) {

    }

    private var mDisposable: Disposable? = null
    private var mView: SubscriptionDetailsContract.View? = null
    @Inject
    lateinit var repository: ImpRepository
    @Inject
    lateinit var commonPresenter: CommonPresenter


    /**
     * Must run before getDetails, since getDetails reads both lateinit fields.
     */
    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.baseComponent.inject(this)
    }

    override fun takeView(view: SubscriptionDetailsContract.View) {
        mView = view
    }

    override fun getDetails() {
        // Nothing is requested when no access gate is set; the request uses the gate's id.
        commonPresenter?.accessGate?.apply {
            mDisposable = repository.getParkingDetailsInformation(this.id!!)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response?.let {
                        val details = DralarexMapper.getParkingDetails(it)
                        // A null mapping result is dropped, and so is any result that arrives
                        // after dropView has cleared the view.
                        details?.let { mView?.getDetail(it) }
                    }
                },
                    { error ->
                        Log.e("E", error?.message.toString())
                    }
                ) {
                    // On completed
                    mDisposable = null
                }


        }
    }

    /**
     * The latest request is disposed, so its response no longer arrives.
     */
    override fun dropView() {
        mView = null
        mDisposable?.dispose()
        mDisposable = null
    }


}
