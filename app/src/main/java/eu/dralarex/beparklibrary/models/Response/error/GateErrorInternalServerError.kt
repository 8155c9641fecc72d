/*
 * Code, status and message of a server error, passed through CallbackGate.
 */
package eu.dralarex.beparklibrary.models.Response.error

class GateErrorInternalServerError {
    var code: Int? = null
    var status: String? = null
    var message: String? = null
}
