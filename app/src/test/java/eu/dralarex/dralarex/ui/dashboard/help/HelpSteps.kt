package eu.dralarex.dralarex.ui.dashboard.help

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import eu.dralarex.dralarex.StubTest
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import eu.dralarex.dralarex.ui.preview.PreviewActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Steps the help area's tests share: from the sign-in to the help tab and the problem report. */
abstract class HelpSteps : StubTest() {

    /** FileProvider keeps its roots in a static cache, which would still point at an earlier test's files. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun openHelp(): DashboardActivity {
        val dashboard = dashboard("jane@example.com", "jane-pass-1")
        tap(dashboard, "Help")
        return dashboard
    }

    fun openProblem(): ProblemActivity {
        val dashboard = openHelp()
        tap(dashboard, "I have a problem")
        return start(shadowOf(dashboard).nextStartedActivity)
    }

    /** The view shown with this text (or, for an icon, this content description). */
    fun text(activity: Activity, text: String): View? {
        fun find(view: View): View? = if (view.isShown && ((view as? TextView)?.text?.toString() == text || view.contentDescription == text)) view
            else (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((view as ViewGroup).getChildAt(it)) }
        return find(activity.window.decorView)
    }

    /** Taps the row that shows the text, as the user does. */
    fun tap(activity: Activity, text: String) {
        var view = text(activity, text) ?: error("no \"$text\" shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps "Add a photo", then the dialog's camera (positive) or gallery (negative) button. */
    fun addPhoto(problem: Activity, button: Int) {
        tap(problem, "Add a photo")
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
    }

    /** The user allows the permission the screen asked for (in the prompt it started). */
    fun allow(activity: Activity, permission: String) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permission, request.requestedPermissions.single())
        shadowOf(activity).nextStartedActivity
        shadowOf(app).grantPermissions(permission)
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
    }

    /** The camera, once allowed, writes its photo to the file handed in EXTRA_OUTPUT and answers OK. */
    fun takePhoto(problem: Activity): Uri {
        addPhoto(problem, AlertDialog.BUTTON_POSITIVE)
        allow(problem, Manifest.permission.CAMERA)
        val camera = shadowOf(problem).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", File(problem.filesDir, photo.lastPathSegment!!))
        shadowOf(problem).receiveResult(camera, Activity.RESULT_OK, null)
        return photo
    }

    /** The gallery hands back the uri of a picked image. */
    fun pick(problem: Activity, uri: Uri) {
        val gallery = shadowOf(problem).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.action)
        assertEquals("image/*", gallery.type)
        shadowOf(problem).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Adds gallery photos to the problem report, then opens its preview. */
    fun openPreview(problem: Activity, vararg photos: Uri): PreviewActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for (photo in photos) {
            addPhoto(problem, AlertDialog.BUTTON_NEGATIVE)
            pick(problem, photo)
        }
        shadowOf(problem).clearNextStartedActivities()
        tap(problem, "See photos")
        return start(shadowOf(problem).nextStartedActivity)
    }

    /** The network goes: no active network, then the broadcast; the last snackbar shown stays. */
    fun loseNetwork() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
