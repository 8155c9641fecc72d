/*
 * Single-method callback that receives a Location, with no readiness or permission callbacks.
 */
package eu.dralarex.dralarex.listeners

import android.location.Location

interface LocationListenerV2 {
    fun getLocation(location: Location)
}
