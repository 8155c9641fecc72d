package eu.dralarex.beparklibrary.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sits between the request and the response interceptors and passes the request on unchanged.
 */
class DralarexInterceptorBody : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
