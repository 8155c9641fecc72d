/*
 * Integer codes whose values equal the HTTP status codes they are named after.
 */
package eu.dralarex.beparklibrary.models.project

object ErrorCodeConstants {
    val ERROR_CODE_401 = 401
    val ERROR_CODE_403 = 403
    val ERROR_CODE_500 = 500
    val ERROR_CODE_503 = 503
}
