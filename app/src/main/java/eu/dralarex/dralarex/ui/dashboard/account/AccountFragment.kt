/*
 * Shows the signed-in user's name, phone numbers and plates on the dashboard's account tab, with
 * links to edit them and a confirmed logout. Dagger injects the presenter and the preferences
 * manager in onActivityCreated, before onResume rebuilds the screen from the user stored in
 * SharedPreferencesManager. Each list gets its own DralarexAdapter, whose remove callback drops
 * the row from that adapter alone. Logout goes to the presenter after a confirmation dialog, and
 * the presenter answers through redirectToLogin. That callback only acts when the host captured in
 * onAttach is a DashboardActivity.
 */
package eu.dralarex.dralarex.ui.dashboard.account

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseFragment
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.account.edition.AccountEditionActivity
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.dralarex.utils.DimensionsUtils
import eu.dralarex.dralarex.utils.NetworkUtils
import eu.dralarex.dralarex.utils.SnackBarUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_nestedScrollView
import eu.dralarex.dralarex.utils.s_progressBar
import eu.dralarex.dralarex.utils.s_recyclerView
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.project.ViewType

import javax.inject.Inject

class AccountFragment : BaseFragment(), AccountContract.View {
    /**
     * These callbacks are left empty, so this screen does not react to location, readiness,
     * permission, network-state or status events.
     */
    override fun getLocation(location: Location) {
    }

    override fun ready() {
    }

    override fun askPermissionLocation() {
    }

    override fun handleNetworkStateFromFRagment(isConnected: Boolean) {
    }

    override fun getSatatus() {
    }

    @Inject
    lateinit var presenter: AccountContract.Presenter
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    private var adapterPhones: DralarexAdapter? = null
    private var adapterPlates: DralarexAdapter? = null
    private var recyclerViewPhones: RecyclerView? = null
    private var recyclerViewPlates: RecyclerView? = null
    private var dashboardActivity: DashboardActivity? = null
    private var user: UserResponse.UserInformation? = null
    /**
     * Holds 2 when the user has two or more phones and 1 otherwise, and is recomputed each time
     * the list is built; platesSize below works the same way for plates.
     */
    private var phonesSize = 1
    private var platesSize = 1
    /**
     * Screen size, read from DimensionsUtils once the activity exists.
     */
    private var dimension: Point? = null

