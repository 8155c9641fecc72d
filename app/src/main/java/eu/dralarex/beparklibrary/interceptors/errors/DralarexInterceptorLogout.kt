/*
 * Calls canLogout on each registered callback when a request whose URL contains "logout" gets
 * status CODE_SUCCESS; the response is returned unchanged.
 */
package eu.dralarex.beparklibrary.interceptors.errors

import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackLogout

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class DralarexInterceptorLogout : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain?): Response {
        val request = chain!!.request()
        val response = chain.proceed(request)

        val source = response.body()!!.source()
        // Buffers the whole body without reading it, leaving it available downstream.
        source.request(Long.MAX_VALUE)
        source.buffer()

        // The match is a substring check on the full URL, so the query string counts too.
        if (request.url().toString().contains("logout")) {
            when (response.code()) {
                CODE_SUCCESS -> {
                    for (callback in callbacks)
                        callback?.canLogout()
                }
            }
        }
        return response
    }

    companion object {
        const val CODE_SUCCESS = 200
        @JvmStatic
        var callbacks = ArrayList<CallbackLogout>()
    }

}
