/*
 * Shows Snackbar messages on a given view. The action form stays up until its button is pressed;
 * the button dismisses it and calls IntentUtils.getIntentWIFISettings with the activity. The
 * simple form shows a long-duration message with no action.
 */
package eu.dralarex.dralarex.utils

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import eu.dralarex.dralarex.R

object SnackBarUtils {

    const val TIME_5_SEC = 5000


        fun showSnackBarWithActionSettings (v: View, message: String, activity: AppCompatActivity, context: Context) {
            val snackbar = Snackbar
                .make(v, message, Snackbar.LENGTH_INDEFINITE)
            // LENGTH_INDEFINITE means no timeout hides the bar, so the action dismisses it itself
            // before going to settings.
            snackbar.setAction(context.getString(R.string.general_go_to_settings), View.OnClickListener {
                    snackbar.dismiss()
                    // Open the Wi-Fi settings screen
                 IntentUtils.getIntentWIFISettings(activity);

                })
            val sbView = snackbar.view
            // The nullable cast lets a bar whose view lacks snackbar_text skip the colour change
            // instead of failing.
            val textView = sbView.findViewById(R.id.snackbar_text) as TextView?
            textView?.setTextColor(ContextCompat.getColor(context, R.color.dralarex_color_white))
            snackbar.show()
        }

    fun showSimpleSnackBar ( v: View, message: String, activity: AppCompatActivity, context: Context) {
        val snackbar = Snackbar
            .make(v, message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }
}
