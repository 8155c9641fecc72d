/*
 * First screen. When a stored user and a non-empty access token are both present, it opens the
 * dashboard and finishes. Otherwise it shows the sign-in form and passes the email and password to
 * the presenter when the button is pressed. The presenter's outcome comes back through
 * showValidation, showLoginRefused, openDashboard or openBlockedUser. The presenter is attached in
 * setViewContext and detached in onDestroy.
 */
package eu.dralarex.dralarex.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.location.DralarexLocation
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.message.SAVActivity
import eu.dralarex.dralarex.utils.s_editText
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.dralarex.utils.s_view
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.validation.LoginValidation

import javax.inject.Inject

/**
 * The app's start. A user stored with a token by an earlier sign-in goes straight to the
 * dashboard; anyone else signs in here.
 */
class LoginActivity : BaseActivity(), LoginContract.View {

    @Inject
    lateinit var presenter: LoginContract.Presenter
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var dralarexLocation: DralarexLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the preferences check, because the lateinit fields are unset
        // until then.
        dralarexApplication.baseComponent.inject(this)
        // A stored user whose access token is empty still gets the form.
        if (preferencesManager.getUser() != null && preferencesManager.getAccessToken().isNotEmpty()) {
            openDashboard()
            // Returning here skips setContentView, so no layout is set and no presenter is
            // attached.
            return
        }
        setContentView(getLayoutResId())
        setViewContext()
        // The activity goes to DralarexLocation before initialize(), and both happen only when the
        // form is shown.
        dralarexLocation.addCurrentActivty(this)
        dralarexLocation.initialize()
        // Both fields are read when the button is pressed, not when the screen opens.
        s_view(R.id.login_button_id)?.setOnClickListener {
            presenter.login(s_editText(R.id.login_email_id)?.text.toString(),
                s_editText(R.id.login_password_id)?.text.toString())
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun setViewContext() {
        presenter.setDralarexApplication(dralarexApplication)
        presenter.takeView(this)
    }

    /**
     * Clears every error first so only the newest validation shows. The message picks the text and
     * the field picks where it goes. For example, MESSAGE_BAD_EMAIL with FIELD_EMAIL puts
     * login_bad_email on the email field, and any other field puts the text in login_message_id.
     */
    override fun showValidation(validation: LoginValidation) {
        s_editText(R.id.login_email_id)?.error = null
        s_editText(R.id.login_password_id)?.error = null
        s_textView(R.id.login_message_id)?.text = ""
        val text = when (validation.message) {
            LoginValidation.MESSAGE_EMPTY_EMAIL -> getString(R.string.login_empty_email)
            LoginValidation.MESSAGE_EMPTY_PASSWORD -> getString(R.string.login_empty_password)
            LoginValidation.MESSAGE_BAD_EMAIL -> getString(R.string.login_bad_email)
            else -> getString(R.string.login_empty_fields)
        }
        when (validation.field) {
            LoginValidation.FIELD_EMAIL -> s_editText(R.id.login_email_id)?.error = text
            LoginValidation.FIELD_PASSWORD -> s_editText(R.id.login_password_id)?.error = text
            else -> s_textView(R.id.login_message_id)?.text = text
        }
    }

    override fun showLoginRefused() {
        s_textView(R.id.login_message_id)?.text = getString(R.string.login_refused)
    }

    /**
     * finish() removes the sign-in screen, so pressing back does not return to it.
     */
    override fun openDashboard() {
        startActivity(DashboardActivity.newIntent(this))
        finish()
    }

    /**
     * Unlike openDashboard, this keeps the sign-in screen under the SAV screen.
     */
    override fun openBlockedUser() {
        startActivity(SAVActivity.newIntent(this, true))
    }

    /**
     * The base hooks this screen does not use are left empty.
     */
    override fun handleNetworkState(enable: Boolean) {}

    override fun getArguments(intent: Intent) {}

    override fun manageToolbar() {}

    override fun changeStatusBarColor() {}

    override fun logoutUser() {}

    override fun onLogout(message: String) {}

    override fun getError(errorResponse: ErrorResponse) {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.dropView()
    }

    companion object {
        /**
         * A plain intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
