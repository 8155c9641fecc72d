/*
 * Shows the parking details for the current access gate as a scrolling list. On creation the
 * activity injects its presenters, reads an optional scroll flag, wires the back button and asks
 * the presenter for details. The presenter calls back into getDetail, which fills one adapter with
 * a header, the access descriptions and the gate's opening hours, and may then jump to the last
 * row. Logout closes the screen and opens the login screen.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.dralarex.utils.DeviceUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_recyclerView
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.Response.ParkingGeneral
import eu.dralarex.beparklibrary.models.project.ItemSeparationRecyclerView
import eu.dralarex.beparklibrary.models.project.LanguageConstants
import eu.dralarex.beparklibrary.models.project.ParkingDetailItemToolbar
import eu.dralarex.beparklibrary.models.project.ParkingDetailItems
import javax.inject.Inject

class SubscriptionDetailsActivity : BaseActivity(), SubscriptionDetailsContract.View {

    @Inject
    lateinit var presenter: SubscriptionDetailsContract.Presenter
    @Inject
    lateinit var commonPresenter: CommonPresenter
    /**
     * Null when the intent carried no scroll extra; only true makes initializeView scroll to the
     * last row.
     */
    private var canScroll: Boolean? = null
    private var recyclerView: RecyclerView? = null
    /**
     * A new adapter is built on each initializeView call, so a repeated getDetail shows a fresh
     * list instead of adding to the old one.
     */
    lateinit var adapter: DralarexAdapter

    companion object {

        private const val KEY_SCROLL_VIEW = "key_scroll"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SubscriptionDetailsActivity::class.java)
        }

        @JvmStatic
        fun newIntent(context: Context, scroll: Boolean): Intent {
            val intent = Intent(context, SubscriptionDetailsActivity::class.java)
            intent.putExtra(KEY_SCROLL_VIEW, scroll)
            return intent
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_subscription_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setViewContext, which uses the injected presenter.
        dralarexApplication.baseComponent.inject(this)
        getArguments(intent)
        applyTransparentStatusBar()
        // The layout must be set before manageToolbar and initializeView look up views by id.
        setContentView(getLayoutResId())
        manageToolbar()
        setViewContext()
    }

    override fun getArguments(intent: Intent) {
        if (intent.hasExtra(KEY_SCROLL_VIEW))
            canScroll = intent.getBooleanExtra(KEY_SCROLL_VIEW, false)
    }

    override fun setViewContext() {
        presenter.setDralarexApplication(dralarexApplication)
        // The view is attached before getDetails so the presenter has a view to deliver the result
        // to.
        presenter.takeView(this)
        presenter.getDetails()
    }

    override fun manageToolbar() {
        s_imageView(this, R.id.simple_toolbar_back_button)?.run {
            setOnClickListener { finish() }
        }
    }

    override fun getDetail(parkingGeneral: ParkingGeneral) {
        initializeView(parkingGeneral)
    }

    private fun initializeView(parkingGeneral: ParkingGeneral) {
        s_recyclerView(this, R.id.subscription_details_recycler_view_id)?.run {
            recyclerView = this
            // Inside run, a bare adapter means the RecyclerView's own property, so the activity
            // field is qualified here and below.
            this@SubscriptionDetailsActivity.adapter = DralarexAdapter(this@SubscriptionDetailsActivity)
            val name: String
            when (DeviceUtils.getCurrentLanguageShortFormat()) {
                LanguageConstants.LANGUAGE_NL -> name = parkingGeneral.parkingName?.nl ?: ""
                LanguageConstants.LANGUAGE_EN -> name = parkingGeneral.parkingName?.en ?: ""
                LanguageConstants.LANGUAGE_FR -> name = parkingGeneral.parkingName?.fr ?: ""
                else -> {
                    // Any other language, or a missing name, gets an empty parking name.
                    name = ""
                }
            }
            // Stays empty when there is no address; for street Main, number 5, zip 1000 and city
            // Town it reads "Main, 5" on one line and "1000 Town" on the next.
            var address = ""
            parkingGeneral.address?.run {
                address =
                    street + ", " + this.number + "\n" + zipCode + " " + city
            }
            // The header row with name, address and picture is added only when the identity
            // picture has a URL; otherwise the list starts with the entrance row.
            parkingGeneral.parkingPictures?.run {
                identity?.run {
                    url?.let {
                        this@SubscriptionDetailsActivity.adapter?.addItem(ParkingDetailItemToolbar(name, address, it))
                    }
                }
            }
            // With access descriptions present, rows come in a fixed order: entrance, spot,
            // pedestrian, exit and schedule, with a separator row between each pair. Without them
            // none of these rows are added, including the schedule.
            parkingGeneral.accessDescriptions?.run {
                this@SubscriptionDetailsActivity.adapter?.addItem(
                    ParkingDetailItems(
                        R.drawable.icon_detail_entrance,
                        getString(R.string.parking_details_entrance),
                        entrance!!
                    )
                )
                this@SubscriptionDetailsActivity.adapter?.addItem(ItemSeparationRecyclerView())
                this@SubscriptionDetailsActivity.adapter?.addItem(
                    ParkingDetailItems(
                        R.drawable.icon_detail_where_park,
                        getString(R.string.parking_details_where),
                        spot!!
                    )
                )
                this@SubscriptionDetailsActivity.adapter?.addItem(ItemSeparationRecyclerView())
                this@SubscriptionDetailsActivity.adapter?.addItem(
                    ParkingDetailItems(
                        R.drawable.icon_detail_pedestrian,
                        getString(R.string.parking_details_pedestrian),
                        pedestrian!!
                    )
                )
                this@SubscriptionDetailsActivity.adapter?.run {
                    addItem(ItemSeparationRecyclerView())
                    addItem(
                        ParkingDetailItems(
                            R.drawable.icon_detail_out,
                            getString(R.string.parking_details_out),
                            exit!!
                        )
                    )
                    addItem(ItemSeparationRecyclerView())
                    // The schedule comes from the shared access gate, not from parkingGeneral, and
                    // map is used only to append text. For day Mon with ranges 08:00–12:00 and
                    // 13:00–17:00 the text becomes "Mon from 08:00 to 12:00 \nfrom 13:00 to 17:00
                    // \n". With no gate or no hours the row is empty.
                    var schedule = ""
                    commonPresenter?.accessGate?.run {
                         accessHours?.map {
                            schedule += it?.day + " "
                            it?.hours?.map {
                                schedule += "from " + it?.from + " to " + it?.to + " \n"
                            }
                         }
                    }
                    addItem(
                        ParkingDetailItems(
                            R.drawable.icon_detail_schedule,
                            getString(R.string.parking_details_schedule),
                            schedule
                        )
                    )
                }

            }
            layoutManager = LinearLayoutManager(this@SubscriptionDetailsActivity)
            // Back clicks reported by the adapter close the screen, as the toolbar button does.
            this@SubscriptionDetailsActivity.adapter.setOnClickEventOnBackButton { clickEventOnBackButton() }
            adapter = this@SubscriptionDetailsActivity.adapter
            // coerceAtLeast(0) keeps the target at 0 for an empty list, where itemCount - 1 would
            // be -1.
            if (canScroll == true)
                (layoutManager as LinearLayoutManager).scrollToPosition((this@SubscriptionDetailsActivity.adapter.itemCount - 1).coerceAtLeast(0))
        }
    }

    private fun clickEventOnBackButton() {
        finish()
    }

    /**
     * Network changes, status bar colour and errors have no effect on this screen.
     */
    override fun handleNetworkState(enable: Boolean) {}

    /**
     * The message is not used; logout always leads to the login screen.
     */
    override fun onLogout(message: String) {
        logoutUser()
    }

    /**
     * This screen is finished before login starts, so going back from login does not return here.
     */
    override fun logoutUser() {
        finish()
        startActivity(LoginActivity.newIntent(this))
    }

    override fun changeStatusBarColor() {}

    override fun getError(errorResponse: ErrorResponse) {}

}
