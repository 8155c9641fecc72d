package eu.dralarex.dralarex.ui.login

import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Test

class LoginActivityTest : StubTest() {

    @Test
    fun signInStoresTheUserAndOpensTheDashboard() {
        val next = signIn("jane@example.com", "jane-pass-1")

        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertEquals("jane@example.com", SharedPreferencesManager(app).getUser()?.email)
    }
}
