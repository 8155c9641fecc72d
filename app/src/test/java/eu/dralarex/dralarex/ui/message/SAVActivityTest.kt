/*
 * Checks the support screen. Both phone rows start a direct call to their number, and a signed-in
 * user also gets a row that opens the location settings. A blocked user sees the blocked text and
 * the same phone rows, but no settings row.
 */
package eu.dralarex.dralarex.ui.message

import android.content.Intent
import android.provider.Settings
import eu.dralarex.dralarex.ui.dashboard.help.HelpSteps
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SAVActivityTest : HelpSteps() {

    /**
     * Taps each number row in turn and expects an ACTION_CALL whose data is "tel:" followed by
     * that row's text.
     */
    private fun assertPhoneRowsCall(sav: SAVActivity) {
        for (phone in listOf("+32 2 000 00 00", "+32 2 000 00 01")) {
            tap(sav, phone)
            val call = shadowOf(sav).nextStartedActivity
            assertEquals(Intent.ACTION_CALL, call.action)
            assertEquals("tel:$phone", call.data.toString())
        }
    }

    @Test
    fun supportCallsAndOpensTheLocationSettings() {
        signIn("jane@example.com", "jane-pass-1")
        // Opened through newIntent after a normal sign-in, so the screen is not in its blocked
        // form.
        val sav = start<SAVActivity>(SAVActivity.newIntent(app))

        assertNotNull(text(sav, "Need help? Call our support team."))
        assertPhoneRowsCall(sav)
        tap(sav, "Open location settings")
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(sav).nextStartedActivity.action)
    }

    @Test
    fun aBlockedUserSeesTheBlockedTextAndNoSettingsRow() {
        val sav = start<SAVActivity>(signIn("bob@example.com", "bob-pass-2"))

        assertNotNull(text(sav, "Your account is blocked. Please call support."))
        assertNull(text(sav, "Open location settings"))
        assertPhoneRowsCall(sav)
    }
}
