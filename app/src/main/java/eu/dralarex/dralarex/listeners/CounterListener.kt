/*
 * Callback contract with separate notifications for a counter starting and finishing.
 */
package eu.dralarex.dralarex.listeners

interface CounterListener {

    fun startedCounter()

    fun finishCounter()
}
