/*
 * Sets the token lifetime to one second and sleeps past it, so the dashboard's next request goes
 * out with an expired token. The first test expects Jane's two accesses and a new stored token.
 * The second replaces the refresh token with an unknown one and pulls to refresh. It then expects
 * the dashboard to finish, exactly one sign-in form to open, and the stored user and tokens to be
 * cleared.
 */
package eu.dralarex.dralarex.ui.dashboard

import android.view.View

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.beparklibrary.interceptors.DralarexInterceptorResponse
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The session job: the stored session's expired token is refreshed and the dashboard's call
 * retried; a refresh the server refuses ends the session on the sign-in form.
 */
class SessionTest : ParkingsTest() {

    @Test
    fun anExpiredSessionIsRefreshedAndTheAccessesShown() {
        server.setTokenLifetimeSeconds(1)
        val dashboardIntent = signIn("jane@example.com", "jane-pass-1")
        val expired = SharedPreferencesManager(app).getAccessToken()
        Thread.sleep(1500)

        // The dashboard starts only after the sleep, so its accesses fetch is the one that meets
        // the expired token.
        val dashboard = start<DashboardActivity>(dashboardIntent)

        waitUntil { dashboard.commonPresenter.accessList?.size == 2 }
        assertNotEquals(expired, SharedPreferencesManager(app).getAccessToken())
    }

    @Test
    fun aRefusedRefreshEndsTheSessionOnTheSignInForm() {
        server.setTokenLifetimeSeconds(1)
        val login = launch()
        val dashboard = start<DashboardActivity>(signIn("jane@example.com", "jane-pass-1", login))
        // the sign-in screen finished itself once it opened the dashboard; the system destroys it
        login.pause().stop().destroy()
        // Checks that destroying the sign-in screen took it off the interceptor's static listener
        // list, leaving the dashboard to handle the logout below.
        assertFalse(DralarexInterceptorResponse.listeners.contains(login.get() as LoginActivity))
        waitUntil { dashboard.commonPresenter.accessList?.size == 2 }
        SharedPreferencesManager(app).writeRefreshToken("unknown")
        Thread.sleep(1500)

        // Waits for the dashboard to finish rather than for the spinner to stop, because the
        // refused refresh ends the session.
        pull(dashboard, R.id.subscription_fragment_swipe_refresh_layout_id) { dashboard.isFinishing }

        val form = start<LoginActivity>(shadowOf(dashboard).nextStartedActivity)
        assertNull(shadowOf(dashboard).nextStartedActivity)
        assertTrue(form.findViewById<View>(R.id.login_email_id).isShown)
        val stored = SharedPreferencesManager(app)
        // A cleared session has no user, and both tokens read back as empty strings.
        assertEquals(listOf(null, "", ""), listOf(stored.getUser(), stored.getAccessToken(), stored.getRefreshToken()))
    }
}
