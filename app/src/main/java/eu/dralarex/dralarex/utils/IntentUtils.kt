/*
 * Builds and launches the app's outgoing intents: phone calls, emails with or without picture
 * attachments, picking an image from documents or the camera, and the Wi-Fi and location settings
 * screens. Each method starts its activity at once and returns nothing. The gallery and camera
 * intents are started for a result under REQUEST_GALLERY_CODE and REQUEST_CAMERA_CODE, so the
 * calling activity's onActivityResult has to check those codes.
 */
package eu.dralarex.dralarex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import eu.dralarex.dralarex.R
import eu.dralarex.beparklibrary.models.project.Picture

import java.io.File

object IntentUtils {
    const val REQUEST_CAMERA_CODE = 32
    const val REQUEST_GALLERY_CODE = 33

    fun getIntentCallPhone(phone: String, activity: Activity) {
        // ACTION_CALL places the call directly instead of opening the dialer, so the app must hold
        // the call phone permission here, or startActivity throws a SecurityException.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone))

        activity.startActivity(intent)
    }

    fun getIntentSendEmail(dest: String,
                           activity: Activity, context: Context) {
        // SENDTO with a mailto URI limits the choice to email apps, and wrapping it in a chooser
        // shows the picker even when only one app can handle it.
        val intent = Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", dest, null))
        intent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.general_I_have_a_problem))

        activity.startActivity(Intent.createChooser(intent, "Send email..."))
    }

    /**
     * Works like the overload below, except that the subject comes from the
     * general_I_have_a_problem string.
     */
    fun getIntentSendEmailWothMultipleAttachments(dest: String,
                                                  body: String,
                                                  pictures: ArrayList<Picture>,
                                                  activity: Activity, context: Context) {
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(dest))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.general_I_have_a_problem))
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        val uris = ArrayList<Uri>()
        for (picture in pictures) {
            // Throws NullPointerException if any picture has no uri. An empty list sends the email
            // with no attachments.
            uris.add(picture.uri!!)
        }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    fun getIntentSendEmailWothMultipleAttachments(dest: String,
                                                  subject: String,
                                                  body: String,
                                                  pictures: ArrayList<Picture>,
                                                  activity: Activity, context: Context) {
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(dest))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        val uris = ArrayList<Uri>()
        for (picture in pictures) {
            uris.add(picture.uri!!)
        }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    fun getIntentGallery(activity: Activity) {
        // OPEN_DOCUMENT with CATEGORY_OPENABLE lists only images that can be opened as a stream,
        // and the chosen uri comes back in onActivityResult.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        activity.startActivityForResult(intent, REQUEST_GALLERY_CODE)
    }

    fun getIntentCamera(activity: Activity, file: File) {
        // The authority is the package name, so the manifest must declare a FileProvider with
        // exactly that authority and a path that covers file; otherwise getUriForFile throws
        // IllegalArgumentException.
        val imageUri = FileProvider.getUriForFile(activity,
                activity.applicationContext.packageName, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full picture to this uri, so the caller should read the photo from
        // file rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        activity.startActivityForResult(intent, REQUEST_CAMERA_CODE)
    }

    fun getIntentWIFISettings(activity: Activity) {
        val wifiIntent = Intent(Settings.ACTION_WIFI_SETTINGS)

        activity.startActivity(wifiIntent)
    }

    fun getIntentGPS(activity: Activity) {
        val dialogIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

        activity.startActivity(dialogIntent)
    }

}
