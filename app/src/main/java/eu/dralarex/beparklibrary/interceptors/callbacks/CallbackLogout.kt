/*
 * A listener with one method, canLogout, that takes no arguments.
 */
package eu.dralarex.beparklibrary.interceptors.callbacks

interface CallbackLogout {
    fun canLogout()
}
