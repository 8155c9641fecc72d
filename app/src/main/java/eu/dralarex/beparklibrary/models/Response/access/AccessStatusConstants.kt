/*
 * Defines two status strings, lower case with spaces, as compile-time constants.
 */
package eu.dralarex.beparklibrary.models.Response.access

object AccessStatusConstants {
    const val ACCESS_IN_PROGRESS = "in progress"
    const val ACCESS_COMING_SOON = "coming soon"
}
