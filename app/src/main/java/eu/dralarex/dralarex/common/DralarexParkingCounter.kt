/*
 * Runs a single seven-second countdown and notifies every added CounterListener when it ends.
 * beginCounter is ignored while a countdown is running; onFinish clears started, so a later call
 * can start it again.
 */
package eu.dralarex.dralarex.common

import android.os.CountDownTimer

import eu.dralarex.dralarex.listeners.CounterListener

import java.util.ArrayList

class DralarexParkingCounter {
    private var started = false
    private var finish = true
    private val listeners = ArrayList<CounterListener>()

    fun addListener(listener: CounterListener) {
        listeners.add(listener)
    }

    companion object {
        /**
         * A total of 7000 ms with a tick every 1000 ms; onTick does nothing, and only onFinish
         * matters.
         */
        private const val TOTAL = 7000L
        private const val PER = 1000L
    }

    private val dralarexCountDownTimer: CountDownTimer = object : CountDownTimer(TOTAL, PER) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            started = false
            finish = true

            for (listener in listeners) {
                listener.finishCounter()
            }
        }
    }

    fun beginCounter() {
        if (!started) {
            started = true
            dralarexCountDownTimer.start()
        }
    }
}
