/*
 * Watches responses in the OkHttp chain and, when the status equals
 * ErrorCodeConstants.ERROR_CODE_403, builds an ErrorBadDistance from the first entry of the body's
 * "errors" array and passes it to every registered callback; the response is returned unchanged.
 */
package eu.dralarex.beparklibrary.interceptors.errors

import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackAddPhoneNumber
import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.project.ErrorCodeConstants

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

class DralarexInterceptorAddNumber : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain?): Response {
        val request = chain!!.request()
        val response = chain.proceed(request)

        val source = response.body()!!.source()
        // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer()

        when (response.code()) {
            ErrorCodeConstants.ERROR_CODE_403 -> {

                // Reading a clone leaves the buffer intact for later readers; a body without an
                // "errors" array throws JSONException out of intercept.
                val jsonErrArray = (JSONObject(buffer.clone().readString(UTF8))).
                        getJSONArray("errors")
                val errorItem = jsonErrArray.getJSONObject(0)

                val error = GateErrorBadDistance.ErrorBadDistance()
                error.code = errorItem.getInt(KEY_CODE)
                error.detail = errorItem.getString(KEY_DETAIL)
                error.title = errorItem.getString(KEY_TITLE)
                error.status = errorItem.getString(KEY_STATUS)

                // The error is built even when no callbacks are registered, and every callback
                // gets the same instance.
                for (callback in callbacks) {
                    if (callback != null)
                        callback.getMessage(error)
                }
            }
        }
        return response
    }

    companion object {
        @JvmStatic
        var callbacks = ArrayList<CallbackAddPhoneNumber>()

        private const val KEY_CODE = "code"
        private const val KEY_STATUS = "status"
        private const val KEY_TITLE = "title"
        private const val KEY_DETAIL = "detail"
        private const val KEY_MESSAGE = "message"
    }

}
