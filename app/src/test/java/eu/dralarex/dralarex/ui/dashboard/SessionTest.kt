package eu.dralarex.dralarex.ui.dashboard

import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The session job: the stored session's expired token is refreshed and the dashboard's call
 * retried; a refresh the server refuses sends the user to the sign-in.
 */
class SessionTest : StubTest() {

    @Test
    fun anExpiredSessionIsRefreshedAndTheAccessesShown() {
        server.setTokenLifetimeSeconds(1)
        val dashboardIntent = signIn("jane@example.com", "jane-pass-1")
        val expired = SharedPreferencesManager(app).getAccessToken()
        Thread.sleep(1500)

        val dashboard = start<DashboardActivity>(dashboardIntent)

        waitUntil { dashboard.commonPresenter.accessList?.size == 2 }
        assertNotEquals(expired, SharedPreferencesManager(app).getAccessToken())
    }

    @Test
    fun aRefusedRefreshOpensTheSignIn() {
        val dashboardIntent = signIn("jane@example.com", "jane-pass-1")
        SharedPreferencesManager(app).writeAccessToken("unknown")
        SharedPreferencesManager(app).writeRefreshToken("unknown")

        val dashboard = start<DashboardActivity>(dashboardIntent)

        waitUntil { dashboard.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }
}
