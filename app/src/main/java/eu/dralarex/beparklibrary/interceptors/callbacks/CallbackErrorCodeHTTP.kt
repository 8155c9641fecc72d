/*
 * DralarexInterceptorResponse calls getError on each registered instance for every unsuccessful
 * response.
 */
package eu.dralarex.beparklibrary.interceptors.callbacks

import eu.dralarex.beparklibrary.models.Response.ErrorResponse

interface CallbackErrorCodeHTTP {
    fun getError(errorResponse: ErrorResponse)
}
