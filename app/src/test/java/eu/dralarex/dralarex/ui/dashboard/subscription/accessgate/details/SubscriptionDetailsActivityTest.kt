/*
 * Checks the parking details screen opened from the gate's schedule link, which lands scrolled to
 * the opening hours at the end of its list. It also checks the hours an access keeps after a
 * parcel round trip, and the day-name padding helper.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.beparklibrary.models.Response.access.AccessInformation
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.ParkingsTest
import eu.dralarex.dralarex.utils.StringUtils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class SubscriptionDetailsActivityTest : ParkingsTest() {

    /**
     * Collects every TextView's text under a view, depth first in child order. take and takeLast
     * then pick the first and last rendered texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(qualifiers = "fr")
    fun theScheduleLinkShowsTheParkingsDetailsAtTheSchedule() {
        val gate = gate()
        gate.findViewById<View>(R.id.access_gate_activity_schedule).performClick()
        val details = start<SubscriptionDetailsActivity>(shadowOf(gate).nextStartedActivity)
        val list = details.findViewById<RecyclerView>(R.id.subscription_details_recycler_view_id)
        // The list fills after loading, so the test waits for items, then settles before reading
        // layout positions.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        settle()

        // A last visible position of 9 shows the list was scrolled down to the schedule rather
        // than left at the top.
        assertEquals(9, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        assertEquals(listOf("Opening hours", "Monday-Friday from 07:00 to 19:00 \nSaturday from 08:00 to 13:00 \n"),
            texts(list).takeLast(2))
        // Scrolling back to the top exposes the header rows: name, address, then the entrance
        // title and its text.
        list.scrollToPosition(0)
        settle()
        assertEquals(listOf("Parking Flagey", "Place Flagey, 18\n1050 Ixelles",
            "Entrance", "Enter from Rue du Belvédère; the gate reads your plate."), texts(list).take(4))
    }

    @Test
    fun theScheduleKeepsItsHoursThroughAParcelAndPadsDayNamesByTheirLength() {
        val access = dashboard("nina@example.com", "nina-pass-3").commonPresenter.accessList!!.single()
        val hours = { a: AccessInformation ->
            a.accessHours?.map { day -> day.day + day.hours!!.map { it.from + "-" + it.to } } }

        // After the parcel round trip, each day keeps its name and its from-to ranges in order.
        assertEquals(listOf("Monday-Friday[07:00-19:00]", "Saturday[08:00-13:00]"), hours(parcelled(access)))
        // Worked value: padding "Monday" against itself gives "Monday" followed by seven spaces.
        assertEquals("Monday" + " ".repeat(7), StringUtils.addEspaceIntoString("Monday", "Monday", app))
    }
}
