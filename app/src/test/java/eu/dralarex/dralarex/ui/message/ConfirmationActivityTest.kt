/*
 * Checks that sending a report and coming back from the mail app shows the confirmation screen
 * exactly once. The report is built with buildActivity so its lifecycle steps can be driven by
 * hand.
 */
package eu.dralarex.dralarex.ui.message

import android.widget.EditText
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.help.HelpSteps
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ConfirmationActivityTest : HelpSteps() {

    @Test
    fun comingBackFromTheMailAppShowsTheConfirmationOnce() {
        val dashboard = openHelp()
        tap(dashboard, "I have a problem")
        val problem = Robolectric.buildActivity(ProblemActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        problem.get().findViewById<EditText>(R.id.problem_body_id).setText("The gate stays closed")
        tap(problem.get(), "Send")
        // Clears the chooser, so that the next started intent can only come from the return.
        shadowOf(problem.get()).clearNextStartedActivities()

        // the mail app covers the report, then the user comes back
        problem.pause().stop().restart().start().resume()
        val confirmation = start<ConfirmationActivity>(shadowOf(problem.get()).nextStartedActivity)
        // A second pause and resume starts nothing, so the confirmation is not shown again.
        problem.pause().resume()
        assertNull(shadowOf(problem.get()).nextStartedActivity)

        assertNotNull(text(confirmation, "Thank you. Your report was handed to your mail app."))
        tap(confirmation, "Close")
        assertTrue(confirmation.isFinishing)
    }
}
