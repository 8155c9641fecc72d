package eu.dralarex.beparklibrary.models.Response.error

/**
 * Holds the entry type of a refused request's "errors" list.
 */
class GateErrorBadDistance {

    class ErrorBadDistance {
        var code: Int? = null
        var detail: String? = null
        var title: String? = null
        var status: String? = null
    }
}
