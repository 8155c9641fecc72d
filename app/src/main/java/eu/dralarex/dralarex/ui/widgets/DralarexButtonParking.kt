/*
 * An image view that keeps its context and a buttonId value.
 */
package eu.dralarex.dralarex.ui.widgets

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

class DralarexButtonParking(val cxt: Context, val buttonId: Int) : AppCompatImageView(cxt) {
}
