/*
 * Drives the account screen: it injects its dependencies from the application component, sends a
 * logout request for the stored user, and wipes the local session before sending the view to
 * login. setDralarexApplication must run before logout or canLogout, because those read lateinit
 * fields that throw until injected. takeView and dropView bracket the view's lifetime. dropView
 * also cancels any logout request still in flight.
 */
package eu.dralarex.dralarex.ui.dashboard.account

import android.util.Log

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest
import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackLogout
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorLogout
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AccountPresenter : AccountContract.Presenter, CallbackLogout {

    @Inject
    lateinit var repository : ImpRepository

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var dralarexInterceptorRequest: DralarexInterceptorRequest

    /**
     * Null between dropView and the next takeView, so a canLogout arriving then clears the session
     * but redirects nowhere.
     */
    private var mView: AccountContract.View? = null

    /**
     * Holds the in-flight logout request; reset to null when it completes, and disposed in
     * dropView.
     */
    private var mDisposable: Disposable? = null

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        // Fills the three @Inject lateinit fields; any call that uses them before this throws.
        dralarexApplication.getBaseComponent().inject(this)
        // Registers this presenter in the shared DralarexInterceptorLogout.callbacks list as a
        // CallbackLogout, once: the fragment calls this on every visit of the tab.
        if (!DralarexInterceptorLogout.callbacks.contains(this)) DralarexInterceptorLogout.callbacks.add(this)
    }

    override fun takeView(view: AccountContract.View) {
        mView = view
    }

    override fun logout() {
        // Nothing is sent when no user or id is stored. Success emissions are ignored here, and
        // clearing the session is left to canLogout.
        sharedPreferencesManager?.getUser()?.id?.let { id ->
            mDisposable = repository.logout(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    // Failures are only logged; mDisposable is not reset on this path and stays
                    // set until dropView.
                    Log.e("E", it.message.toString())
                }, {
                    mDisposable = null
                })
        }
    }

    /**
     * Removes the five stored session keys, then empties the token type and access token held by
     * the request interceptor, so the wipe covers both storage and the in-memory copy.
     */
    override fun canLogout() {
        sharedPreferencesManager?.removeValue(SharedPreferencesManager.KEY_USER)
        sharedPreferencesManager?.removeValue(SharedPreferencesManager.KEY_ACCESS_TOKEN)
        sharedPreferencesManager?.removeValue(SharedPreferencesManager.KEY_REFRESH_TOKEN)
        sharedPreferencesManager?.removeValue(SharedPreferencesManager.KEY_EXPIRES_IN)
        sharedPreferencesManager?.removeValue(SharedPreferencesManager.KEY_TOKEN_TYPE)

        dralarexInterceptorRequest.setTokenType("")
        dralarexInterceptorRequest.setAccessToken("")

        mView?.redirectToLogin()
    }

    override fun dropView() {
        mView = null
        // Disposing here stops a pending logout from delivering its callbacks after the view is
        // gone.
        mDisposable?.dispose()
        mDisposable = null
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {

    }
}
