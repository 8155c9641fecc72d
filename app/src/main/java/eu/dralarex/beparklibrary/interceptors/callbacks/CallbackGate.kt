/*
 * Gate request errors arrive either as one errors-list entry or as an internal server error body.
 */
package eu.dralarex.beparklibrary.interceptors.callbacks

import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance
import eu.dralarex.beparklibrary.models.Response.error.GateErrorInternalServerError

interface CallbackGate {
    fun errorBadDistance(error: GateErrorBadDistance.ErrorBadDistance)

    fun internalServerError(error: GateErrorInternalServerError)
}
