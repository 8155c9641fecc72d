package eu.dralarex.dralarex.utils

import android.content.ContentResolver
import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object PhotoUtils {

    /**
     * Files go in the app's private files directory. createTempFile adds a random part before
     * ".jpg", so two calls within the same second still get distinct names.
     */
    fun createImageFileLocal(context : Context): File {
        val directory = context.filesDir

        // Create an image file name
        val imageFileName = "WAMP_Profile" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                directory      /* directory */
        )
    }

    fun getImageOrientation(file: File): Int {
        val exif = ExifInterface(file.path)
        // Returns the raw EXIF orientation code, not degrees, and throws if the tag is missing or
        // not numeric.
        return exif.getAttribute(ExifInterface.TAG_ORIENTATION)!!.toInt()
    }

    fun getGalleryImageOrientation(imageUri: Uri, contentResolver: ContentResolver): Int {
        val orientationColumn = arrayOf(MediaStore.Images.Media.ORIENTATION)
        val cur = contentResolver.query(imageUri, orientationColumn, null, null, null)

        // Returns degrees from the media store, or -1 when the query yields null or no row. The
        // cursor is closed either way.
        return cur.use { if (cur?.moveToFirst() == true) {
            cur.getInt(cur.getColumnIndex(orientationColumn[0]))
        } else -1 }
    }

}
