/*
 * Runs the subscription gate screen. It fills the parking title, product label and address from
 * commonPresenter.accessGate, builds up to three gate buttons (car in, car out, pedestrian) and
 * shows the one-, two- or three-slot layout that matches their count. A tap stores the chosen
 * button, its view and its index, disables that view and enters tryToGetLocation, which checks
 * location permission, the location providers and connectivity before it shows a blocking progress
 * dialog. The request leaves from getLocation once a location is held, either at once or when the
 * observed location arrives, and goes to the injected presenter as openGateIn, openGateOut or
 * openByPedestrian with Float coordinates. The view callbacks openGateIn, openGateOut,
 * openGatePedestrian and messageError close the dialog and clear the selection, and onResume makes
 * the images tappable again.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.common.CommonPresenter
import eu.dralarex.dralarex.listeners.LocationListenerV2
import eu.dralarex.dralarex.ui.dashboard.help.problem.ProblemActivity
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.SubscriptionDetailsActivity
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.dralarex.ui.message.MessageActivity
import eu.dralarex.dralarex.ui.message.SAVActivity
import eu.dralarex.dralarex.utils.AppConstants
import eu.dralarex.dralarex.utils.DeviceUtils
import eu.dralarex.dralarex.utils.DimensionsUtils
import eu.dralarex.dralarex.utils.IntentUtils
import eu.dralarex.dralarex.utils.NetworkUtils
import eu.dralarex.dralarex.utils.PermissionsUtils
import eu.dralarex.dralarex.utils.SnackBarUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_relativeLayout
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.project.AccessGateButton
import eu.dralarex.beparklibrary.models.project.AccessGateButtonConstants
import eu.dralarex.beparklibrary.models.project.LanguageConstants
import eu.dralarex.beparklibrary.models.project.ProductTypeConstants

import javax.inject.Inject

/**
 * Acts both as the presenter's view, which receives gate results and errors, and as a
 * LocationListenerV2 registered with dralarexLocationListener in onCreate; the fields below carry
 * one gate request from the tap to its result.
 */
