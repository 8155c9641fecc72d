package eu.dralarex.beparklibrary.interceptors

import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackErrorCodeHTTP
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands every unsuccessful response, with its status code and body, to the registered listeners.
 */
class DralarexInterceptorResponse : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            val source = response.body()!!.source()
            // Reads a clone of the buffered body, so the caller still receives all of it.
            source.request(Long.MAX_VALUE)
            val error = ErrorResponse(response.code(), source.buffer().clone().readString(UTF8))
            for (listener in listeners)
                listener.getError(error)
        }
        return response
    }

    companion object {
        @JvmStatic
        var listeners = ArrayList<CallbackErrorCodeHTTP>()
    }
}
