/*
 * Shows a fixed confirmation layout whose only interaction is a close icon that finishes the
 * activity. Each BaseActivity hook it overrides has an empty body, so it reads no extras and
 * changes neither the network state nor the status bar.
 */
package eu.dralarex.dralarex.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.beparklibrary.models.Response.ErrorResponse

class ConfirmationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResID())
        manageView()
    }

    private fun manageView() {
        // If the view lookup returns null, no close action is attached and the screen has no close
        // control.
        s_imageView(this, R.id.confirmation_close_view_id)?.setOnClickListener { finish() }
    }

    override fun logoutUser() {}

    override fun onLogout(message: String) {}

    override fun getArguments(intent: Intent) {}

    override fun getError(errorResponse: ErrorResponse) {}

    override fun changeStatusBarColor() {}

    override fun handleNetworkState(enable: Boolean) {}

    override fun setViewContext() {}

    private fun getLayoutResID(): Int = R.layout.activity_confirmation

    override fun manageToolbar() {}

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, ConfirmationActivity::class.java)
        }
    }
}
