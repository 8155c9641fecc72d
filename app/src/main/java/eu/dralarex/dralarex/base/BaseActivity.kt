/*
 * Gives the app's activities shared behaviour: a connectivity broadcast receiver stores whether a
 * network is available in networkIsEnabledActivity and passes it to the subclass through
 * handleNetworkState, and helpers colour the status bar and query the enabled location providers
 * after a permission check. Subclasses fill in the abstract hooks for arguments, view context,
 * toolbar, status bar colour and logout. The receiver registered by onCreate must be matched by
 * exactly one unregister in onDestroy, because unregistering a receiver that is not registered
 * throws IllegalArgumentException.
 */
package eu.dralarex.dralarex.base

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import eu.dralarex.dralarex.DralarexApplication
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.listeners.ILogoutListener
import eu.dralarex.dralarex.location.DralarexLocationListener
import eu.dralarex.dralarex.utils.PermissionsUtils
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorResponse
import eu.dralarex.beparklibrary.interceptors.callbacks.CallbackErrorCodeHTTP

import javax.inject.Inject

/**
 * Base for the app's screens: onCreate locks portrait, registers this activity for HTTP error
 * codes and logout events and starts the connectivity receiver; onDestroy stops the receiver and
 * detaches from the HTTP error listeners and the token authenticator.
 */
abstract class BaseActivity : AppCompatActivity(), CallbackErrorCodeHTTP,
    ILogoutListener {

    /**
     * Starts true and is overwritten on every connectivity broadcast: true when an active network
     * exists, false otherwise.
     */
    protected var networkIsEnabledActivity: Boolean = true

    /**
     * Stays null until getBestLastKNowLocation runs, which assigns it from the system service.
     */
    protected var locationManager: LocationManager? = null


    // region Class Variables

    @Inject
    protected lateinit var mApplication: DralarexApplication

    @Inject
    protected lateinit var dralarexLocationListener: DralarexLocationListener

    // endregion

    protected val dralarexApplication: DralarexApplication
        get() = application as DralarexApplication

    /**
     * Draws the status bar background in the app blue color
     */
    protected fun applyTransparentStatusBar() {
        // The window must draw system bar backgrounds and must not use a translucent status bar,
        // or the statusBarColor set below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.getColor(R.color.dralarex_color_blue)
    }

    /**
     * Called from the receiver on each connectivity broadcast with the freshly computed state; the
     * default of true applies only when a caller omits the argument.
     */
    protected abstract fun handleNetworkState(enable: Boolean = true)

    /**
     * Returns early when neither the network nor the GPS provider is enabled. Otherwise it walks
     * each enabled provider, asking for location permission whenever either permission is missing
     * and skipping that provider, so with two enabled providers and no grant the request is made
     * twice.
     */
    protected fun getBestLastKNowLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (locationManager != null) {
            val network = locationManager!!
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val gps = locationManager!!
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!network && !gps)
                return

            // Passing true limits the list to providers that are currently enabled.
            val providers = locationManager!!.getProviders(true)
            for (provider in providers) {
                if (provider != null) {
                    // Both location permissions are needed, otherwise ask for them
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        PermissionsUtils.askPermissionLocation(this)
                        continue
                    }
                    locationManager!!.getLastKnownLocation(provider)
                }
            }
        }
    }

    protected fun registerReceivers() {
        val filter = IntentFilter()
        // The action is added by its literal string, and the receiver is registered at runtime
        // against this filter.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")

        registerReceiver(mWifiReceiverActivity, filter)
    }

    /**
     * Unregister the previous registered receivers
     */
    protected fun unregisterReceivers() {
        mWifiReceiverActivity?.let { unregisterReceiver(it) }
    }

    /**
     * Property initializers run during construction, before onCreate, so the receiver already
     * exists when onCreate calls registerReceivers.
     */
    protected val mWifiReceiverActivity: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = conn.activeNetworkInfo
                // A null activeNetworkInfo means there is no default network, which is the only
                // case counted as offline.
                if (networkInfo == null) {
                    networkIsEnabledActivity = false
                } else {
                    networkIsEnabledActivity = true
                }
                handleNetworkState(networkIsEnabledActivity)

            }

        }
    }

    // region Override Activity Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait before any subclass setup that follows super.onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        DralarexInterceptorResponse.listeners.add(this)
        dralarexApplication.refreshTokenAuthenticator.addListener(this)
        // Registered last; unregisterReceivers in onDestroy is its only counterpart, so calling
        // registerReceivers again would leave a duplicate registration.
        registerReceivers()
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceivers()
        // Removes this screen's own registrations, made in onCreate.
        DralarexInterceptorResponse.listeners.remove(this)
        dralarexApplication.refreshTokenAuthenticator.removeListener(this)

    }

    // endregion

    // region Helper Methods
    protected abstract fun getArguments(intent: Intent)

    protected abstract fun setViewContext()

    protected abstract fun manageToolbar()

    protected abstract fun changeStatusBarColor()

    protected abstract fun logoutUser()

    // endregion
}
