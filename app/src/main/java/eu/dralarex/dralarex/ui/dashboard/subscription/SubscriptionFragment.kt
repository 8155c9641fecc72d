/*
 * Shows the user's accesses as a sorted list, or an empty-state layout, with pull-to-refresh and a
 * button that opens a find-parking web page. The access list itself lives in the shared
 * CommonPresenter. A refresh asks SubscriptionPresenter to reload it, and the presenter then calls
 * refreshDatas, which re-reads the list, sorts it and hands it to the adapter. Setup runs in
 * onActivityCreated, where injection must finish before the views are built, because building them
 * already reads CommonPresenter. Tapping an item stores it in CommonPresenter.accessGate and opens
 * the access-gate screen from the host DashboardActivity.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseFragment
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.SubscriptionAccessGateActivity
import eu.dralarex.dralarex.ui.webview.WebViewActivity
import eu.dralarex.dralarex.utils.DeviceUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_recyclerView
import eu.dralarex.dralarex.utils.s_swipeRefreshLayout
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.dralarex.utils.s_view
import eu.dralarex.beparklibrary.models.Response.access.AccessInformation
import eu.dralarex.beparklibrary.models.comparators.CompareAccessInformation
import eu.dralarex.beparklibrary.models.project.LanguageConstants
import eu.dralarex.beparklibrary.models.project.ViewType
import javax.inject.Inject

class SubscriptionFragment : BaseFragment(), SubscriptionContract.View {

    /**
     * Set only when the host is a DashboardActivity and cleared on detach; item taps need it to
     * start the gate screen.
     */
    private var dashboardActivity: DashboardActivity? = null
    private var adapter: DralarexAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Second refresh layout, wrapping the empty state, so pulling to refresh also works while no
     * list is shown.
     */
    private var emptyListSwipeRefreshLayout: SwipeRefreshLayout? = null

    @Inject
    lateinit var presenter: SubscriptionContract.Presenter

    @Inject
    lateinit var commonPresenter: CommonPresenter

    /**
     * Sorted contents of CommonPresenter.accessList that are fed to the adapter; emptied and
     * refilled on each load.
     */
    private var datas: ArrayList<AccessInformation> = ArrayList()

    override fun getLayoutResId(): Int = R.layout.fragment_subscription

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DashboardActivity)
            dashboardActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerReceiversFromFragment()
        mangeToolbar()
        // Must run before mangeViews. Injection sets presenter and commonPresenter, and building
        // the list reads commonPresenter at once, so the lateinit access would throw if the order
        // were swapped.
        setPresenter()
        mangeViews()
    }

    /**
     * Location and network callbacks are left empty, here and below; this screen does not react to
     * them.
     */
    override fun getLocation(location: Location) {}

    override fun mangeToolbar() {
        // INVISIBLE hides the back button but keeps its space in the toolbar layout.
        s_imageView(R.id.dralarex_toolbar_back_button_id)?.visibility = View.INVISIBLE

        activity?.let {
            s_textView(R.id.dralarex_toolbar_title_id)?.text = it.getText(R.string.subscription_access_gate_view_title)
        }
    }

    override fun setPresenter() {
        mApplication.getBaseComponent().inject(this)
        presenter.setDralarexApplication(mApplication)
        presenter.takeView(this)
    }

    override fun mangeViews() {
        initializeRecyclerView()
        clickEventOnAddNewParkingBtn()

        // Both refresh layouts start the same reload, and refreshDatas later stops the spinners of
        // both.
        s_swipeRefreshLayout(resId = R.id.subscription_fragment_swipe_refresh_layout_id)?.let {
            swipeRefreshLayout = it
            it.setOnRefreshListener { presenter.getAccesses() }
        }

        s_swipeRefreshLayout(resId = R.id.subscription_swipe_refresh_layout_empty_list)?.let {
            emptyListSwipeRefreshLayout = it
            it.setOnRefreshListener { presenter.getAccesses() }
        }
    }

    override fun ready() {}

    private fun sortDatas() {
        // A null list leaves datas untouched. Otherwise sortedWith returns a new list ordered by
        // CompareAccessInformation, and that list replaces the contents of datas.
        commonPresenter.accessList?.let {
            val sortedList = it.sortedWith(CompareAccessInformation)
            datas.clear()
            datas.addAll(sortedList)
        }
    }

    private fun tryToGetAccessListFromCommonPresenter() {
        // Does nothing until both the recycler view and its adapter exist, so it only has an
        // effect once initializeRecyclerView has set them.
        recyclerView?.let { rv ->
            adapter?.let { ad ->

                commonPresenter.accessList.let {
                    // A list with items hides both empty-state views and shows the recycler; null
                    // or an empty list does the reverse. For example, a reload that returns zero
                    // accesses switches to the empty layout.
                    if (it != null && it.size > 0) {
                        s_view(resId = R.id.subscription_swipe_refresh_layout_empty_list)?.visibility = View.GONE
                        s_view(R.id.subscription_layout_id)?.visibility = View.GONE

                        rv.visibility = View.VISIBLE

                        sortDatas()
                        // The adapter works on the generic list item type
                        @Suppress("UNCHECKED_CAST")
                        ad.addItems(datas as ArrayList<ViewType>)

                    } else {
                        rv.visibility = View.GONE

                        s_view(R.id.subscription_layout_id)?.visibility = View.VISIBLE
                        s_view(resId = R.id.subscription_swipe_refresh_layout_empty_list)?.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    private fun initializeRecyclerView() {
        // The adapter and the layout manager need the activity as context, so with no activity
        // attached nothing is set up and no list is shown.
        s_recyclerView(resId = R.id.subscription_recycler_view)?.let { rv ->
            recyclerView = rv
            activity?.let {
                adapter = DralarexAdapter(it)

                recyclerView?.layoutManager = LinearLayoutManager(it)

                // Item taps are routed to clickEventOnAccessItem before the adapter is attached to
                // the recycler.
                adapter?.let { ad ->
                    ad.setAccessClickEvent { accessInformation -> clickEventOnAccessItem(accessInformation) }
                    recyclerView?.adapter = ad
                }

                // First display shows whatever CommonPresenter already holds, without asking the
                // presenter for a request.
                tryToGetAccessListFromCommonPresenter()
            }
        }
    }

    /**
     * Called by the presenter after a reload. Adapter and datas are both cleared first so items
     * are not added twice, then the list or the empty state is shown as on the first load;
     * spinners are stopped only when the adapter exists.
     */
    override fun refreshDatas() {
        adapter?.let {
            it.clearList()
            datas.clear()

            tryToGetAccessListFromCommonPresenter()

            swipeRefreshLayout?.isRefreshing = false
            emptyListSwipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun clickEventOnAccessItem(accessInformation: AccessInformation) {
        // newIntent receives only the context, so the chosen access reaches the gate screen only
        // through commonPresenter.accessGate; it is stored even when no DashboardActivity is
        // attached.
        commonPresenter.accessGate = accessInformation
        dashboardActivity?.let {
            val intent = SubscriptionAccessGateActivity.newIntent(it)
            it.startActivity(intent)
        }
    }

    private fun clickEventOnAddNewParkingBtn() {
        // Goes through the presenter, which calls back redirectToWebViewFindANewParking on this
        // view.
        s_textView(R.id.subscription_find_new_parking_id)?.setOnClickListener {
            presenter.gotToWebViewFindParking()
        }
    }

    companion object {

        @JvmStatic
        var TAG = "SubscriptionFragment"

        @JvmStatic
        fun newInstance(): SubscriptionFragment = SubscriptionFragment()
    }

    override fun redirectToWebViewFindANewParking() {
        // The lowercased short language code picks a base address, and the url_app_find_parking
        // string resource is appended to it.
        activity?.let { ac ->
            // Unsupported languages open an empty URL
            val urlToWebView = when (DeviceUtils.getCurrentLanguageShortFormat().toLowerCase()) {
                LanguageConstants.LANGUAGE_EN -> "https://www.parking-service.example/en/" + getString(R.string.url_app_find_parking)
                LanguageConstants.LANGUAGE_NL -> "https://www.parking-service.example/nl/" + getString(R.string.url_app_find_parking)
                LanguageConstants.LANGUAGE_FR -> "https://www.parking-service.example/fr/" + getString(R.string.url_app_find_parking)
                else -> ""
            }
            ac.startActivity(WebViewActivity.newIntent(ac, urlToWebView))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerReceiversFromFragment in onActivityCreated, tying the receivers to
        // the view's lifetime.
        unregisterReceiversFromFragment()
    }

    override fun onDetach() {
        super.onDetach()

        // Drops the activity reference so the fragment keeps no hold on a detached activity.
        dashboardActivity = null
    }

    override fun askPermissionLocation() {}

    override fun getSatatus() {}

    override fun handleNetworkStateFromFRagment(someState: Boolean) {}
}
