/*
 * Drives the help tab from a signed-in dashboard and checks where each row leads. The phone row
 * starts a direct call only once the call permission is granted. The mail row wraps a send-to
 * intent in a chooser. The problem row starts the problem report screen.
 */
package eu.dralarex.dralarex.ui.dashboard.help

import android.Manifest
import android.content.Intent
import android.net.Uri
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HelpFragmentTest : HelpSteps() {

    @Test
    fun helpRowsCallMailAndOpenTheProblemReport() {
        val dashboard = openHelp()
        val shadow = shadowOf(dashboard)

        tap(dashboard, "+32 2 000 00 01")
        allow(dashboard, Manifest.permission.CALL_PHONE)
        // allow already took the permission prompt off the started-activity queue, so the next
        // entry is the call itself.
        val call = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+32 2 000 00 01", call.data.toString())

        tap(dashboard, "support@example.com")
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.fromParts("mailto", "support@example.com", null), mail.data)

        tap(dashboard, "I have a problem")
        assertEquals(ProblemActivity::class.java.name, shadow.nextStartedActivity.component?.className)
    }
}
