package eu.dralarex.dralarex.ui.message

import eu.dralarex.dralarex.ui.dashboard.help.HelpSteps
import org.junit.Assert.*
import org.junit.Test

class ConfirmationActivityTest : HelpSteps() {

    @Test
    fun showsAndClosesWithItsCloseView() {
        signIn("jane@example.com", "jane-pass-1")
        val confirmation = start<ConfirmationActivity>(ConfirmationActivity.newIntent(app))

        assertFalse(confirmation.isFinishing)
        tap(confirmation, "Close")
        assertTrue(confirmation.isFinishing)
    }
}
