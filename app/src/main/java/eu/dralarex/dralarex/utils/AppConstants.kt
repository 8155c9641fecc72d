/*
 * Holds one shared request code as a compile-time constant.
 */
package eu.dralarex.dralarex.utils

object AppConstants {

    const val REQUEST_CODE_ASK_GPS = 52
}
