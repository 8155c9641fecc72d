/*
 * Logs every response in the OkHttp chain and, for two status codes, parses the body into an error
 * object for the CallbackGate listeners. ERROR_CODE_500 yields a GateErrorInternalServerError read
 * from top-level fields, and ERROR_CODE_401 yields an ErrorBadDistance read from the first
 * "errors" entry. Listeners sit in the shared companion list, which badAccess also notifies
 * directly. The response is returned unchanged.
 */
package eu.dralarex.beparklibrary.interceptors.errors

import android.util.Log

import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackGate
import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.Response.error.GateErrorInternalServerError
import eu.dralarex.beparklibrary.models.project.ErrorCodeConstants

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

class DralarexInterceptorGateErrors : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain?): Response {
        val request = chain!!.request()
        val response = chain.proceed(request)

        val source = response.body()!!.source()
        // Buffers the whole body so it can be inspected here and still be read downstream.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer()

        Log.d("debug", "(interceptor) -> ${ response.isSuccessful }" +
                " ${response.code()}" +
                " ${request.url()}")

        when (response.code()) {
            ErrorCodeConstants.ERROR_CODE_500 -> {
                for (callback in callbacks) {
                    // Parsed anew inside the loop from a clone of the buffer, so nothing is parsed
                    // when the list is empty, and each callback gets its own object.
                    val jsonObject = JSONObject(buffer.clone().readString(UTF8))

                    val e = GateErrorInternalServerError()
                    e.code = jsonObject.getInt(KEY_CODE)
                    e.status = jsonObject.getString(KEY_STATUS)
                    e.message = jsonObject.getString(KEY_MESSAGE)

                    callback.internalServerError(e)
                }
            }
            ErrorCodeConstants.ERROR_CODE_401 -> {
                for (callback in callbacks) {

                    // Same clone-and-parse step as the 500 branch; a missing or empty "errors"
                    // array throws out of intercept.
                    val jsonErrArray = (JSONObject(buffer.clone().readString(UTF8))).getJSONArray("errors")
                    val errorItem = jsonErrArray.getJSONObject(0)

                    val error = GateErrorBadDistance.ErrorBadDistance()
                    error.code = errorItem.getInt(KEY_CODE)
                    error.detail = errorItem.getString(KEY_DETAIL)
                    error.title = errorItem.getString(KEY_TITLE)
                    error.status = errorItem.getString(KEY_STATUS)

                    callback.errorBadDistance(error)
                }
            }
        }
        return response
    }

    /**
     * Notifies listeners of a bad-distance error built elsewhere, with no response involved.
     */
    fun badAccess(errorBadDistance: GateErrorBadDistance.ErrorBadDistance) {
        for (callback in callbacks) {
            callback.errorBadDistance(errorBadDistance)
        }
    }

    companion object {

        @JvmStatic
        var callbacks = ArrayList<CallbackGate>()

        private const val KEY_CODE = "code"
        private const val KEY_STATUS = "status"
        private const val KEY_TITLE = "title"
        private const val KEY_DETAIL = "detail"
        private const val KEY_MESSAGE = "message"
    }
}
