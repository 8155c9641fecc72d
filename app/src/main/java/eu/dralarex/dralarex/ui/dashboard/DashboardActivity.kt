/*
 * Hosts the dashboard: a three-column bottom navigation, a separate parking button, and one
 * fragment container that shows subscription content. onCreate injects dependencies, then gives
 * the presenter the application and this view and asks it to load accesses. The presenter stores
 * the result in the shared CommonPresenter and calls back getAccesses, which picks what to show.
 * Each fragment put in the container through showFragment or replaceFragmentWitBackStack is
 * remembered, so onResume can put it back when it is not visible. setCustomNavigation must assign
 * navigation before the parking button's click listener runs.
 */
package eu.dralarex.dralarex.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.ui.dashboard.help.HelpFragment
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionFragment
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.dralarex.ui.navigation.CustomBottomNavigation
import eu.dralarex.dralarex.utils.PermissionsUtils
import eu.dralarex.dralarex.utils.TransactionUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_view
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.Response.access.AccessStatusConstants
import eu.dralarex.beparklibrary.models.project.MenuConstants

import javax.inject.Inject

class DashboardActivity : BaseActivity(), DashboardContract.View {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, which matches getArguments reading
         * nothing.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, DashboardActivity::class.java)
        }
    }

    override fun getArguments(intent: Intent) {}

    override fun getError(errorResponse: ErrorResponse) {}
    override fun getLayoutResId(): Int {
        return R.layout.activity_dashboard
    }

    override fun manageToolbar() {}

    /**
     * Assigned only in setCustomNavigation, and only when the navigation view is found. Reading it
     * otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var navigation: CustomBottomNavigation
    /**
     * The last fragment and tag put in the container, read back by onResume.
     */
    private var saveFragment: Fragment? = null
    private var saveFragmentTag: String? = null
    /**
     * Makes the single-access branch of getAccesses run its show or launch step once per activity
     * instance, even if accesses are reloaded.
     */
    private var alreadyAdded = false
    /**
     * Column count for CustomBottomNavigation, matching the three items added below.
     */
    private var numberColumn = 3

    @Inject
    lateinit var commonPresenter: CommonPresenter
    @Inject
    lateinit var presenter: DashboardContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()
        setContentView(getLayoutResId())
        // Must run before setViewContext, because presenter and commonPresenter are lateinit
        // injected fields.
        dralarexApplication.baseComponent.inject(this)
        setViewContext()
        setCustomNavigation()
        onClickEventOnParkingButton()

    }

    override fun setViewContext() {
        presenter.setDralarexApplication(this.dralarexApplication)
        presenter.takeView(this)
        // Starts an asynchronous load. The result comes back through this activity's getAccesses.
        presenter.getAccesses()
    }

    //Set up navigation with AccountFragment, ParkingFragment, HelpFragment
    private fun setCustomNavigation() {
        s_view(R.id.dashboard_bottom_navigation)?.let {
            navigation =
                CustomBottomNavigation(
                    it,
                    this,
                    numberColumn,
                    this
                )

            navigation.addItem(
                R.drawable.icon_profil_green,
                getString(R.string.navigation_account),
                true,
                MenuConstants.MENU_ITEM_ACCOUNT, R.color.dralarex_color_green
            )

            navigation.addItem(
                R.drawable.icon_access_white,
                getString(R.string.navigation_parkings),
                true, MenuConstants.MENU_ITEM_PARKINGS,
                R.color.dralarex_color_white
            )

            navigation.addItem(
                R.drawable.icon_circle_help_green,
                getString(R.string.navigation_help),
                true, MenuConstants.MENU_ITEM_HELP,
                R.color.dralarex_color_green
            )

        }
    }

    fun inactiveParkingButton() {
        s_imageView(R.id.dashboard_activity_parking_btn_id)?.let {
            it.setImageResource(R.drawable.parking_inactive)
        }
    }

    fun activeParkingButton() {
        s_imageView(R.id.dashboard_activity_parking_btn_id)?.let {
            it.setImageResource(R.drawable.parking_active)
        }
    }
    /**
     * On click, clears the navigation's selected look, refreshes its adapter, marks the parking
     * button active, and swaps a new SubscriptionFragment into the container. This reads
     * navigation, so it depends on setCustomNavigation having run.
     */
    fun onClickEventOnParkingButton(){
        s_imageView(R.id.dashboard_activity_parking_btn_id)?.let{
            it.setOnClickListener {
                //go to subscription
                navigation.resetImageAndText()
                navigation.getNavigationAdapter()?.apply {
                    this.notifyDataSetChanged()
                }

                activeParkingButton()
                replaceFragmentWitBackStack(SubscriptionFragment.newInstance(), SubscriptionFragment.TAG)
            }
        }


    }


    /**
     * Called by the presenter after it fills the shared accessList; a null list does nothing. With
     * 0 or 2+ accesses, a new SubscriptionFragment is added on every call. With exactly 1, it is
     * stored as accessGate, and only on the first call: a coming-soon access shows just the
     * fragment. Any other access launches SubscriptionAccessGateActivity and also adds the
     * fragment, which is visible on return.
     */
    override fun getAccesses() {
        //with a single access: if coming soon show SubscriptionFragment,
        //else open SubscriptionAccessGateActivity first,
        //then SubscriptionFragment after
        commonPresenter?.apply {
            accessList?.apply {
                if (size != 1) {
                    showFragment(
                        SubscriptionFragment.newInstance(),
                        SubscriptionFragment.TAG
                    )
                } else {
                    // Updated on every single-access call, even after alreadyAdded is set.
                    accessGate = this[0]
                    if (!alreadyAdded) {
                        alreadyAdded = true
                        if (this@apply[0].status == AccessStatusConstants.ACCESS_COMING_SOON) {
                            showFragment(
                                SubscriptionFragment.newInstance(),
                                SubscriptionFragment.TAG
                            )
                        } else {
                            startActivity(SubscriptionAccessGateActivity.newIntent(this@DashboardActivity))
                            showFragment(
                                SubscriptionFragment.newInstance(),
                                SubscriptionFragment.TAG
                            )
                        }

                    }

                }
            }
        }

    }

    /**
     * Adds the fragment on top of the container's content and records it on the back stack, so
     * back removes it.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        saveFragment = fragment
        saveFragmentTag = tag
        TransactionUtils.addFragmentWithBackStack(
            supportFragmentManager,
            fragment,
            R.id.dashboard_container_fragment,
            tag
        )
    }

    /**
     * Same as showFragment, except it replaces the container's current fragment instead of adding
     * over it.
     */
    fun replaceFragmentWitBackStack(fragment: Fragment, tag: String) {
        saveFragment = fragment
        saveFragmentTag = tag
        TransactionUtils.replaceFragmentWitBackStack(
            supportFragmentManager,
            fragment,
            R.id.dashboard_container_fragment,
            tag
        )
    }

    /**
     * Pops the back stack at most popTo times, only while the fragment list is non-empty; popTo of
     * 0 or less pops nothing because 1..popTo is empty.
     */
    fun popFragments(popTo: Int) {
        supportFragmentManager.fragments?.let {
            for (i in 1..popTo) {
                if (it.size > 0) {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts the saved fragment back only when one was recorded and it is not currently visible.
        // It clears fromParkingDetails first.
        if (saveFragment != null && saveFragmentTag != null && !saveFragment!!.isVisible) {
            commonPresenter?.apply {
                fromParkingDetails = false
            }
            TransactionUtils.replaceFragmentWitBackStack(
                supportFragmentManager,
                saveFragment!!,
                R.id.dashboard_container_fragment,
                saveFragmentTag!!
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling. Once the last fragment is popped, it closes every
        // activity in the task and ends the process.
        if (supportFragmentManager.fragments.size == 0) {
            finishAffinity()
            System.exit(0)
        }
    }

    override fun handleNetworkState(enable: Boolean) {
        // Ignores the enable value. It reloads accesses only when the container is still empty, so
        // content already shown is not added again.
        if (TransactionUtils.getFragmentByID(
                supportFragmentManager,
                R.id.dashboard_container_fragment
            ) == null
        ) {
            presenter?.getAccesses()
        }
    }

    override fun changeStatusBarColor() {

    }

    override fun onLogout(message: String) {
        logoutUser()
    }

    /**
     * Closes the dashboard before opening login, so back from login does not return here.
     */
    override fun logoutUser() {
        finish()
        startActivity(LoginActivity.newIntent(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val currentFragment = TransactionUtils.getFragmentByID(
            supportFragmentManager, R.id.dashboard_container_fragment
        )

        // Passes the result on only for the call-phone request code, and only when HelpFragment is
        // the container's current fragment; other results are not forwarded.
        if (requestCode == PermissionsUtils.REQUEST_CODE_CALL_PHONE && currentFragment is HelpFragment) {
            currentFragment.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }
}
