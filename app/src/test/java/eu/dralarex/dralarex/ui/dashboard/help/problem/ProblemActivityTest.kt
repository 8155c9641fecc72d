/*
 * Exercises the problem report screen end to end. Photos come from the camera and the gallery, and
 * the count stops at three. Sending hands a chooser a mail intent that carries the text and every
 * photo uri in the order it was added. A second path reaches the same screen from the gate screen,
 * and there the parking's name becomes the mail subject. Both tests go through the private send
 * helper.
 */
package eu.dralarex.dralarex.ui.dashboard.help.problem

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.help.HelpSteps
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ProblemActivityTest : HelpSteps() {

    /**
     * Fills the body, then clears earlier started intents so the chooser is the first one left. It
     * taps Send and returns the mail intent unwrapped from the chooser's EXTRA_INTENT.
     */
    private fun send(problem: Activity, body: String): Intent {
        problem.findViewById<EditText>(R.id.problem_body_id).setText(body)
        shadowOf(problem).clearNextStartedActivities()
        tap(problem, "Send")
        val chooser = shadowOf(problem).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun photosFromCameraAndGalleryAreMailedWithTheText() {
        val problem = openProblem()
        // text returns null for views that are not shown, so the preview row is absent until a
        // photo exists.
        assertNull(text(problem, "See photos"))

        val photo = takePhoto(problem)
        assertNotNull(text(problem, "See photos"))

        val picked = Uri.parse("content://media/external/images/media/7")
        addPhoto(problem, AlertDialog.BUTTON_NEGATIVE)
        // The storage permission is asked on the first gallery pick. Once it is granted, the
        // second pick below goes straight to the gallery with no allow step.
        allow(problem, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(problem, picked)
        // a gallery pick after the camera takes its orientation from the gallery, not the camera file
        assertEquals(listOf(90F, null), problem.commonPresenter.pictures.map { it.orientation })
        addPhoto(problem, AlertDialog.BUTTON_NEGATIVE)
        pick(problem, picked)

        tap(problem, "Add a photo")
        // With three photos in place, another tap shows the limit text instead of the camera or
        // gallery dialog. The latest dialog found is the earlier one, already closed.
        assertNotNull(text(problem, "You can add up to 3 photos."))
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        val mail = send(problem, "The gate stays closed")
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("I have a problem", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("The gate stays closed", mail.getStringExtra(Intent.EXTRA_TEXT))
        // EXTRA_STREAM keeps duplicates: the camera photo comes first, then the same gallery uri
        // twice.
        assertEquals(listOf(photo, picked, picked), mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))

        tap(problem, "Back")
        assertTrue(problem.isFinishing)
        // Back both finishes the screen and empties the presenter's picture list.
        assertTrue(problem.commonPresenter.pictures.isEmpty())
    }

    @Test
    fun theGateScreenReportsWithTheParkingNameAsSubject() {
        // For this user the dashboard starts another screen on its own. The test waits for that
        // start and uses it as the gate screen.
        val dashboard = start<DashboardActivity>(signIn("nina@example.com", "nina-pass-3"))
        waitUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        val gate = start<Activity>(shadowOf(dashboard).nextStartedActivity)
        gate.findViewById<View>(R.id.subscription_access_gate_problem).performClick()
        val problem = start<ProblemActivity>(shadowOf(gate).nextStartedActivity)

        val mail = send(problem, "No ticket")
        // Reached from the gate, the subject is the parking's name rather than the help row's
        // text.
        assertEquals("Flagey Parking", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("No ticket", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
