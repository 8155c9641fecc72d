package eu.dralarex.beparklibrary.models.Response

/**
 * An HTTP error answer as DralarexInterceptorResponse hands it to its listeners: the status code
 * and the raw error body.
 */
class ErrorResponse(val code: Int, val body: String?)
