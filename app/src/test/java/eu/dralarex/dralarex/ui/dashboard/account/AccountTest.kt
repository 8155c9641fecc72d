/*
 * Drives the account tab and its edition screen against the stub server. Views are found by their
 * shown text or id and clicked, and after each click the main looper is settled. The helpers walk
 * only the shown view tree. tap clicks the nearest ancestor of a text that has a click listener.
 * validate types into the first list row and presses the toolbar's validate. Server answers are
 * awaited with waitUntil, while local checks are read right after settle.
 */
package eu.dralarex.dralarex.ui.dashboard.account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorAddNumber
import eu.dralarex.beparklibrary.interceptors.errors.DralarexInterceptorLogout
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionActivity
import eu.dralarex.dralarex.ui.login.LoginActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Account screen, logout, and the phone and plate edition screens, from the sign-in on. */
class AccountTest : StubTest() {

    /**
     * The interceptors' callback lists and the snackbar queue are static: drop what other tests'
     * apps left there (a snackbar never dismissed would keep the next ones waiting).
     */
    @Before @After
    fun forgetOtherTestsApps() {
        DralarexInterceptorLogout.callbacks.clear()
        DralarexInterceptorAddNumber.callbacks.clear()
        // Sets the private static instance to null by reflection, so the next snackbar gets a new
        // manager with an empty queue.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The view and all views under it that are shown. */
    private fun views(v: View): List<View> = if (!v.isShown) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the texts of every shown TextView under v, in depth-first order, empty ones
     * included.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun tap(a: Activity, text: String) {
        // first throws if no shown TextView has exactly this text. The loop then climbs parents,
        // so a title inside a clickable row clicks the row.
        var v: View? = views(a.window.decorView).first { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        // v!! throws when no ancestor up to the root has a click listener.
        v!!.performClick()
        settle()
    }

    /** Signs in as Jane and opens the dashboard's "Account" tab. */
    private fun openAccount(): Activity {
        val dashboard = dashboard("jane@example.com", "jane-pass-1")
        tap(dashboard, "Account")
        return dashboard
    }

    /** Opens the phones (1) or plates (2) row of the account screen. */
    private fun openEdition(row: Int): AccountEditionActivity {
        val dashboard = openAccount()
        dashboard.findViewById<View>(row).performClick()
        // Under Robolectric the click only records the intent, and edition starts that intent.
        return edition(shadowOf(dashboard).nextStartedActivity)
    }

    /**
     * Starts the edition screen and lets its own user fetch answer: only that answer sets the list's
     * adapter, and a later one would drop the row being typed into.
     */
    private fun edition(intent: Intent): AccountEditionActivity {
        val edition = start<AccountEditionActivity>(intent)
        waitUntil { edition.findViewById<RecyclerView>(R.id.account_edition_recycler_view_id).adapter != null }
        settle()
        return edition
    }

    /**
     * Keeps the non-empty texts of the shown rows, so the empty fields of an entry row drop out.
     */
    private fun list(a: Activity) = texts(a.findViewById(R.id.account_edition_recycler_view_id)).filter { it.isNotEmpty() }

    /** Types into the entry row's fields (prefix, number or plate) and taps validate. */
    private fun validate(a: Activity, vararg fields: String): Activity {
        // The fields are typed into the list's first child.
        val row = a.findViewById<RecyclerView>(R.id.account_edition_recycler_view_id).getChildAt(0)
        // Strings are matched to the row's EditTexts in tree order; passing fewer strings than
        // there are fields throws ArrayIndexOutOfBoundsException.
        views(row).filterIsInstance<EditText>().forEachIndexed { i, field -> field.setText(fields[i]) }
        a.findViewById<View>(R.id.account_toolbar_validate).performClick()
        settle()
        return a
    }

    /**
     * Lists the texts of the shown snackbars; after the reset, only this test's snackbars can
     * appear.
     */
    private fun snackbars(a: Activity) = views(a.window.decorView)
        .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { (it as TextView).text.toString() }

    @Test
    fun accountShowsTheUserAndOpensTheEditions() {
        val dashboard = openAccount()
        val shown = texts(dashboard.window.decorView)
        // The shown texts go into the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Jane Normal", "32470123456", "1-ABC-123")))
        dashboard.findViewById<View>(R.id.account_activity_linear_phones_id).performClick()
        // key_edition is 1 for phones and 2 for plates; a 0 would mean the extra is missing.
        assertEquals(1, shadowOf(dashboard).nextStartedActivity.getIntExtra("key_edition", 0))
        dashboard.findViewById<View>(R.id.account_activity_linear_plates_id).performClick()
        assertEquals(2, shadowOf(dashboard).nextStartedActivity.getIntExtra("key_edition", 0))
    }

    @Test
    fun logoutAsksThenRemovesTheSessionAndOpensLogin() {
        val dashboard = openAccount()
        // The test leaves the Account tab and comes back before logging out, and still expects
        // exactly one login screen below.
        tap(dashboard, "Help")
        tap(dashboard, "Account")
        dashboard.findViewById<View>(R.id.account_activity_log_out_id).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // nextStartedActivity removes each intent it returns, so intents started before the login
        // one are skipped.
        waitUntil { shadowOf(dashboard).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(dashboard.isFinishing)
        // A second started intent here would be a duplicate login screen.
        assertNull("one login screen", shadowOf(dashboard).nextStartedActivity)
        assertNull(SharedPreferencesManager(app).getUser())
        // A cleared token reads back as an empty string, not as null.
        assertEquals("", SharedPreferencesManager(app).getAccessToken())
    }

    @Test
    fun logoutWithoutConnectionOffersTheSettings() {
        val dashboard = openAccount()
        // Removes the active network before the logout tap.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        dashboard.findViewById<View>(R.id.account_activity_log_out_id).performClick()
        settle()
        // Offline, no confirmation dialog appears; a snackbar and a go-to-settings action show
        // instead.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Poor internet connection."), snackbars(dashboard))
        assertTrue(texts(dashboard.window.decorView).contains(app.getString(R.string.general_go_to_settings)))
    }

    @Test
    fun phoneEditionAddsHidesTheAddAtTwoAndRemoves() {
        val edition = openEdition(R.id.account_activity_linear_phones_id)
        assertEquals(listOf("32470123456"), list(edition))
        tap(edition, "Add a phone number")
        // "32" goes into the prefix field and "471999999" into the number field.
        validate(edition, "32", "471999999")
        waitUntil { list(edition).size == 2 }
        assertEquals(listOf("32470123456", "32471999999"), list(edition))
        // With two phones, both the validate button and the add text are hidden.
        assertFalse(edition.findViewById<View>(R.id.account_toolbar_validate).isShown)
        assertFalse(edition.findViewById<View>(R.id.account_edition_add_text_id).isShown)
        // The row at index 1 is the phone just added.
        val row = edition.findViewById<RecyclerView>(R.id.account_edition_recycler_view_id).getChildAt(1)
        row.findViewById<View>(R.id.item_account_remove_id).performClick()
        waitUntil { list(edition).size == 1 }
        assertEquals(listOf("32470123456"), list(edition))
        // The stored user is updated as well as the shown list.
        assertEquals(1, SharedPreferencesManager(app).getUser()!!.phones!!.size)
        assertTrue(edition.findViewById<View>(R.id.account_edition_add_text_id).isShown)
    }

    @Test
    fun aFirstPhoneLeavesRoomForASecond() {
        val edition = openEdition(R.id.account_activity_linear_phones_id)
        // Removes Jane's only phone first.
        edition.findViewById<RecyclerView>(R.id.account_edition_recycler_view_id).getChildAt(0)
            .findViewById<View>(R.id.item_account_remove_id).performClick()
        waitUntil { list(edition).isEmpty() }
        tap(edition, "Add a phone number")
        validate(edition, "32", "471999999")
        waitUntil { list(edition).size == 1 }
        // With one phone, adding another stays possible.
        assertTrue(edition.findViewById<View>(R.id.account_toolbar_validate).isShown)
        assertTrue(edition.findViewById<View>(R.id.account_edition_add_text_id).isShown)
    }

    @Test
    fun theStoredUserKeepsItsPartnerFlagAndPhonesThroughAParcel() {
        signIn("nina@example.com", "nina-pass-3")
        // Round trip through a Parcel, as an intent extra would make one.
        val user = parcelled(SharedPreferencesManager(app).getUser()!!)

        assertEquals(true, user.isPartner)
        assertEquals(listOf("32" to "472333333"), user.phones!!.map { it.prefix to it.phone })
    }

    @Test
    fun phoneEditionValidationsAndServerErrors() {
        val edition = openEdition(R.id.account_activity_linear_phones_id)
        // Goes back, then opens a new edition screen from the same intent, so the checks below run
        // on a freshly created screen.
        edition.findViewById<View>(R.id.account_toolbar_back).performClick()
        val again = edition(edition.intent)
        tap(again, "Add a phone number")
        // Empty fields are refused locally with a snackbar, and no request is sent.
        assertTrue(snackbars(validate(again, "", "")).contains("Enter a prefix and a phone number."))
        // A one-digit prefix is also refused locally.
        assertTrue(snackbars(validate(again, "3", "470")).contains("The prefix needs at least 2 digits."))
        // Jane's existing number: the server's refusal comes back as a snackbar that names it.
        validate(again, "32", "470123456")
        waitUntil { snackbars(again).contains("This phone number is already registered (470123456).") }
        // A letter in the prefix leads to exactly one alert dialog instead of a snackbar.
        validate(again, "3a", "470")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size)
        assertEquals("The prefix and the number may only contain digits",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun plateEditionAddsAndRemoves() {
        val edition = openEdition(R.id.account_activity_linear_plates_id)
        assertEquals(listOf("1-ABC-123"), list(edition))
        tap(edition, "Add a number plate")
        // An empty plate is refused with a snackbar.
        assertTrue(snackbars(validate(edition, "")).contains("Enter a number plate."))
        validate(edition, "2-XYZ-789")
        waitUntil { list(edition).size == 2 }
        // Removes the first row, Jane's original plate.
        edition.findViewById<RecyclerView>(R.id.account_edition_recycler_view_id).getChildAt(0)
            .findViewById<View>(R.id.item_account_remove_id).performClick()
        waitUntil { list(edition).size == 1 }
        assertEquals(listOf("2-XYZ-789"), list(edition))
        // The stored user keeps only the new plate.
        assertEquals("2-XYZ-789", SharedPreferencesManager(app).getUser()!!.plates!!.single().plate)
    }
}
