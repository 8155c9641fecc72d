/*
 * Checks the subscription tab's list of accesses as served to the signed-in user. It covers row
 * order and texts, which rows open the gate screen, the link to find a new parking, and the switch
 * between the list and the empty layout as accesses move between users. The last test binds one
 * hand-made holder to different positions, the way recycling would, to check that looks and taps
 * follow the new access.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.ParkingsTest
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity
import eu.dralarex.dralarex.ui.webview.WebViewActivity

import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SubscriptionFragmentTest : ParkingsTest() {

    @Test
    fun accessesAreSortedAndInProgressOnesOpenTheGate() {
        val dashboard = dashboard("jane@example.com", "jane-pass-1")
        val list = dashboard.findViewById<RecyclerView>(R.id.subscription_recycler_view)
        // rows and texts are lambdas, so they re-read the RecyclerView's attached children at each
        // call instead of keeping a snapshot.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        val texts = { id: Int -> rows().map { it.findViewById<TextView>(id).text.toString() } }
        // The list and the empty state each have their own swipe-refresh layout. This pull targets
        // the list's one, and the empty-state test pulls the other.
        pull(dashboard, R.id.subscription_fragment_swipe_refresh_layout_id)

        assertEquals(listOf("Grand-Place Parking", "South Station Parking"), texts(R.id.item_access_parking_name_id))
        // The second row shows a "From" date in the address slot. Tapping it starts nothing, while
        // tapping the first row opens the gate screen.
        assertEquals(listOf("Rue du Marché aux Herbes \nBruxelles 1000", "From 01-09-2035"), texts(R.id.item_access_address_id))
        rows()[1].performClick()
        assertNull(shadowOf(dashboard).nextStartedActivity)
        rows()[0].performClick()
        assertEquals(SubscriptionAccessGateActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)

        dashboard.findViewById<View>(R.id.subscription_find_new_parking_id).performClick()
        val web = shadowOf(dashboard).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://www.parking-service.example/en/find-a-parking", web.getStringExtra(WebViewActivity.KEY_URL))
    }

    @Test
    fun withoutAccessesTheEmptyStateShows() {
        val dashboard = dashboard("omar@example.com", "omar-pass-4")
        pull(dashboard, R.id.subscription_swipe_refresh_layout_empty_list)

        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.subscription_recycler_view).visibility)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.subscription_layout_id).visibility)
    }

    @Test
    fun aPullSwitchesBetweenTheListAndTheEmptyState() {
        val dashboard = dashboard("jane@example.com", "jane-pass-1")
        val shown = { listOf(R.id.subscription_recycler_view, R.id.subscription_layout_id).map { dashboard.findViewById<View>(it).visibility } }

        // After this moveAccesses call the user has no accesses, so the pull shows the empty
        // layout. The reverse call below brings two back.
        server.moveAccesses(1, 4)
        pull(dashboard, R.id.subscription_fragment_swipe_refresh_layout_id)
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())

        server.moveAccesses(4, 1)
        pull(dashboard, R.id.subscription_swipe_refresh_layout_empty_list)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        // An item count of 2 shows the adapter was refilled, not only made visible again.
        assertEquals(2, dashboard.findViewById<RecyclerView>(R.id.subscription_recycler_view).adapter?.itemCount)
    }

    @Test
    fun aRecycledRowTakesTheLookAndTheTapOfItsNewAccess() {
        val dashboard = dashboard("jane@example.com", "jane-pass-1")
        val list = dashboard.findViewById<RecyclerView>(R.id.subscription_recycler_view)
        val adapter = list.adapter!!
        // Creating the holder by hand allows binding it to position 0, then 1, then 0 again, as a
        // recycled row would be.
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        val card = row.itemView.background

        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()
        // Bound to the second access, the row's click starts nothing, so the listener from the
        // first bind did not survive the rebind.
        assertNull(shadowOf(dashboard).nextStartedActivity)

        adapter.onBindViewHolder(row, 0)
        val name = row.itemView.findViewById<TextView>(R.id.item_access_parking_name_id)
        // Rebinding to the first access keeps the same background drawable object and sets the
        // name back to the white color.
        assertSame(card, row.itemView.background)
        assertEquals(dashboard.getColor(R.color.dralarex_color_white), name.currentTextColor)

        // With every English parking name cleared, binding shows an empty string rather than a
        // leftover name.
        dashboard.commonPresenter.accessList!!.forEach { it.parkingName?.en = null }
        adapter.onBindViewHolder(row, 0)
        assertEquals("", name.text.toString())
    }
}
