/*
 * Runs the sign-in screen's logic: an emptiness check on the two fields, then a token request
 * chained with a user fetch on a new thread, whose answer is handled on the main thread and passed
 * to the attached view. Dagger fills the four injected fields only in setDralarexApplication, so
 * that call must come before login. takeView attaches the view and dropView detaches it. Every
 * view call is null-safe, so an answer that arrives after dropView shows nothing.
 */
package eu.dralarex.dralarex.ui.login

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.repository.ImpRepository
import eu.dralarex.dralarex.utils.ValidationsUtils
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.body.OAuthBody
import eu.dralarex.beparklibrary.models.validation.LoginValidation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Signs in: the tokens are stored and put on the request interceptor, then the user is fetched.
 * A blocked user is not stored, so the next start asks for the sign-in again.
 */
class LoginPresenter : LoginContract.Presenter {

    /**
     * Reading any of these four before setDralarexApplication throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ImpRepository
    @Inject
    lateinit var commonPresenter: CommonPresenter
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var interceptorRequest: DralarexInterceptorRequest

    private var mView: LoginContract.View? = null
    /**
     * Holds the subscription of the latest sign-in chain; each login call replaces it.
     */
    private var mDisposable: Disposable? = null

    override fun setDralarexApplication(dralarexApplication: DralarexApplication) {
        dralarexApplication.baseComponent.inject(this)
    }

    override fun takeView(view: LoginContract.View) {
        mView = view
    }

    override fun login(email: String, password: String) {
        val validation = ValidationsUtils.checkFiedsEmpty(email, password)
        // Any message other than MESSAGE_OK stops here, and no request is sent.
        if (validation.message != LoginValidation.MESSAGE_OK) {
            mView?.showValidation(validation)
            return
        }
        mDisposable = repository.postOauthToken(OAuthBody(email, password))
            .flatMap { tokens ->
                preferencesManager.writeAccessToken(tokens.accessToken!!)
                // A null token field throws inside flatMap, and the error branch below turns that
                // into a refused login.
                preferencesManager.writeTokenType(tokens.tokenType!!)
                preferencesManager.writeRefreshToken(tokens.refreshToken!!)
                preferencesManager.writeExpiresIn(tokens.expiresIn!!)
                interceptorRequest.tokenType = tokens.tokenType
                interceptorRequest.accessToken = tokens.accessToken
                // This request is built after the interceptor has the new token, so it is sent
                // with that token.
                repository.getUserByToken()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.data?.let { user ->
                    if (user.allowed == false) {
                        // Only an explicit false blocks the user: a null allowed opens the
                        // dashboard, and a null data opens no screen.
                        mView?.openBlockedUser()
                    } else {
                        preferencesManager.writeUser(user)
                        mView?.openDashboard()
                    }
                }
            }, {
                mView?.showLoginRefused()
            })
    }

    override fun manageErrorCode(errorResponse: ErrorResponse) {}

    override fun dropView() {
        mView = null
        mDisposable = null
    }
}
