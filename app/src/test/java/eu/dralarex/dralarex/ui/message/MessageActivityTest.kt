/*
 * Checks the message screen after the first gate button opens the gate. It covers the three texts,
 * the green background and the barrier icon. Back is ignored, and the screen then closes itself on
 * a timer.
 */
package eu.dralarex.dralarex.ui.message

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.ParkingsTest

import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

import java.time.Duration

class MessageActivityTest : ParkingsTest() {

    @Test
    fun anOpenedEntranceShowsItsMessageUntilTheCounterEnds() {
        val gate = gate()
        tap(gate, R.id.layout_three_buttons_first_id, 50.8274, 4.3724)
        val message = start<MessageActivity>(next(gate))

        assertEquals(listOf("Gate opening", "Thank you!", "The barrier is opening. Drive through slowly."),
            listOf(R.id.message_activity_title_id, R.id.message_activity_message_part_one_id, R.id.message_activity_message_part_two_id).map { text(message, it) })
        assertEquals(message.getColor(R.color.dralarex_color_green), (message.findViewById<View>(R.id.message_main_linear_id).background as ColorDrawable).color)
        assertEquals(R.drawable.icon_barriere, shadowOf(message.findViewById<ImageView>(R.id.message_activity_image_id).drawable).createdFromResId)

        message.onBackPressed()
        // A back press does not finish the screen.
        assertFalse(message.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // Seven seconds of main-looper time are enough for the screen to finish on its own.
        assertTrue(message.isFinishing)
    }
}
