package eu.dralarex.dralarex.ui.dashboard

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.NETWORK_PROVIDER
import android.view.View
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity

import org.robolectric.Shadows.shadowOf

/** The parkings' path from the sign-in: the dashboard, the gate screen, a gate tapped at a place. */
abstract class ParkingsTest : StubTest() {

    private var fixes = 0L
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * Pulls to refresh, then waits until the condition holds: by default until the spinner stops,
     * which happens once the accesses came back.
     */
    fun pull(dashboard: DashboardActivity, id: Int, until: (SwipeRefreshLayout) -> Boolean = { !it.isRefreshing }) {
        val swipe = dashboard.findViewById<SwipeRefreshLayout>(id)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { until(swipe) }
        settle()
    }

    /** Nina has a single access: the dashboard opens its gate screen. */
    fun gate(): SubscriptionAccessGateActivity = start(next(dashboard("nina@example.com", "nina-pass-3")))

    fun next(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Taps a gate image, grants the location permission it asks for, then is located at lat, lng. */
    fun tap(gate: Activity, id: Int, lat: Double, lng: Double) {
        locations.setProviderEnabled(NETWORK_PROVIDER, true)
        gate.findViewById<View>(id).performClick()
        if (shadowOf(gate).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            shadowOf(gate).nextStartedActivity
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            gate.onRequestPermissionsResult(86, arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), intArrayOf(0, 0))
        }
        locate(lat, lng)
    }

    /** A new fix of the network provider, two seconds after the last one. */
    fun locate(lat: Double, lng: Double) {
        val location = Location(NETWORK_PROVIDER)
        location.latitude = lat
        location.longitude = lng
        location.time = System.currentTimeMillis()
        location.elapsedRealtimeNanos = ++fixes * 2_000_000_000L
        locations.simulateLocation(location)
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
