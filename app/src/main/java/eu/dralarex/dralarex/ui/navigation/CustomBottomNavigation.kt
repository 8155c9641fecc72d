/*
 * Builds a bottom navigation bar as a grid RecyclerView inside the given view, with `size`
 * columns. Items are added through addItem, and the adapter's click events come back to
 * onClickItem. A click first resets every item to its green icon and color, then turns the clicked
 * item white and asks the DashboardActivity to show the matching fragment. The three fragments are
 * created once in init and reused on every click, so `currentActivity` must be a DashboardActivity
 * or the casts throw ClassCastException.
 */
package eu.dralarex.dralarex.ui.navigation

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.dashboard.DashboardActivity
import eu.dralarex.dralarex.ui.dashboard.account.AccountFragment
import eu.dralarex.dralarex.ui.dashboard.help.HelpFragment
import eu.dralarex.dralarex.ui.dashboard.subscription.SubscriptionFragment
import eu.dralarex.beparklibrary.models.project.CustomBottomNavigationBar
import eu.dralarex.beparklibrary.models.project.MenuConstants
import eu.dralarex.beparklibrary.models.project.ViewType

class CustomBottomNavigation(
        val resource: View, val context: Context, val size: Int,
        val currentActivity: AppCompatActivity) {
    private var container: View? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DralarexAdapter? = null
    private var subscriptionFragment: SubscriptionFragment
    private var accountFragment: AccountFragment
    private var helpFragment: HelpFragment

    init {
        initializeRecyclerView()
        subscriptionFragment = SubscriptionFragment.newInstance()
        accountFragment = AccountFragment.newInstance()
        helpFragment = HelpFragment.newInstance()
    }

    /**
     * Looks up the RecyclerView inside `resource`. If that id is missing, recyclerView stays null
     * and the layout manager and click hook are never attached.
     */
    private fun initializeRecyclerView() {
        container = resource
        container?.let {
            recyclerView = it.findViewById(R.id.custom_bottom_navigation_bar_recycler_view)
        }
        adapter = DralarexAdapter(context)
        // Uses one row of `size` columns, so for example size 3 with three items shows all three
        // side by side.
        val gManager = GridLayoutManager(context, size)
        recyclerView?.apply {
            layoutManager = gManager
            adapter = this@CustomBottomNavigation.adapter
            // Sends taps from the adapter to onClickItem, which is the only path that updates the
            // item highlight.
            this@CustomBottomNavigation.adapter?.setCustomNavClickEvent({ customBottomNavigationBar -> onClickItem(customBottomNavigationBar) })
        }
    }

    /**
     * Items are appended in call order, and their position in the grid follows that order.
     */
    fun addItem(resId: Int, title: String, checked: Boolean, menu: Int, titleColorId: Int) {
        adapter?.addItem(CustomBottomNavigationBar(resId, title, checked, menu, titleColorId));
    }

    /**
     * The reset must run before the switch. Otherwise the previously selected item would stay
     * white next to the new one.
     */
    fun onClickItem(customBottomNavigationBar: CustomBottomNavigationBar) {
        resetImageAndText();
        when (customBottomNavigationBar.menu) {
            // The parking button is made active again here, after resetImageAndText has made it
            // inactive. Menus not listed here leave every item green and change no fragment.
            MenuConstants.MENU_ITEM_PARKINGS -> {
                (currentActivity as DashboardActivity).activeParkingButton()
                customBottomNavigationBar.resId = R.drawable.icon_access_white
                customBottomNavigationBar.titleColorId = R.color.dralarex_color_white
                (currentActivity as DashboardActivity).replaceFragmentWitBackStack(subscriptionFragment, SubscriptionFragment.TAG)
            }
            MenuConstants.MENU_ITEM_ACCOUNT -> {
                (currentActivity as DashboardActivity).replaceFragmentWitBackStack(accountFragment, AccountFragment.TAG)
                customBottomNavigationBar.resId = R.drawable.icon_profil_white
                customBottomNavigationBar.titleColorId = R.color.dralarex_color_white
            }
            MenuConstants.MENU_ITEM_HELP -> {
                (currentActivity as DashboardActivity).replaceFragmentWitBackStack(helpFragment, HelpFragment.TAG)
                customBottomNavigationBar.resId = R.drawable.icon_circle_help_white
                customBottomNavigationBar.titleColorId = R.color.dralarex_color_white
            }
        }
        // Needed because the item fields were changed in place, and the list only redraws after
        // this call.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Casts every adapter item to CustomBottomNavigationBar, so any other ViewType in the adapter
     * would throw. Items whose menu matches none of the cases keep their current icon and color.
     */
    fun resetImageAndText() {
        adapter?.let {
            (currentActivity as DashboardActivity).inactiveParkingButton()
            for (item: ViewType in it.getTheItems()) {
                val bnv = item as CustomBottomNavigationBar
                when (bnv.menu) {
                    MenuConstants.MENU_ITEM_PARKINGS -> {
                        bnv.resId = R.drawable.icon_access_green
                        bnv.titleColorId = R.color.dralarex_color_green
                    }
                    MenuConstants.MENU_ITEM_ACCOUNT -> {
                        bnv.resId = R.drawable.icon_profil_green
                        bnv.titleColorId = R.color.dralarex_color_green
                    }
                    MenuConstants.MENU_ITEM_HELP -> {
                        bnv.resId = R.drawable.icon_circle_help_green
                        bnv.titleColorId = R.color.dralarex_color_green
                    }
                }
            }
        }
    }

    /**
     * Exposes the same adapter instance, so outside changes to it show in this bar.
     */
    fun getNavigationAdapter() : DralarexAdapter? {
        return this.adapter;
    }

}
