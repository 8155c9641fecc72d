/*
 * Checks that removing a photo from the preview grid also removes it from the problem's pictures,
 * and that adding a photo afterwards still opens a dialog. The problem screen gets one camera
 * photo, then the preview opens with two more picked images, so the grid starts with three items.
 * The helpers for opening screens, taking photos, waiting and tapping come from HelpSteps.
 */
package eu.dralarex.dralarex.ui.preview

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.dashboard.help.HelpSteps
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PreviewActivityTest : HelpSteps() {

    @Test
    fun removingAPhotoInThePreviewLowersTheReportsCount() {
        val problem = openProblem()
        val camera = takePhoto(problem)
        val photos = (1..2).map { File(app.cacheDir, "picked$it.jpg") }
        // Real 40×40 RGB JPEG files are written so that each picked photo can be decoded like a
        // normal image.
        photos.forEach { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val preview = openPreview(problem, *photos.map { Uri.fromFile(it) }.toTypedArray())

        val grid = preview.findViewById<RecyclerView>(R.id.preview_recycler_view_id)
        // A lambda rather than a list, so each call reads the grid's current children again after
        // loading or removing items.
        val removes = { (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.item_preview_picture_remove_id) } }
        // a remove icon shows once Picasso has loaded its photo (Picasso batches on the clock)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); removes().size == 3 && removes().all { it.isShown } }
        // Removing the first item is expected to remove the camera photo, as the assertion on
        // camera below checks.
        removes()[0].performClick()
        idle()
        assertEquals(2, grid.childCount)
        assertFalse(problem.commonPresenter.pictures.any { it.uri == camera })

        tap(problem, "Add a photo")
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
