/*
 * Shows the help screen, where tapping a phone row, the email row or the problem row starts a
 * call, an email or the problem screen. Each tap first copies the shown number or address into a
 * field, then asks the presenter, which calls straight back into doCall, sendTheEmail or
 * redirectToProblem, and those read the stored value. Calling needs the call-phone permission:
 * without it the fragment requests it and retries doCall once granted, reusing the stored number.
 */
package eu.dralarex.dralarex.ui.dashboard.help

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseFragment
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import eu.dralarex.dralarex.utils.IntentUtils
import eu.dralarex.dralarex.utils.PermissionsUtils
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_textView
import javax.inject.Inject

class HelpFragment : BaseFragment(), HelpContract.View {

    override fun askPermissionLocation() {
    }

    /**
     * Set only when the host is a DashboardActivity; the action methods dereference it with !!, so
     * they throw if the host is another activity or after onDetach.
     */
    private var dashboardActivity: DashboardActivity? = null

    @Inject
    lateinit var presenter: HelpContract.Presenter

    /**
     * Hold the last tapped number and address between the tap and the presenter's callback, and
     * across a permission request.
     */
    private var savePhone = ""
    private var saveEmail = ""

    companion object {
        @JvmStatic
        fun newInstance(): HelpFragment = HelpFragment()

        const val TAG = "HelpFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity) {
            dashboardActivity = context
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_help

    override fun mangeToolbar() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(getLayoutResId(), container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerReceiversFromFragment()
        // Must run before mangeViews, because the click listeners call presenter, which is
        // lateinit and only set by the injection here.
        setPresenter()
        mangeViews()
    }

    override fun setPresenter() {
        mApplication.getBaseComponent().inject(this)
        presenter.setDralarexApplication(mApplication)
        presenter.takeView(this)
    }

    override fun mangeViews() {
        clickEventOnPhoneOne()
        clickEventOnPhoneTwo()
        clickEventOnEmail()
        clickEventOnProblem()
    }

    override fun ready() {
    }

    override fun getSatatus() {
    }

    override fun getLocation(location: Location) {
    }

    override fun handleNetworkStateFromFRagment(enable: Boolean) {

    }

    private fun call() {
        IntentUtils.getIntentCallPhone(savePhone, dashboardActivity!!)
    }

    /**
     * Reached through the presenter after a phone row tap, or again from
     * onRequestPermissionsResult once the permission is granted.
     */
    override fun doCall() {
        if (PermissionsUtils.checkPermissionCallPhone(dashboardActivity!!)) {
            call()
        } else {
            PermissionsUtils.askPermissionCallPhone(dashboardActivity!!)
        }
    }

    private fun clickEventOnPhoneOne() {
        s_linearLayout(R.id.help_linear_phone_one_id)?.setOnClickListener {
            // Stored before notifying the presenter because the presenter immediately calls
            // doCall, which dials whatever savePhone holds.
            savePhone = s_textView(R.id.help_phone_one_id)?.text.toString()
            presenter.doACallPhone()
        }
    }

    private fun clickEventOnPhoneTwo() {
        s_linearLayout(R.id.help_linear_phone_two_id)?.setOnClickListener {
            savePhone = s_textView(R.id.help_phone_two_id)?.text.toString()
            presenter.doACallPhone()
        }
    }

    private fun clickEventOnEmail() {
        s_linearLayout(R.id.help_linear_email_id)?.setOnClickListener {
            saveEmail = s_textView(R.id.help_email_id)?.text.toString()
            presenter.sendEmail()
        }
    }

    private fun clickEventOnProblem() {
        s_linearLayout(R.id.help_linear_problem_id)?.setOnClickListener {
            presenter.goToProblemView()
        }
    }

    override fun sendTheEmail() {
        IntentUtils.getIntentSendEmail(saveEmail, dashboardActivity!!, dashboardActivity!!)
    }

    override fun redirectToProblem() {
        startActivity(ProblemActivity.newIntent(dashboardActivity!!))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 89: request code of the call phone permission
        when (requestCode) {
            // Only the first result is checked; a denied request or a cancelled one with an empty
            // array leaves the call undone with no retry.
            PermissionsUtils.REQUEST_CODE_CALL_PHONE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doCall()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        dashboardActivity = null
    }

}
