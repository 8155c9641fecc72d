package eu.dralarex.dralarex.listeners

import android.location.Location

/**
 * DralarexLocation calls ready on connect, askPermissionLocation without permission, and getLocation
 * per fix.
 */
interface LocationListener {

    fun ready()

    fun askPermissionLocation()

    fun getSatatus()

    fun getLocation(location: Location)

}
