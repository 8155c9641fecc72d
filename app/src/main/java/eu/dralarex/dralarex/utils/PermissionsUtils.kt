/*
 * Pairs a check with a request for each of four permission groups. A check is true only when every
 * permission in its group is granted. A request sends the outcome to the activity's
 * onRequestPermissionsResult under the group's code.
 */
package eu.dralarex.dralarex.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and asks for the app's runtime permissions. The request codes are the ones the screens'
 * onRequestPermissionsResult handle: location 86, write storage 87, camera 88, call phone 89.
 */
object PermissionsUtils {

    /**
     * ParkingsTest feeds 86 back by its literal value, so a changed code must change there as
     * well.
     */
    const val REQUEST_CODE_LOCATION = 86
    const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 87
    const val REQUEST_CODE_CAMERA = 88
    const val REQUEST_CODE_CALL_PHONE = 89

    /**
     * Fine and coarse location are checked and asked together, so checkPermissionLocation is false
     * unless both are granted.
     */
    private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun granted(context: Context, vararg permissions: String): Boolean {
        // Calls all, which is true for an empty vararg; every caller here passes at least one
        // permission.
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun checkPermissionLocation(context: Context) = granted(context, *LOCATION)

    fun askPermissionLocation(activity: Activity) {
        ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_CODE_LOCATION)
    }

    fun checkPermissionWriteExternalStorage(context: Context) = granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun askPermissionWriteExternalStorage(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
    }

    fun checkPermissionCamera(context: Context) = granted(context, Manifest.permission.CAMERA)

    fun askPermissionCamera(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
    }

    fun checkPermissionCallPhone(context: Context) = granted(context, Manifest.permission.CALL_PHONE)

    fun askPermissionCallPhone(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PHONE)
    }
}
