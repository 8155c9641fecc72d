package eu.dralarex.dralarex.utils

import android.app.Activity
import android.graphics.Point

object DimensionsUtils {

    /**
     * The screen's width (x) and height (y) in pixels.
     */
    fun getDimension(activity: Activity): Point {
        val size = Point()
        activity.windowManager.defaultDisplay.getRealSize(size)
        return size
    }
}