class SubscriptionAccessGateActivity : BaseActivity(), SubscriptionAccessGateContract.View,
    LocationListenerV2 {

    /**
     * Receives takeView(this) in setViewContext and the openGateIn, openGateOut and
     * openByPedestrian calls from getLocation; as a lateinit property it throws
     * UninitializedPropertyAccessException if read before injection.
     */
    @Inject
    lateinit var presenter: SubscriptionAccessGateContract.Presenter

    /**
     * Source of accessGate, which manageViews, handleGates and clickEventProblems read again each
     * time they run, so the screen reflects whatever it holds at the latest onStart or tap.
     */
    @Inject
    lateinit var commonPresenter: CommonPresenter

    /**
     * Read only in manageViews, where a y below 2076 selects the compact margins.
     */
    private lateinit var dimension: Point

    /**
     * The button picked by the latest tap; getLocation sends nothing while it is null, and
     * reEnableAcces clears it once a result or an error comes back.
     */
    private var currentAccessGateButton: AccessGateButton? = null
    /**
     * The tapped image, kept so that the cancel button of the method dialog, messageError and
     * onResume can make it clickable again; getLocation also requires it to be non-null.
     */
    private var currentView: View? = null
    /**
     * Position of the tapped slot in buttons; getLocation reads buttonId and primaryId through
     * buttons[currentButtonIndex], not through currentAccessGateButton, and reEnableAcces does not
     * reset it.
     */
    private var currentButtonIndex: Int = 0

    /**
     * Holds at most three buttons, in then out then pedestrian, each kind at most once.
     */
    private val buttons = ArrayList<AccessGateButton>()
    /**
     * Latest location delivered by the observer in observesLocation; it is null until the first
     * update, and while it is null tryToGetLocation only shows the dialog and waits.
     */
    private var theLocation: Location? = null
    /**
     * Set while a gate request waits for a location; cleared by getLocation.
     */
    private var askAccess = false
    /**
     * Set when the enable-location dialog was accepted; read and cleared in onResume.
     */
    private var askEnableGeoloc = false

    /**
     * Replaced by a fresh dialog on every manageViews run; tryToGetLocation shows it, and the
     * three open callbacks and messageError dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Injection comes before setViewContext, which uses the lateinit presenter. dimension is set
     * here because manageViews in onStart reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()
        // The layout must be set before manageToolbar and the later manageViews, whose lookups by
        // id run against it.
        setContentView(getLayoutResId())
        dralarexApplication.getBaseComponent().inject(this)
        // The observer is bound to this activity's lifecycle, so updates are delivered only while
        // it is started, and they stop once it is destroyed.
        observesLocation()
        // Registers this activity for the getLocation callback of LocationListenerV2, in addition
        // to the observer set up above.
        dralarexLocationListener.addListener(this)
        dimension = DimensionsUtils.getDimension(this)
        setViewContext()
        // Runs once per creation, unlike manageViews, which runs on every start.
        manageToolbar()
    }

    /**
     * manageViews runs on every start, so the layout, the button list and all click listeners are
     * rebuilt each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        manageViews()
    }

    /* OVERRIDE NECESSARY FUNCTION */
    override fun getLayoutResId(): Int {
        return R.layout.activity_subscription_access_detail_v2
    }

    /**
     * Left empty: connectivity is checked only at tap time, through NetworkUtils in
     * tryToGetLocation.
     */
    override fun handleNetworkState(enable: Boolean) {}

    /**
     * Hands the presenter the application and attaches this activity as its view; the result
     * callbacks openGateIn, openGateOut, openGatePedestrian and messageError belong to that view
     * contract.
     */
    override fun setViewContext() {
        if (presenter != null) {
            presenter.setDralarexApplication(dralarexApplication)
            presenter.takeView(this)
        }
    }

    /**
     * No extras are read; newIntent passes none.
     */
    override fun getArguments(intent: Intent) {}

    override fun changeStatusBarColor() {}

    private fun observesLocation() {
        // Every update replaces theLocation; while a gate request waits for a position
        // (askAccess), it retries the request.
        dralarexLocationListener.getObservedLocation().observe(this, Observer { location ->
            theLocation = location
            if (askAccess) {
                tryToGetLocation()
            }
        })
    }


    /**
     * Order matters here: the dialog is built first so that a tap can show it, and handleGates
     * must fill buttons before manageLayoutButtons counts them and binds the slot listeners.
     */
    private fun manageViews() {
        // 1. Create the progress dialog
        createProgressDialog()


        //2. Adapt the layout for small screens
        if (dimension.y < 2076) {
            // On the compact branch the three-button row's top margin drops to 1 pixel, since
            // layout margins are in pixels, and the single image gets the 30 dp margins set below.
            // When dimension.y is 2076 or more, the layout keeps the margins from its XML.
            val layoutThree =
                s_linearLayout(this, R.id.subscription_access_gate_layout_three_id)?.layoutParams as LinearLayout.LayoutParams
            layoutThree.topMargin = 1
            val layoutSingleButton = s_imageView(this, R.id.layout_single_button_only_id)
            layoutSingleButton?.apply {
                val scale = DeviceUtils.getDP(this@SubscriptionAccessGateActivity)

                // 30 dp converted to pixels with the device scale; at a scale of 3.0 this is 90
                // px, used for both the top and bottom margins.
                val pxTopMargin = (30 * scale).toInt()

                val layoutSingleButton =
                    this.layoutParams as RelativeLayout.LayoutParams
                layoutSingleButton.topMargin = pxTopMargin
                layoutSingleButton.bottomMargin = pxTopMargin

            }
        }


        // 2. Add les informations ...
        commonPresenter?.accessGate?.apply {
            // Only fr, en and nl set the title; for any other language the title is left as the
            // layout gave it.
            when (DeviceUtils.getCurrentLanguageShortFormat()) {
                // Each case writes the name in the matching language; when that name is null,
                // setText leaves the title empty.
                LanguageConstants.LANGUAGE_FR -> s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_title_id)?.setText(
                    parkingName?.fr
                )
                LanguageConstants.LANGUAGE_EN -> s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_title_id)?.setText(
                    parkingName?.en
                )
                LanguageConstants.LANGUAGE_NL -> s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_title_id)?.setText(
                    parkingName?.nl
                )
            }

            productType?.apply {
                // Known product codes map to localized labels; any other code is shown as its raw
                // text.
                when (this) {
                    ProductTypeConstants.TYPE_NIGHT -> s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_abonnement_type_id)?.setText(
                        getString(R.string.access_gate_schedule_night)
                    )
                    ProductTypeConstants.TYPE_DAY -> s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_abonnement_type_id)?.setText(
                        getString(R.string.access_gate_schedule_day)
                    )
                    ProductTypeConstants.TYPE_H24 -> s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_abonnement_type_id)?.setText(
                        getString(R.string.access_gate_schedule_h24)
                    )
                    else -> {
                        // Here this is the product code itself, shown unchanged as the label.
                        s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_abonnement_type_id)?.setText(
                            this
                        )
                    }
                }
            }
            // Writes street and number on the first line, then zip code and city on a second line
            // that starts with a space; for example, street A, number 5, zip 1000 and city B give
            // "A, 5 " and then " 1000 B".
            s_textView(this@SubscriptionAccessGateActivity, R.id.activity_access_gate_address_id)?.apply {
                this.setText("${address?.street}, ${address?.number} \n ${address?.zipCode} ${address?.city}")
            }
        }


        // Must run before manageLayoutButtons, which sizes and fills the layouts from buttons.
        handleGates()

        manageLayoutButtons()

        // These three listeners are set again on every start; setOnClickListener replaces the
        // previous one, so a tap never fires twice.
        clickEventOnUtilsInformation()
        clickEventProblems()
        onClickEventOnSchedule()
    }

    /**
     * Built anew on each manageViews call, with the spinner tinted blue.
     */
    private fun createProgressDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.layout_dralarex_simple_progress_dialog, null)
        val spinner = dialogView.findViewById<ProgressBar>(R.id.layout_dralarex_loading_id)
        // MULTIPLY blends the spinner drawable with the blue colour, which tints it but keeps its
        // shape.
        spinner.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.dralarex_color_blue),
            android.graphics.PorterDuff.Mode.MULTIPLY
        )
        builder.setView(dialogView)
        progressDialog = builder.create()
        progressDialog?.setCancelable(false)
    }

    private fun onClickEventOnSchedule() {
        s_linearLayout(this, R.id.access_gate_activity_schedule)?.setOnClickListener {
            // The true flag is the only difference from the info link in
            // clickEventOnUtilsInformation.
            startActivity(SubscriptionDetailsActivity.newIntent(this, true))
        }
    }

    /**
     * Rebuilds buttons from the access gate's in, out and pedestrian lists, in that order, with
     * buttonId 1, 2 and 3. manageViews runs on every onStart, so the list is cleared first and
     * buttons never pile up.
     */
    private fun handleGates() {
        if (commonPresenter != null) {
            commonPresenter?.accessGate?.apply {
                // buttons.clear sits inside the gates check, so when accessGate or gates is null,
                // the list built on an earlier start is kept and shown again.
                this.gates?.apply {
                    buttons.clear()

                    // Shared by the three blocks and overwritten by each; a block adds a button
                    // only after it finds a non-null primary, so the id passed to AccessGateButton
                    // is always that block's own.
                    var accessGateId: Int? = null

                    this.inList?.apply {
                        var isAccessGatePresent = false
                        // Takes the first entry whose primary is non-null; later entries are read
                        // but no longer change accessGateId. A list that is empty or holds only
                        // null primaries adds no button.
                        for (i in 0 until this.size) {
                            if (!isAccessGatePresent) {
                                // Worked case: primaries [null, 7, 9] set accessGateId to null and
                                // keep the flag false at i = 0, set 7 and the flag at i = 1, and
                                // skip i = 2, so the button carries 7.
                                accessGateId = this[i].primary
                                isAccessGatePresent = (this[i].primary != null)
                            }
                        }
                        if (isAccessGatePresent) {
                            // The car-in button uses icon_car and the ENTER_CAR id; when present
                            // it is always first in the list, so it takes the first slot.
                            buttons.add(
                                AccessGateButton(
                                    R.drawable.icon_car,
                                    getString(R.string.access_gate_in_car_one),
                                    getString(R.string.access_gate_car_two),
                                    false,
                                    AccessGateButtonConstants.ACCESS_GATE_BUTTON_ENTER_CAR,
                                    accessGateId!!
                                )
                            )
                        }
                    }
                    // Same first-non-null rule as the in list; this button follows the in button,
                    // or comes first when the in list produced none.
                    this.out?.apply {
                        var isAccessGatePresent = false
                        for (i in 0 until this.size) {
                            if (!isAccessGatePresent) {
                                accessGateId = this[i].primary
                                isAccessGatePresent = (this[i].primary != null)
                            }
                        }
                        if (isAccessGatePresent) {
                            buttons.add(
                                AccessGateButton(
                                    R.drawable.icon_car,
                                    getString(R.string.access_gate_out_car_one),
                                    getString(R.string.access_gate_car_two),
                                    false,
                                    AccessGateButtonConstants.ACCESS_GATE_BUTTON_OUT_CAR,
                                    accessGateId!!
                                )
                            )
                        }
                    }
                    // The pedestrian button is built with an extra third text and icon_pieton, and
                    // when present it is always last in the list.
                    this.pedestrian?.apply {
                        var isAccessGatePresent = false
                        for (i in 0 until this.size) {
                            if (!isAccessGatePresent) {
                                accessGateId = this[i].primary
                                isAccessGatePresent = (this[i].primary != null)
                            }
                        }
                        if (isAccessGatePresent) {
                            buttons.add(
                                AccessGateButton(
                                    R.drawable.icon_pieton,
                                    getString(R.string.access_gate_pedestrian_one),
                                    getString(R.string.access_gate_pedestrian_two),
                                    getString(R.string.access_gate_pedestrian_three),
                                    false,
                                    AccessGateButtonConstants.ACCESS_GATE_BUTTON_PEDESTRIAN,
                                    accessGateId!!
                                )
                            )
                        }
                    }
                }

            }
        }
    }


    private fun manageLayoutButtons() {
        // All three layouts are hidden first, so a layout shown on an earlier start does not stay
        // visible after the count changes.
        s_relativeLayout(this, R.id.subscription_access_gate_layout_single_id)?.visibility =
            View.GONE
        s_linearLayout(this, R.id.subscription_access_gate_layout_two_id)?.visibility = View.GONE
        s_linearLayout(this, R.id.subscription_access_gate_layout_three_id)?.visibility = View.GONE

        // With zero buttons, or more than three, all three layouts stay hidden.
        when (buttons.size) {
            1 -> {
                s_relativeLayout(
                    this,
                    R.id.subscription_access_gate_layout_single_id
                )?.visibility = View.VISIBLE
            }
            2 -> {
                s_linearLayout(this, R.id.subscription_access_gate_layout_two_id)?.visibility =
                    View.VISIBLE
            }
            3 -> {
                s_linearLayout(this, R.id.subscription_access_gate_layout_three_id)?.visibility =
                    View.VISIBLE
            }
        }

        // A button's slot comes from its position in buttons and its picture from buttonId. The
        // click listeners read buttons by the same position, so the order set in handleGates
        // decides which gate each slot opens.
        buttons.forEachIndexed { index, button ->
            when (button.buttonId) {
                // Example: buttons [out, pedestrian] show the two-slot layout, with
                // img_parking_out_car on the first image and img_parking_pedestrian on the second;
                // the same slot rules repeat below for each kind.
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_ENTER_CAR -> {
                    //ENTRY
                    when (buttons.size) {
                        // With one button the index is always 0, so only the single image is used.
                        1 -> {
                            //ONLY
                            s_imageView(this, R.id.layout_single_button_only_id)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.img_parking_in_car
                                )
                            )
                        }
                        // The index can only be 0 or 1 here, matching the first and second images
                        // of the two-slot layout.
                        2 -> {
                            if (index == 0) {
                                s_imageView(this, R.id.layout_two_buttons_first_id)?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.img_parking_in_car
                                    )
                                )
                            } else if (index == 1) {
                                s_imageView(this, R.id.layout_two_buttons_second_id)?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.img_parking_in_car
                                    )
                                )
                            }
                        }
                        // Indices 0, 1 and 2 map to the first, second and third images of the
                        // three-slot layout.
                        3 -> {
                            when (index) {
                                0 -> {
                                    s_imageView(this, R.id.layout_three_buttons_first_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_in_car
                                        )
                                    )
                                }
                                1 -> {
                                    s_imageView(this, R.id.layout_three_buttons_second_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_in_car
                                        )
                                    )
                                }
                                2 -> {
                                    s_imageView(this, R.id.layout_three_buttons_third_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_in_car
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Same slot mapping as the entry case, with the out-car picture.
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_OUT_CAR -> {
                    //EXIT
                    when (buttons.size) {
                        1 -> {
                            //ONLY
                            s_imageView(this, R.id.layout_single_button_only_id)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.img_parking_out_car
                                )
                            )
                        }
                        2 -> {
                            if (index == 0) {
                                s_imageView(this, R.id.layout_two_buttons_first_id)?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.img_parking_out_car
                                    )
                                )
                            } else if (index == 1) {
                                s_imageView(this, R.id.layout_two_buttons_second_id)?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.img_parking_out_car
                                    )
                                )
                            }
                        }
                        3 -> {
                            when (index) {
                                0 -> {
                                    s_imageView(this, R.id.layout_three_buttons_first_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_out_car
                                        )
                                    )
                                }
                                1 -> {
                                    s_imageView(this, R.id.layout_three_buttons_second_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_out_car
                                        )
                                    )
                                }
                                2 -> {
                                    s_imageView(this, R.id.layout_three_buttons_third_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_out_car
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // Same slot mapping again, with the pedestrian picture.
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_PEDESTRIAN -> {
                    //PEDESTRIAN
                    when (buttons.size) {
                        1 -> {
                            //Only
                            s_imageView(this, R.id.layout_single_button_only_id)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.img_parking_pedestrian
                                )
                            )
                        }
                        2 -> {
                            if (index == 0) {
                                s_imageView(this, R.id.layout_two_buttons_first_id)?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.img_parking_pedestrian
                                    )
                                )
                            } else if (index == 1) {
                                s_imageView(this, R.id.layout_two_buttons_second_id)?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.drawable.img_parking_pedestrian
                                    )
                                )
                            }
                        }
                        3 -> {
                            when (index) {
                                0 -> {
                                    s_imageView(this, R.id.layout_three_buttons_first_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_pedestrian
                                        )
                                    )
                                }
                                1 -> {
                                    s_imageView(this, R.id.layout_three_buttons_second_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_pedestrian
                                        )
                                    )
                                }
                                2 -> {
                                    s_imageView(this, R.id.layout_three_buttons_third_id)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.img_parking_pedestrian
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }


        }

        // Listeners are bound for all three layouts whatever the count. Only the visible layout
        // can be tapped, because views set to GONE receive no touches, so buttons[1] or buttons[2]
        // are read only when that many buttons exist.
        clickEventOnLayoutSingleButton()
        clickEventOnLayoutTwoButtons()
        clickEventOnLayoutThreeButtons()
    }

    private fun clickEventOnLayoutSingleButton() {
        // The tapped view is made unclickable so a second tap cannot send a second request;
        // onResume and messageError make it clickable again.
        s_imageView(this, R.id.layout_single_button_only_id)?.setOnClickListener { view ->
            currentAccessGateButton = buttons[0]
            currentView = view
            currentButtonIndex = 0
            view.isClickable = false
            tryToGetLocation()
        }
    }

    /**
     * Same pattern as the single button, using slots 0 and 1 of buttons.
     */
    private fun clickEventOnLayoutTwoButtons() {
        s_imageView(this, R.id.layout_two_buttons_first_id)?.setOnClickListener { view ->
            currentAccessGateButton = buttons[0]
            currentView = view
            currentButtonIndex = 0
            view.isClickable = false
            tryToGetLocation()
        }


        s_imageView(this, R.id.layout_two_buttons_second_id)?.setOnClickListener { view ->
            currentAccessGateButton = buttons[1]
            currentView = view
            currentButtonIndex = 1
            view.isClickable = false
            tryToGetLocation()
        }
    }

    /**
     * Same pattern again, using slots 0, 1 and 2 of buttons.
     */
    private fun clickEventOnLayoutThreeButtons() {

        s_imageView(this, R.id.layout_three_buttons_first_id)?.setOnClickListener { view ->
            currentAccessGateButton = buttons[0]
            currentView = view
            currentButtonIndex = 0
            view.isClickable = false
            tryToGetLocation()
        }

        s_imageView(this, R.id.layout_three_buttons_second_id)?.setOnClickListener { view ->
            currentAccessGateButton = buttons[1]
            currentView = view
            currentButtonIndex = 1
            view.isClickable = false
            tryToGetLocation()
        }

        s_imageView(this, R.id.layout_three_buttons_third_id)?.setOnClickListener { view ->
            currentAccessGateButton = buttons[2]
            currentView = view
            currentButtonIndex = 2
            view.isClickable = false
            tryToGetLocation()
        }
    }

    /**
     * Reached from several places: a click, each location update while askAccess is set, a
     * permission grant, the result for request 52, and onResume after the enable-location dialog.
     * Each path ends in a dialog, another screen, or a gate request.
     */
    private fun tryToGetLocation() {

        // Without location permission the flow stops here and resumes from
        // onRequestPermissionsResult once permission is granted.
        if (PermissionsUtils.checkPermissionLocation(this)) {
            //WE CHECK THE SIGNAL
            if (dralarexLocationListener.getLocationManager() != null && !dralarexLocationListener.getLocationManager()!!.isProviderEnabled(
                    LocationManager.GPS_PROVIDER) && !dralarexLocationListener.getLocationManager()!!.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER)) {
                // Shown when a location manager exists and both the GPS and network providers are
                // off. Only the positive button sets askEnableGeoloc, so onResume retries only
                // after the user took that path; closing the dialog any other way leaves the flag
                // false.
                AlertDialog.Builder(this).setMessage(getString(R.string.access_gate_ask_loc))
                    .setPositiveButton(getString(R.string.general_enable_location),
                        DialogInterface.OnClickListener { dialog, _ ->
                            askEnableGeoloc = true
                            IntentUtils.getIntentGPS(this)
                            dialog?.dismiss()
                        }).show()
            } else {
                // A null answer is treated as no connection and opens SAVActivity instead of
                // trying the gate.
                if (NetworkUtils.determineInternetConnection(this) != null) {
                    //WE CHECK THE COMPATIBILITAE
                    if (dralarexLocationListener.getLocationManager()!!.isProviderEnabled(
                            LocationManager.NETWORK_PROVIDER)
                    ) {
                        // askAccess stays set until getLocation sends the request, so if no
                        // location is known yet the location observer calls back here when one
                        // arrives.
                        askAccess = true
                        // The dialog cannot be cancelled; it closes only through openGateIn,
                        // openGateOut, openGatePedestrian or messageError.
                        progressDialog?.show()
                        // With a location already held, the request leaves at once; getLocation
                        // still re-checks askAccess, the selection and theLocation before it
                        // sends.
                        if (theLocation != null) {
                            getLocation(theLocation!!)
                        }
                    } else {

                        // Reached when the network provider is off, even if GPS is on: only the
                        // network provider lets the request go ahead, so the user is asked about
                        // the location method instead.
                        val methodDialog = AlertDialog.Builder(this)
                            .setMessage(getString(R.string.general_method_location))
                            .setCancelable(false)
                            .setNegativeButton(getString(R.string.general_cancel),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog?.dismiss()
                                    // Cancel makes the tapped image clickable again but keeps the
                                    // selection; OK only opens settings through
                                    // IntentUtils.getIntentGPS and, unlike the first dialog, does
                                    // not set askEnableGeoloc.
                                    currentView?.isClickable = true
                                })
                            .setPositiveButton(getString(R.string.general_button_ok),
                                DialogInterface.OnClickListener { _, _ ->
                                    IntentUtils.getIntentGPS(this)
                                }).show()
                        // Both buttons are recoloured after show(), since getButton returns the
                        // buttons only once the dialog is shown.
                        methodDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(this,
                                R.color.dralarex_color_blue))
                        methodDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(this,
                                R.color.dralarex_color_blue))
                    }
                } else {
                    startActivity(SAVActivity.newIntent(this))
                }
            }
        } else {
            // Asks for permission; the gate request does not go ahead until a grant arrives in
            // onRequestPermissionsResult.
            PermissionsUtils.askPermissionLocation(this)
        }
    }

    /**
     * Sends the request only while a button, its view and a location are all held. The request
     * uses theLocation, not the location argument, and clears askAccess so later location updates
     * do not send it again.
     */
    override fun getLocation(location: Location) {
        if (askAccess && currentAccessGateButton != null && currentView != null && theLocation != null) {
            askAccess = false
            // The kind of request comes from the buttonId of buttons[currentButtonIndex], and each
            // of the three constants maps to one presenter call.
            when (buttons[currentButtonIndex].buttonId) {
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_ENTER_CAR -> {
                    if (presenter != null) {
                        // Coordinates are cut to Float, which keeps about 7 significant digits.
                        // Near 50 degrees the step between values is 2^-18, about 0.0000038
                        // degrees, or roughly 0.4 m of latitude.
                        presenter.openGateIn(buttons[currentButtonIndex].primaryId!!,
                            theLocation?.latitude!!.toFloat(),
                            theLocation?.longitude!!.toFloat())
                    }
                }
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_OUT_CAR -> {
                    if (presenter != null) {
                        // Exit gates use openGateOut, with the same primaryId lookup and Float
                        // coordinates.
                        presenter.openGateOut(buttons[currentButtonIndex].primaryId!!,
                            theLocation?.latitude!!.toFloat(),
                            theLocation?.longitude!!.toFloat())
                    }
                }
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_PEDESTRIAN -> {
                    if (presenter != null) {
                        // Pedestrian gates go through openByPedestrian, with the same Float
                        // coordinates as the car calls.
                        presenter.openByPedestrian(buttons[currentButtonIndex].primaryId!!,
                            theLocation?.latitude!!.toFloat(),
                            theLocation?.longitude!!.toFloat())
                    }
                }
            }
        }
    }


    private fun clickEventOnUtilsInformation() {
        // Opens the details screen without the flag that the schedule link passes.
        s_textView(this, R.id.subscription_access_gate_utils_infos)?.setOnClickListener {
            startActivity(
                SubscriptionDetailsActivity.newIntent(
                    this
                ))
        }
    }

    private fun clickEventProblems() {
        s_textView(this, R.id.subscription_access_gate_problem)?.setOnClickListener {
            // Stays empty when there is no access gate, the language is not fr, en or nl, or the
            // parking has no name in it.
            var parkingName = ""
            if (commonPresenter != null) {
                commonPresenter?.accessGate?.apply {
                    when (DeviceUtils.getCurrentLanguageShortFormat()) {
                        LanguageConstants.LANGUAGE_FR -> {
                            parkingName = this.parkingName?.fr ?: ""
                        }
                        LanguageConstants.LANGUAGE_EN -> {
                            parkingName = this.parkingName?.en ?: ""
                        }
                        LanguageConstants.LANGUAGE_NL -> {
                            parkingName = this.parkingName?.nl ?: ""
                        }
                    }
                }
            }
            startActivity(ProblemActivity.newIntent(this, parkingName))
        }


    }

    /**
     * Sets the toolbar title and makes the back image finish the activity.
     */
    override fun manageToolbar() {
        s_textView(this, R.id.dralarex_toolbar_title_id)?.text =
            getString(R.string.subscription_access_gate_toolbar_title)

        s_imageView(this, R.id.dralarex_toolbar_back_button_id)?.setOnClickListener {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionsUtils.REQUEST_CODE_LOCATION) {
            // Location is started and the request retried only when the first two results are both
            // granted.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Location is started through the application before the retry, which re-runs
                // every check in tryToGetLocation, beginning with the permission check.
                mApplication.startLocation()
                tryToGetLocation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the result for request 52, retries only if the network provider is now on.
        if (requestCode == AppConstants.REQUEST_CODE_ASK_GPS) {
            // resultCode is not read; only whether the network provider is on now decides the
            // retry, so returning with GPS alone switched on does nothing.
            if (dralarexLocationListener.getLocationManager()!!.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER)
            ) {
                tryToGetLocation()
            }
        }
    }

    /**
     * The value passed to MessageActivity matches the buttonId of the gate kind: 1 in, 2 out, 3
     * pedestrian.
     */
    override fun openGateIn() {
        progressDialog?.dismiss()
        // Clears the selection so that a later location update cannot send again; the tapped image
        // stays unclickable until onResume, which runs when the user comes back from
        // MessageActivity.
        reEnableAcces()
        startActivity(MessageActivity.newIntent(this, MessageActivity.PARKING_OPEN_GATE_IN))
    }

    /**
     * Same steps as openGateIn, ending in the gate-out message.
     */
    override fun openGateOut() {
        progressDialog?.dismiss()
        reEnableAcces()
        startActivity(MessageActivity.newIntent(this, MessageActivity.PARKING_OPEN_GATE_OUT))
    }

    /**
     * Same steps again, ending in the pedestrian message.
     */
    override fun openGatePedestrian() {
        progressDialog?.dismiss()
        reEnableAcces()
        startActivity(MessageActivity.newIntent(this, MessageActivity.PARKING_OPEN_PEDESTRIAN))
    }

    /**
     * The view, the dialog and the selection are reset through handler, while the snackbar is shown
     * at once on the info text, for 5000 ms.
     */
    override fun messageError(message: String) {
        handler.post {
            // currentView is made clickable before reEnableAcces nulls it; swapping these two
            // lines would leave the tapped image disabled until onResume.
            currentView?.isClickable = true
            progressDialog?.dismiss()
            reEnableAcces()
        }
        // The snackbar is anchored on the info text; when that view is not found, no message
        // appears, though the posted reset above still runs.
        s_textView(this, R.id.subscription_access_gate_utils_infos)?.apply {
            Snackbar.make(this, message, SnackBarUtils.TIME_5_SEC).show()
        }

    }

    /**
     * Clears the pending selection, so getLocation will not send a request that has already
     * finished.
     */
    private fun reEnableAcces() {
        currentView = null
        // currentButtonIndex and askAccess are left unchanged; the next tap sets the index again.
        currentAccessGateButton = null
    }

    /**
     * Re-enables all six gate images, since each click disables its own.
     */
    override fun onResume() {
        super.onResume()
        // The six ids cover every slot of the three layouts, hidden ones included.
        s_imageView(this, R.id.layout_single_button_only_id)?.isClickable = true
        s_imageView(this, R.id.layout_two_buttons_first_id)?.isClickable = true
        s_imageView(this, R.id.layout_two_buttons_second_id)?.isClickable = true
        s_imageView(this, R.id.layout_three_buttons_first_id)?.isClickable = true
        s_imageView(this, R.id.layout_three_buttons_second_id)?.isClickable = true
        s_imageView(this, R.id.layout_three_buttons_third_id)?.isClickable = true
        currentView?.isClickable = true


        // Retries after the user returns from the enable-location dialog, but only if a button
        // selection is still pending.
        if (askEnableGeoloc) {
            askEnableGeoloc = false
            if (currentView != null && currentAccessGateButton != null) {
                tryToGetLocation()
            }
        }
    }

    /**
     * The message is not used; the user is logged out at once.
     */
    override fun onLogout(message: String) {
        logoutUser()
    }

    /**
     * Closes this screen before opening login, so going back from login does not return here.
     */
    override fun logoutUser() {
        finish()
        startActivity(LoginActivity.newIntent(this))
    }

    /**
     * Left empty, so an ErrorResponse reported here changes nothing on screen; messageError is the
     * path that resets the dialog and the tapped image.
     */
    override fun getError(errorResponse: ErrorResponse) {
    }


    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            // Carries no extras, matching the empty getArguments.
            return Intent(context, SubscriptionAccessGateActivity::class.java)
        }
    }

    /**
     * Created with the looper of the thread that builds the activity, so posted work runs on that
     * thread.
     */
    val handler: Handler = Handler()

}
