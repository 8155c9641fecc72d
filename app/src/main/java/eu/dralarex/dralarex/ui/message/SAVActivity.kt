/*
 * Shows a support screen with two phone rows and a location-settings row, adjusted by an optional
 * blocked flag from the launching intent. onCreate reads the flag before manageView, which chooses
 * between the settings variant and the blocked variant. Both phone rows get click handlers in
 * every case.
 */
package eu.dralarex.dralarex.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.utils.IntentUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

class SAVActivity : BaseActivity() {

    /**
     * Has three states: null when launched without the extra, and true or false when the extra is
     * given.
     */
    private var blocked: Boolean?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        getArguments(intent)
        manageToolbar()
        manageView()
    }

    override fun getArguments(intent: Intent) {
        if (intent.hasExtra(KEY_BLOCKED_USER)) {
            // Because hasExtra is checked first, the false default is never used.
            blocked = intent.getBooleanExtra(KEY_BLOCKED_USER, false)
        }
    }

    override fun manageToolbar() {
        s_imageView(this, R.id.simple_toolbar_back_button)?.setOnClickListener { finish() }
    }

    private fun manageView() {
        when (blocked) {
            // Only the launch without the extra wires the settings row to
            // IntentUtils.getIntentGPS. With false, the row stays visible but has no click
            // handler.
            null -> clicEventOnSettings()
            true -> {
                // Blocked users lose the settings row and see the blocked-user text in place of
                // the default message.
                s_linearLayout(this, R.id.sav_activity_settings_loc_id)?.visibility = View.GONE
                s_textView(this, R.id.sav_activity_message_id)?.text = getString(R.string.general_blocked_user)
            }
            false -> {}
        }
        clicEventOnPhoneOne()
        clicEventOnPhoneTwo()
    }

    private fun clicEventOnPhoneOne() {
        s_linearLayout(this, R.id.sav_activity_linear_phone_one)?.setOnClickListener {
            // Hands on whatever text the layout shows at click time, so the number shown and the
            // number used stay the same.
            s_textView(this, R.id.sav_activity_phone_one)?.let {
                IntentUtils.getIntentCallPhone(it.text.toString(), this@SAVActivity)
            }
        }
    }

    private fun clicEventOnPhoneTwo() {
        s_linearLayout(this, R.id.sav_activity_linear_phone_two)?.setOnClickListener {
            // Works like the first phone row, but reads the second row's text view.
            s_textView(this, R.id.sav_activity_phone_two)?.let {
                IntentUtils.getIntentCallPhone(it.text.toString(), this@SAVActivity)
            }
        }
    }

    private fun clicEventOnSettings() {
        s_linearLayout(this, R.id.sav_activity_settings_loc_id)?.setOnClickListener {
            IntentUtils.getIntentGPS(this)
        }
    }

    override fun logoutUser() {}

    override fun onLogout(message: String) {}

    override fun getError(errorResponse: ErrorResponse) {}

    override fun changeStatusBarColor() {}

    override fun handleNetworkState(enable: Boolean) {}

    override fun setViewContext() {}

    private val layoutResId: Int get() = R.layout.activity_sav

    companion object {
        const val KEY_BLOCKED_USER = "key_blocked_user"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SAVActivity::class.java)
        }

        @JvmStatic
        fun newIntent(context: Context, blocked: Boolean): Intent {
            val intent = Intent(context, SAVActivity::class.java)
            intent.putExtra(KEY_BLOCKED_USER, blocked)
            return intent
        }
    }
}
