/*
 * Covers the sign-in screen. A good sign-in stores the user and opens the dashboard, and each kind
 * of bad input shows its message where it belongs without leaving. Refused credentials store
 * nothing. A blocked user goes to the support screen with the blocked flag and stays unstored, and
 * a stored session makes the screen move straight on. signIn returns the intent the login screen
 * started next.
 */
package eu.dralarex.dralarex.ui.login

import android.widget.EditText
import android.widget.TextView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.message.SAVActivity
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginActivityTest : StubTest() {

    @Test
    fun signInStoresTheUserAndOpensTheDashboard() {
        val next = signIn("jane@example.com", "jane-pass-1")

        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertEquals("jane@example.com", SharedPreferencesManager(app).getUser()?.email)
    }

    @Test
    fun eachValidationMessageShowsOnTheFieldItNames() {
        val login = launch().get() as LoginActivity
        val email = login.findViewById<EditText>(R.id.login_email_id)
        val password = login.findViewById<EditText>(R.id.login_password_id)
        val message = login.findViewById<TextView>(R.id.login_message_id)
        // The same activity serves every case: each call overwrites both fields and presses the
        // button.
        fun submit(e: String, p: String) {
            email.setText(e)
            password.setText(p)
            login.findViewById<android.view.View>(R.id.login_button_id).performClick()
        }

        // With both fields empty, the message sits in the shared message view, not in a field
        // error.
        submit("", "")
        assertEquals(login.getString(R.string.login_empty_fields), message.text.toString())
        submit("", "secret")
        assertEquals(login.getString(R.string.login_empty_email), email.error.toString())
        submit("jane@example.com", "")
        assertEquals(login.getString(R.string.login_empty_password), password.error.toString())
        // An email with no at sign gets the bad-email error, even with a password present.
        submit("jane.example.com", "secret")
        assertEquals(login.getString(R.string.login_bad_email), email.error.toString())
        // None of the four invalid submits started another screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun refusedCredentialsKeepTheUserHere() {
        val login = launch().get() as LoginActivity
        login.findViewById<EditText>(R.id.login_email_id).setText("jane@example.com")
        login.findViewById<EditText>(R.id.login_password_id).setText("wrong")
        login.findViewById<android.view.View>(R.id.login_button_id).performClick()

        val message = login.findViewById<TextView>(R.id.login_message_id)
        // The refusal arrives only after the request completes, so the test waits for any message
        // text before comparing.
        waitUntil { message.text.isNotEmpty() }
        assertEquals(login.getString(R.string.login_refused), message.text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(SharedPreferencesManager(app).getUser())
    }

    @Test
    fun aBlockedUserIsSentToTheSupportScreenUnstored() {
        val next = signIn("bob@example.com", "bob-pass-2")

        assertEquals(SAVActivity::class.java.name, next.component?.className)
        // The support screen is told through KEY_BLOCKED_USER that the user is blocked.
        assertTrue(next.getBooleanExtra(SAVActivity.KEY_BLOCKED_USER, false))
        assertNull(SharedPreferencesManager(app).getUser())
    }

    @Test
    fun aStoredSessionSkipsTheSignIn() {
        signIn("jane@example.com", "jane-pass-1")

        // Launching the login again after a stored sign-in starts the dashboard at once and
        // finishes the login screen.
        val login = launch().get()

        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
    }
}
