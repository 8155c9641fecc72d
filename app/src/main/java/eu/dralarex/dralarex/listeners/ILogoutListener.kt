/*
 * Callback contract that receives a single message string when a logout happens.
 */
package eu.dralarex.dralarex.listeners

interface ILogoutListener {
    fun onLogout(message: String)
}
