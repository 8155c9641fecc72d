package eu.dralarex.dralarex.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import eu.dralarex.dralarex.listeners.LocationListenerV2

/**
 * Listens to the network provider's locations once startLocationUpdates has run (it needs the
 * location permission) and publishes each one through getObservedLocation and to the added
 * listeners.
 */
class DralarexLocationListener(val context: Context) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val observedLocation = MutableLiveData<Location>()
    private val listeners = ArrayList<LocationListenerV2>()

    fun getObservedLocation(): LiveData<Location> {
        return observedLocation
    }

    fun getLocationManager(): LocationManager? {
        return locationManager
    }

    fun addListener(listener: LocationListenerV2) {
        listeners.add(listener)
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
            DralarexLocation.MIN_TIME, DralarexLocation.MIN_DISTANCE, this)
        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let { onLocationChanged(it) }
    }

    override fun onLocationChanged(location: Location) {
        // Listeners first: a screen that waits for its first location sends its request once,
        // from the observer.
        listeners.forEach { it.getLocation(location) }
        observedLocation.value = location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
