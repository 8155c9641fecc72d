/*
 * Sends gate-opening requests for entry, exit or pedestrian access and reports their outcome to
 * the attached view. Each open call reads the stored user's id and the purchase id from
 * commonPresenter's accessGate. It runs the repository request on a new thread and delivers
 * success on the main thread to the matching view method. Gate errors arrive separately through
 * the CallbackGate methods, since the presenter registers itself with
 * DralarexInterceptorGateErrors; only a bad-distance error reaches the view, as a message.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate

import android.content.Context
import android.util.Log

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackGate
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorGateErrors
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.Response.error.GateErrorInternalServerError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * setDralarexApplication must run before any open call, because the injected lateinit fields are
 * unset until then.
 */
class SubscriptionAccessGatePresenter : SubscriptionAccessGateContract.Presenter, CallbackGate {

    @Inject
    lateinit var presenter: SubscriptionAccessGateContract.Presenter
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject
    lateinit var repository: ImpRepository
    @Inject
    lateinit var commonPresenter: CommonPresenter

    private var mDisposable: Disposable? = null
    private var mView: SubscriptionAccessGateContract.View? = null
    private var cxt: Context? = null

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        // Fills the four lateinit fields above from the application's component.
        dralarexApplication.baseComponent.inject(this)
        cxt = dralarexApplication.applicationContext
        // From here on, gate errors found by the interceptor arrive in errorBadDistance,
        // internalServerError and manageErrorCode.
        DralarexInterceptorGateErrors.callbacks.add(this)
    }

    override fun takeView(view: SubscriptionAccessGateContract.View) {
        this.mView = view
    }

    override fun openGateIn(primaryId: Int, lat: Float, lng: Float) {
        // Inside the block, it is commonPresenter, whose accessGate supplies the purchase id.
        commonPresenter?.let {
            val userId = sharedPreferencesManager.getUser()?.id
            // Both !! run before subscribing, so a missing user id or purchase id throws in the
            // caller rather than reaching the error handler. Longitude goes before latitude in
            // this call, and a new call replaces the handle that dropView disposes.
            mDisposable = repository.openDesiredGate(primaryId, userId!!, lng, lat, "in", it.accessGate?.purchaseId!!)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mView?.openGateIn()
                    }, {
                        // A failed request is only logged, so the view gets no callback from this
                        // path.
                        e -> Log.e("E", e?.message.toString())
                    })
        }
    }

    override fun openGateOut(primaryId: Int, lat: Float, lng: Float) {
        commonPresenter?.let {
            val userId = sharedPreferencesManager.getUser()?.id
            // Same flow as openGateIn with direction "out", ending in the view's openGateOut.
            mDisposable = repository.openDesiredGate(primaryId, userId!!, lng, lat, "out", it.accessGate?.purchaseId!!)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mView?.openGateOut()
                    }, {
                        e -> Log.e("E", e?.message.toString())
                    })
        }
    }
    override fun openByPedestrian(primaryId: Int, lat: Float, lng: Float) {
        commonPresenter?.let {
            val userId = sharedPreferencesManager.getUser()?.id
            // Pedestrian opening uses its own repository method, with the mode "pedestrian" and a
            // true flag, and takes the same user, coordinate and purchase values.
            mDisposable = repository.openbByPedestrian(primaryId, userId!!, "pedestrian", true, lng, lat, it.accessGate?.purchaseId!!)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mView?.openGatePedestrian()
                    }, {
                        e -> Log.d("debug", e?.message.toString())
                    })
        }
    }

    override fun errorBadDistance(error: GateErrorBadDistance.ErrorBadDistance) {
        Log.d("debug", "detail = " + error.detail + " - " + error.code)
        // The detail is shown to the user as is, and a null detail throws here.
        mView?.messageError(error.detail!!)
    }

    /**
     * Only logged, and the view is not told.
     */
    override fun internalServerError(error: GateErrorInternalServerError) {
        Log.d("debug", error.code.toString())
    }

    /**
     * Other error codes from the interceptor are ignored.
     */
    override fun manageErrorCode(errorResponse: ErrorResponse) {

    }

    /**
     * The latest request is disposed; with mView cleared, a response of an earlier one reaches no
     * view, because every view call uses mView?.
     */
    override fun dropView() {
        this.mView = null
        this.mDisposable?.dispose()
        this.mDisposable = null
    }
}
