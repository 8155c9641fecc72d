package eu.dralarex.dralarex.api.authenticators

import eu.dralarex.dralarex.listeners.ILogoutListener
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorRequest
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorGateErrors
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager.Companion.KEY_ACCESS_TOKEN
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager.Companion.KEY_EXPIRES_IN
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager.Companion.KEY_REFRESH_TOKEN
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager.Companion.KEY_TOKEN_TYPE
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager.Companion.KEY_USER
import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.body.RefreshBody
import eu.dralarex.beparklibrary.repository.retrofit.RefreshTokenService

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asked by OkHttp for new credentials when a response comes back 401. A 401 for an expired or
 * unknown token (WWW-Authenticate: Bearer error="invalid_token") gets new tokens from the refresh
 * token, stored in the preferences and the request interceptor, and the request is retried; when
 * the refresh is refused the session is removed, as the account's logout removes it, and the screen
 * registered last (the one on top) is told to log out. Any other 401 is a refusal of the request
 * itself, such as a gate opened from too far, and is handed to the gate errors instead.
 */
class RefreshTokenAuthenticator : Authenticator {

    private var sharedPreferencesManager: SharedPreferencesManager? = null
    private var interceptorRequest: DralarexInterceptorRequest? = null
    private var interceptorGateErrors: DralarexInterceptorGateErrors? = null
    private val listeners = ArrayList<ILogoutListener>()

    fun saveSharedPreferences(sharedPreferencesManager: SharedPreferencesManager) {
        this.sharedPreferencesManager = sharedPreferencesManager
    }

    fun saveDralarexInterceptorRequest(interceptorRequest: DralarexInterceptorRequest) {
        this.interceptorRequest = interceptorRequest
    }

    fun saveDralarexInterceptorGateErrors(interceptorGateErrors: DralarexInterceptorGateErrors) {
        this.interceptorGateErrors = interceptorGateErrors
    }

    @Synchronized
    fun addListener(listener: ILogoutListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: ILogoutListener) {
        listeners.remove(listener)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.header("WWW-Authenticate")?.contains("invalid_token") != true) {
            val errorItem = JSONObject(response.peekBody(Long.MAX_VALUE).string())
                .getJSONArray("errors").getJSONObject(0)
            val error = GateErrorBadDistance.ErrorBadDistance()
            error.code = errorItem.getInt("code")
            error.detail = errorItem.getString("detail")
            error.title = errorItem.getString("title")
            error.status = errorItem.getString("status")
            interceptorGateErrors?.badAccess(error)
            return null
        }
        synchronized(this) {
            val request = interceptorRequest!!
            val current = request.tokenType + " " + request.accessToken
            // Another request already got new tokens: retry with them.
            if (request.accessToken.isNotEmpty() && response.request().header("Authorization") != current)
                return response.request().newBuilder().header("Authorization", current).build()

            val answer = try {
                refreshTokenService(response).refreshToken(RefreshBody(sharedPreferencesManager!!.getRefreshToken())).execute()
            } catch (e: IOException) {
                null
            }
            val tokens = answer?.body()
            if (tokens?.accessToken == null) {
                sharedPreferencesManager?.apply {
                    listOf(KEY_USER, KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_EXPIRES_IN, KEY_TOKEN_TYPE).forEach { removeValue(it) }
                }
                request.tokenType = ""
                request.accessToken = ""
                listeners.lastOrNull()?.onLogout(answer?.message() ?: "")
                return null
            }
            sharedPreferencesManager?.apply {
                writeAccessToken(tokens.accessToken!!)
                writeTokenType(tokens.tokenType!!)
                writeRefreshToken(tokens.refreshToken!!)
                writeExpiresIn(tokens.expiresIn!!)
            }
            request.tokenType = tokens.tokenType
            request.accessToken = tokens.accessToken
            return response.request().newBuilder()
                .header("Authorization", tokens.tokenType + " " + tokens.accessToken).build()
        }
    }

    /**
     * The refresh goes to the server that refused the token, through a client without this
     * authenticator.
     */
    private fun refreshTokenService(response: Response): RefreshTokenService {
        return Retrofit.Builder()
            .baseUrl(response.request().url().resolve("/")!!)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RefreshTokenService::class.java)
    }
}
