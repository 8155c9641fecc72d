/*
 * Receives one entry of an error answer's errors list.
 */
package eu.dralarex.beparklibrary.interceptors.callbacks

import eu.dralarex.beparklibrary.models.Response.error.GateErrorBadDistance

interface CallbackAddPhoneNumber {
    fun getMessage(error: GateErrorBadDistance.ErrorBadDistance)
}
