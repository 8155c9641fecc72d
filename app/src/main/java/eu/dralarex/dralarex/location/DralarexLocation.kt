/*
 * Delivers device positions to registered listeners by combining a Google Play services client for
 * settings checks and last-known location with the platform LocationManager for continuous
 * updates. The calls have to come in order: addCurrentActivty, then initialize, which connects the
 * client, and then onConnected, which builds the request and calls ready on each listener.
 * askLocation and getBestLastKnowLocation depend on the state set up in onConnected.
 * registerToLocationListener streams network-provider fixes into currentLocation and out to each
 * listener, and unregisterToLocationListener stops them. When fine-location permission is missing,
 * each listener gets askPermissionLocation instead of a fix.
 */
package eu.dralarex.dralarex.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

import eu.dralarex.dralarex.utils.AppConstants

class DralarexLocation(val context: Context) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {


    private var locationRequest: LocationRequest? = null
    /**
     * Null until onConnected runs buildBuilder, and askLocation dereferences it with !!, so
     * askLocation must not run before the connection completes.
     */
    private var builder: LocationSettingsRequest.Builder? = null
    private var result: PendingResult<LocationSettingsResult>? = null
    /**
     * Without an activity, initialize does nothing and askLocation cannot show the resolution
     * dialog.
     */
    private var currentActivity: AppCompatActivity? = null
    /**
     * Set only in initialize; until then registerToLocationListener and
     * unregisterToLocationListener skip their calls.
     */
    var locationManager: LocationManager? = null
    private var googleApiClient: GoogleApiClient? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Holds the latest value from either the fused last location or onLocationChanged, and may be
     * null.
     */
    private var currentLocation: Location? = null

    private val listeners = mutableListOf<eu.dralarex.dralarex.listeners.LocationListener>()


    fun addListener(listener: eu.dralarex.dralarex.listeners.LocationListener) {
        listeners.add(listener)
    }

    fun addCurrentActivty(activity: AppCompatActivity) {
        currentActivity = activity
    }

    /**
     * Creates the client only on the first call; later calls only reconnect when it is not
     * connected. Both the location service and the client are obtained from the stored activity.
     */
    @SuppressLint("MissingPermission")
    fun initialize() {
        currentActivity?.let { activity ->
            locationManager =
                activity.getSystemService(AppCompatActivity.LOCATION_SERVICE) as LocationManager
            if (googleApiClient == null) {
                googleApiClient =
                    GoogleApiClient.Builder(activity).addApi(LocationServices.API)
                        .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build()
            }
            if (!googleApiClient!!.isConnected) {
                googleApiClient?.connect()
            }
        }
    }


    /**
     * Builds a high-accuracy request with both intervals at 10000 ms (10 s); setAlwaysShow makes
     * the settings dialog appear even when location was previously declined.
     */
    private fun buildBuilder() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest?.interval = 10000
        locationRequest?.fastestInterval = 10000
        builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        builder?.setAlwaysShow(true)
    }

    /**
     * Nothing happens if initialize never created the client. Only RESOLUTION_REQUIRED triggers a
     * response; success and other statuses are ignored, and the user's choice arrives in the
     * activity's result callback under REQUEST_CODE_ASK_GPS.
     */
    fun askLocation() {
        googleApiClient?.let {
            result = LocationServices.SettingsApi.checkLocationSettings(it, builder!!.build())
            result?.setResultCallback(object : ResultCallback<LocationSettingsResult> {
                override fun onResult(r: LocationSettingsResult) {
                    val status: Status = r.status
                    if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Ask the user to enable location settings (request code 52)
                            currentActivity?.let {
                                status.startResolutionForResult(it, AppConstants.REQUEST_CODE_ASK_GPS)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("E", e.message.toString())
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    fun getBestLastKnowLocation() {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // lastLocation can succeed with null when no cached fix exists; currentLocation is
            // then cleared and no listener receives getLocation. A failure is only logged.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                currentLocation = location


                listeners.forEach { listener ->

                    location?.let { currentLocation?.let { loc ->
                        listener.getLocation(loc)
                    }

                    }
                }
            }?.addOnFailureListener { e: Exception ->
                Log.d("debug", e.message.toString())
            }

        } else {

            // Each listener is asked to request permission, and no location is fetched.
            listeners.forEach {
                it?.askPermissionLocation()
            }

        }
    }

    fun getTheCurrentLocation(): Location? {
        return currentLocation
    }

    /**
     * The request is built before ready is sent, so listeners may call askLocation from ready.
     */
    override fun onConnected(p0: Bundle?) {
        buildBuilder()
        listeners.forEach {
            it.ready()
        }
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    /**
     * Failures and suspensions are not forwarded, so listeners receive no ready in those cases.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    /**
     * Called by LocationManager for each network fix; currentLocation was just assigned the
     * non-null parameter, so the !! holds.
     */
    override fun onLocationChanged(location: Location) {
        currentLocation = location
        listeners.forEach {
            it.getLocation(currentLocation!!)
        }
    }

    override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {

    }

    override fun onProviderEnabled(p0: String) {
    }

    override fun onProviderDisabled(p0: String) {}

    /**
     * Permission is checked against the given activity; a minimum distance of 0 m means a fix can
     * arrive about every 1000 ms even when the device does not move.
     */
    fun registerToLocationListener(activity: AppCompatActivity) {

        val perm = ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (perm) {
            locationManager?.let {
                it.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    MIN_TIME, MIN_DISTANCE, this
                )
            }
        } else {

            listeners.forEach {
                it.askPermissionLocation()
            }

        }
    }

    /**
     * Stops only the LocationManager updates registered by registerToLocationListener.
     */
    fun unregisterToLocationListener() {
        locationManager?.removeUpdates(this)
    }

    /**
     * MIN_TIME is in milliseconds and MIN_DISTANCE in metres, as LocationManager expects.
     */
    companion object {
        const val MIN_TIME: Long = 1000
        const val MIN_DISTANCE: Float = 0.0f
    }
}