    override fun getLayoutResId(): Int = R.layout.fragment_account

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a DashboardActivity host is kept; with any other host, redirectToLogin does
        // nothing.
        if (context is DashboardActivity)
            dashboardActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The receivers registered here are unregistered in onDestroyView, which keeps the two
        // calls paired each time the view is recreated.
        registerReceiversFromFragment()
        mangeToolbar()
        // Injection must happen before onResume, because mangeViews reads
        // sharedPreferencesManager, a lateinit field that is only filled here.
        setPresenter()
        activity?.let { dimension = DimensionsUtils.getDimension(it) }
    }

    override fun mangeToolbar() {
        s_imageView(R.id.dralarex_toolbar_back_button_id)?.visibility = View.INVISIBLE
        s_textView(R.id.dralarex_toolbar_title_id)?.text = activity?.getString(R.string.account_toolbar_title)
    }

    override fun setPresenter() {
        mApplication.getBaseComponent().inject(this)
        presenter.setDralarexApplication(mApplication)
        presenter.takeView(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume re-reads the stored user, so the lists show whatever is
        // stored when the user comes back from AccountEditionActivity.
        mangeViews()
    }

    override fun mangeViews() {
        val user = sharedPreferencesManager.getUser()
        // When no user is stored, this.user keeps its earlier value. On a first visit with no
        // user, both lists are skipped, but the loading view is still hidden and the content
        // shown.
        if (user != null) {
            this.user = user
            s_textView(R.id.account_first_last_name)?.text = user.firstname + " " + user.lastname
        }
        initializeNumberPhones()
        initializeNumberPlates()
        s_progressBar(R.id.account_loading_view_id)?.visibility = View.GONE
        s_nestedScrollView(R.id.account_nested_scroll_view)?.visibility = View.VISIBLE
        clickEventOnLinearPhones()
        clickEventOnLinearPlates()
        clickEventOnLogOutButton()
    }

    private fun initializeNumberPhones() {
        // A fresh adapter is created on each call and replaces the previous one on the same
        // RecyclerView, so rows are not appended twice.
        user?.let { user ->
            s_recyclerView(R.id.account_recycler_view_number_phone_id)?.let { recyclerViewPhones = it }
            recyclerViewPhones?.let {
                activity?.let { activity ->
                    adapterPhones = DralarexAdapter(activity)
                    val layoutManager = LinearLayoutManager(activity)
                    it.layoutManager = layoutManager
                    adapterPhones?.apply {
                        setRemovePhoneNumber { phone ->
                            removeNumberPhone(phone)
                        }
                        it.adapter = this
                        // For example, three phones give phonesSize 2, while one phone or none
                        // gives 1.
                        phonesSize = if (user.phones?.size!! >= 2) 2 else 1
                        addItems(user.phones as ArrayList<ViewType>)
                    }

                }
            }
        }
    }

    private fun initializeNumberPlates() {

        user?.let { user ->
            s_recyclerView(R.id.account_recycler_view_number_plates_id)?.let { recyclerViewPlates = it }
            recyclerViewPlates?.let {
                activity?.let { activity ->
                    adapterPlates = DralarexAdapter(activity)
                    val layoutManager = LinearLayoutManager(activity)
                    it.layoutManager = layoutManager
                    adapterPlates?.apply {
                        setRemovePlateNumber { plate ->
                            removeNumberPlate(plate)
                        }
                        it.adapter = this
                        // Same rule as for phones: five plates give 2, a single plate gives 1.
                        platesSize = if (user.plates?.size!! >= 2) 2 else 1
                        addItems(user.plates as ArrayList<ViewType>)
                    }
                }
            }
        }
    }

    /**
     * Only the adapter's list changes here; neither the stored user nor the presenter is told
     * about the removal.
     */
    private fun removeNumberPhone(phone: UserResponse.Phone) {
        adapterPhones?.removeItem(phone)
    }

    private fun removeNumberPlate(plate: UserResponse.Plate) {
        adapterPlates?.removeItem(plate)
    }

    /**
     * Both edit areas open AccountEditionActivity, and the mode constant passed in tells phones
     * apart from plates.
     */
    private fun clickEventOnLinearPhones() {
        s_linearLayout(R.id.account_activity_linear_phones_id)?.setOnClickListener {
            activity?.let {
                it.startActivity(AccountEditionActivity.newIntent(it, AccountEditionActivity.EDITION_PHONES))
            }
        }
    }

    private fun clickEventOnLinearPlates() {
        s_linearLayout(R.id.account_activity_linear_plates_id)?.setOnClickListener {
            activity?.let {
                it.startActivity(AccountEditionActivity.newIntent(it, AccountEditionActivity.EDITION_PLATES))
            }
        }
    }

    private fun clickEventOnLogOutButton() {
        s_textView(R.id.account_activity_log_out_id)?.apply {
            isClickable = false
            setOnClickListener {
                activity?.let {
                    // A non-null status leads to the confirmation dialog, while null falls through
                    // to a snackbar that offers the settings action.
                    val status = NetworkUtils.determineInternetConnection(it)

                    status?.run {
                        val alertDialog = AlertDialog
                                .Builder(it)
                                .setMessage(it.getString(R.string.logout_message))
                                .setNegativeButton(it.getString(R.string.general_cancel)) { dialog, _ ->
                                    dialog?.dismiss()
                                }.setPositiveButton(it.getString(R.string.account_log_out)) { dialog, _ ->
                                    dialog?.dismiss()
                                    // The logout work is left to the presenter, and
                                    // redirectToLogin is the view method it can call to leave this
                                    // screen.
                                    presenter.logout()
                                }.show()

                        activity?.run {
                            // The buttons are recoloured only after show(), because an AlertDialog
                            // creates its buttons when it is shown and getButton returns null
                            // before that.
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.dralarex_color_blue))
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.dralarex_color_blue))
                        }
                        // Ends the click here, so the poor-connection snackbar below appears only
                        // when status is null.
                        return@setOnClickListener
                    }
                    val string = getString(R.string.general_poor_connection)
                    SnackBarUtils.showSnackBarWithActionSettings(this, string, it as AppCompatActivity, it)
                }
            }
        }
    }

    override fun redirectToLogin() {
        dashboardActivity?.let {
            // Finishing the dashboard first takes it off the back stack, so pressing back from the
            // login screen does not return to the account tab.
            it.finish()
            startActivity(LoginActivity.newIntent(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterReceiversFromFragment()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference, so the fragment does not keep holding it after detaching.
        dashboardActivity = null
    }

    companion object {
        @JvmStatic
        var TAG: String = "AccountFragment"

        @JvmStatic
        fun newInstance(): AccountFragment = AccountFragment()
    }
}
