/*
 * Checks the gate screen for one access. It covers the header texts and opening a gate from a
 * button tap plus a location fix. It also covers the server's refusal shown in a snackbar, the
 * offline fallback to the support screen and a cancelled location prompt. The links to the details
 * and problem screens are checked, as is the gate-button adapter when disabled. Results are
 * observed through started intents, snackbar text and view state.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.R.id.snackbar_text

import eu.dralarex.beparklibrary.models.project.AccessGateButton
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.dashboard.ParkingsTest
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsActivity
import eu.dralarex.dralarex.ui.message.MessageActivity
import eu.dralarex.dralarex.ui.message.SAVActivity

import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SubscriptionAccessGateActivityTest : ParkingsTest() {

    @Test
    fun aGateTappedAtTheParkingOpensOnceAndItsMessageShows() {
        val gate = gate()
        assertEquals(listOf("Flagey Parking", "Day subscription", "Place Flagey, 18 \n 1050 Ixelles"), listOf(R.id.activity_access_gate_title_id,
            R.id.activity_access_gate_abonnement_type_id, R.id.activity_access_gate_address_id).map { text(gate, it) })
        // For this access the three-button layout is the one shown.
        assertEquals(View.VISIBLE, gate.findViewById<View>(R.id.subscription_access_gate_layout_three_id).visibility)

        // With these coordinates the tap plus the location fix opens the gate, and the next
        // started screen is the message screen.
        tap(gate, R.id.layout_three_buttons_second_id, 50.8274, 4.3724)
        locate(50.8275, 4.3725)
        val message = next(gate)
        assertEquals(MessageActivity::class.java.name, message.component?.className)
        // The second button leads to the PARKING_OPEN_GATE_OUT message type.
        assertEquals(MessageActivity.PARKING_OPEN_GATE_OUT, message.getIntExtra("key_type", 0))
        settle()
        // Settling after the open starts no second message screen, so one tap gives exactly one
        // message.
        assertNull(shadowOf(gate).nextStartedActivity)

        gate.findViewById<View>(R.id.access_gate_activity_schedule).performClick()
        val details = shadowOf(gate).nextStartedActivity
        assertEquals(SubscriptionDetailsActivity::class.java.name, details.component?.className)
        // The schedule link sets key_scroll. The details test shows the list landing scrolled to
        // the hours.
        assertEquals(true, details.getBooleanExtra("key_scroll", false))
        gate.findViewById<View>(R.id.subscription_access_gate_problem).performClick()
        // The problem link passes the parking's name through ProblemActivity.KEY_PARKING_NAME.
        assertEquals("Flagey Parking", shadowOf(gate).nextStartedActivity.getStringExtra(ProblemActivity.KEY_PARKING_NAME))
    }

    @Test
    fun tooFarShowsTheServersDetailAndNoNetworkOpensTheSupport() {
        val gate = gate()
        // Looked up anew on each call, because the snackbar view exists only once it has been
        // shown.
        val snackbar = { gate.window.decorView.findViewById<TextView>(snackbar_text) }
        tap(gate, R.id.layout_three_buttons_first_id, 50.8467, 4.3525)
        waitUntil { snackbar() != null }
        // With these coordinates the open is refused, and the snackbar shows the refusal text.
        assertEquals("You are too far from the parking to open this gate", snackbar().text.toString())
        settle()
        assertNull(shadowOf(gate).nextStartedActivity)

        // Going offline takes two steps: clear the active network, then send the connectivity
        // broadcast the screen listens to.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        settle()
        // A plain click is enough here: offline, a gate button starts the support screen instead
        // of an open attempt.
        gate.findViewById<View>(R.id.layout_three_buttons_first_id).performClick()
        assertEquals(SAVActivity::class.java.name, shadowOf(gate).nextStartedActivity.component?.className)
    }

    @Test
    fun aCancelledLocationMethodLeavesTheGateTappableAndAnUnnamedParkingReportsNoName() {
        val gate = gate()
        // With the location permissions granted and only the GPS provider on, a gate tap brings up
        // a dialog. Its negative button cancels it.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        }
        val first = gate.findViewById<View>(R.id.layout_three_buttons_first_id)
        first.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        // After the cancel, the button must still take taps.
        assertTrue(first.isClickable)

        gate.commonPresenter.accessGate?.parkingName = null
        gate.findViewById<View>(R.id.subscription_access_gate_problem).performClick()
        // With no parking name, the problem link passes an empty string rather than null.
        assertEquals("", shadowOf(gate).nextStartedActivity.getStringExtra(ProblemActivity.KEY_PARKING_NAME))
    }

    @Test
    fun disabledGateButtonRowsDoNotTakeTaps() {
        // Built directly with the app context and disabled before items are added. The click
        // handler does nothing, because only clickability is checked.
        val adapter = DralarexAdapter(app)
        adapter.setDisable(true)
        adapter.setAccessGateButtonsClickEvent { _, _ -> }
        adapter.addItems(arrayListOf(AccessGateButton(R.drawable.icon_car, "In", "Car", false, 1, 1011)))
        val row = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)

        assertFalse(row.itemView.findViewById<View>(R.id.item_access_gate_buttons_main_layout).isClickable)
    }
}
