package eu.dralarex.dralarex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.widget.EditText

import com.squareup.picasso.PicassoProvider

import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.stubs.StubServer

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts a fresh stub server for each test and points the app at it before the application is
 * created (lazily, on first use).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class StubTest {

    lateinit var server: StubServer

    @Before
    fun startStub() {
        server = StubServer.start(0)
        System.setProperty("dralarex.api.url", server.baseUrl())
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopStub() {
        server.stop()
    }

    val app: DralarexApplication get() = RuntimeEnvironment.getApplication() as DralarexApplication

    /** Runs the main looper until the condition holds (requests run on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The activity the manifest names as launcher, started as the system would start it. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<Activity> {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, main).setup()
    }

    /** Builds and shows the activity that an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** The copy that a Parcel gives back, as an intent extra or saved state would. */
    fun <T : Parcelable> parcelled(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(value.javaClass.classLoader)!!.also { parcel.recycle() }
    }

    /** Lets pending requests answer: runs the main looper for about half a second. */
    fun settle() {
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs in and opens the dashboard, then lets its own accesses fetch answer (it shows a fragment then). */
    fun dashboard(email: String, password: String): DashboardActivity {
        val dashboard = start<DashboardActivity>(signIn(email, password))
        waitUntil { dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_container_fragment) != null }
        settle()
        return dashboard
    }

    /** Signs in from the launcher activity and returns the intent it starts next. */
    fun signIn(email: String, password: String, launched: ActivityController<Activity> = launch()): Intent {
        val login = launched.get() as LoginActivity
        login.findViewById<EditText>(R.id.login_email_id).setText(email)
        login.findViewById<EditText>(R.id.login_password_id).setText(password)
        login.findViewById<android.view.View>(R.id.login_button_id).performClick()
        var next: Intent? = null
        waitUntil { next = shadowOf(login).nextStartedActivity; next != null }
        return next!!
    }
}
