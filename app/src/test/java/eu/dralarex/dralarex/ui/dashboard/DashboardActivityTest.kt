/*
 * Walks the dashboard of a user with several accesses. No other screen opens, and the subscription
 * list is shown. The bottom bar's three items switch the fragment, with the current item's title
 * white and the others green. The parking button brings back the subscriptions and leaves all
 * three titles green.
 */
package eu.dralarex.dralarex.ui.dashboard

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.account.AccountFragment
import eu.dralarex.dralarex.ui.dashboard.help.HelpFragment
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionFragment
import eu.dralarex.dralarex.utils.TransactionUtils

import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DashboardActivityTest : ParkingsTest() {

    @Test
    fun severalAccessesShowTheListAndTheNavigationSwitches() {
        val dashboard = dashboard("jane@example.com", "jane-pass-1")
        val shown = { dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_container_fragment) }
        // With more than one access, the dashboard stays put instead of opening a gate screen.
        assertNull(shadowOf(dashboard).nextStartedActivity)
        assertTrue(shown() is SubscriptionFragment)

        val items = dashboard.findViewById<RecyclerView>(R.id.custom_bottom_navigation_bar_recycler_view)
        // This is a function, not a list, so each assertion reads the rows as they are after the
        // last click.
        val titles = { (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.item_custom_navigation_bar_title) } }
        assertEquals(listOf("Account", "Parkings", "Help"), titles().map { it.text.toString() })
        val white = dashboard.getColor(R.color.dralarex_color_white)
        val green = dashboard.getColor(R.color.dralarex_color_green)

        items.getChildAt(0).performClick()
        settle()
        assertTrue(shown() is AccountFragment)
        // The subscription fragment is still held by the manager under its tag while Account is
        // shown.
        assertTrue(TransactionUtils.getFragmentByTag(dashboard.supportFragmentManager, R.id.dashboard_container_fragment, SubscriptionFragment.TAG) is SubscriptionFragment)
        assertEquals(listOf(white, green, green), titles().map { it.currentTextColor })

        items.getChildAt(2).performClick()
        settle()
        assertTrue(shown() is HelpFragment)
        assertEquals(listOf(green, green, white), titles().map { it.currentTextColor })

        dashboard.findViewById<View>(R.id.dashboard_activity_parking_btn_id).performClick()
        settle()
        assertTrue(shown() is SubscriptionFragment)
        assertEquals(listOf(green, green, green), titles().map { it.currentTextColor })
    }
}
