/*
 * Lets the user edit either the phone numbers or the plates stored on their account, chosen by an
 * int extra read into `edition`. `onCreate` injects dependencies, reads the extra, wires the
 * toolbar and hands this view to the presenter, which is asked for the user. `setValues`, reached
 * through the view contract, sets the titles and fills a `DralarexAdapter` from the user held in
 * `SharedPreferencesManager`. Adapter row callbacks copy typed text and its `EditText` into fields
 * that the validate button later turns into a `PhoneBody` or `PlateBody` for the presenter.
 * Presenter results come back through the refresh, remove, duplicate, dialog and logout callbacks,
 * which redraw the list and toggle the add controls.
 */
package eu.dralarex.dralarex.ui.dashboard.account.edition

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.base.BaseActivity
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.login.LoginActivity
import eu.dralarex.dralarex.utils.KeyboardUtils
import eu.dralarex.dralarex.utils.NetworkUtils
import eu.dralarex.dralarex.utils.SnackBarUtils
import eu.dralarex.dralarex.utils.s_imageView
import eu.dralarex.dralarex.utils.s_linearLayout
import eu.dralarex.dralarex.utils.s_progressBar
import eu.dralarex.dralarex.utils.s_recyclerView
import eu.dralarex.dralarex.utils.s_textView
import eu.dralarex.dralarex.utils.s_view
import eu.dralarex.beparklibrary.managers.SharedPreferencesManager
import eu.dralarex.beparklibrary.models.Response.ErrorResponse
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.body.PhoneBody
import eu.dralarex.beparklibrary.models.body.PlateBody
import eu.dralarex.beparklibrary.models.project.AccountAddNumberPhone
import eu.dralarex.beparklibrary.models.project.AccountAddNumberPlate
import eu.dralarex.beparklibrary.models.project.ViewType

import javax.inject.Inject

class AccountEditionActivity : BaseActivity(), AccountEditionContract.View {

    /**
     * Filled by the `inject` call in `onCreate`, so it must not be used before that call runs.
     */
    @Inject
    lateinit var presenter: AccountEditionContract.Presenter

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Stays -1 unless the intent carries `KEY_EDITION`; -1 matches neither constant, so every
     * `when (edition)` in this class then does nothing.
     */
    private var edition = -1

    /**
     * Null until `initializeRecyclerView` runs, so every `adapter?.` call made earlier is skipped.
     */
    private var adapter: DralarexAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_account_edition
    }

    override fun changeStatusBarColor() {
    }

    override fun handleNetworkState(enable: Boolean) {
    }

    /**
     * The order matters: injection must come before `manageToolbar` and `setViewContext`, which
     * use the injected fields, and `getArguments` must come before `manageToolbar`, which branches
     * on `edition`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()

        setContentView(getLayoutResId())
        dralarexApplication.baseComponent.inject(this)

        getArguments(intent)

        manageToolbar()

        setViewContext()
    }

    override fun manageToolbar() {
        s_imageView(R.id.account_toolbar_back)?.setOnClickListener { finish() }

        val user = sharedPreferencesManager.getUser()
        if (user != null) {
            when (edition) {
                EDITION_PHONES -> {
                    // Two phone numbers already registered: hide the add controls
                    val phones = user.phones
                    if (phones?.size == 2) {
                        showOrHideValidateAndAdd(hide = true)
                    }
                }
            }
        }
        // Connectivity is checked first. When `determineInternetConnection` returns null, only a
        // snackbar with a settings action is shown and nothing is sent.
        s_imageView(R.id.account_toolbar_validate)?.setOnClickListener { view ->
            if (NetworkUtils.determineInternetConnection(this) == null) {
                SnackBarUtils.showSnackBarWithActionSettings(view, getString(R.string.general_poor_connection),
                        this, this)
            } else {
                when (edition) {
                    // Both the prefix and the number must be non-empty. A one-character prefix
                    // such as "3" is then rejected, while "33" is accepted.
                    EDITION_PHONES -> if (saveNewValue.isNotEmpty() && savePrefix.isNotEmpty()) {
                        if (savePrefix.length < 2) {
                            SnackBarUtils.showSimpleSnackBar(view, getString(R.string.account_edition_prefix_empty),
                                    this, this)

                        } else {
                            // Controls are hidden while the save is pending, which blocks a second
                            // tap. `showDialogMessage` and `showMessageForDuplicate` show them
                            // again, and `refresNumberPhones` does while fewer than two are stored.
                            showOrHideValidateAndAdd(hide = true)
                            presenter.saveNumberPhone(PhoneBody(savePrefix, saveNewValue))
                            // Clears the fields the adapter last reported through `getValue` and
                            // `getPrefix`.
                            valueView?.setText("")
                            prefixView?.setText("")
                        }
                    } else {
                        SnackBarUtils.showSimpleSnackBar(view, getString(R.string.account_edition_fields_empty), this, this)
                    }
                    EDITION_PLATES -> if (saveNewValue.isNotEmpty()) {
                        // Unlike phones, plates have no count limit, so the add controls stay
                        // visible while the save is pending.
                        presenter.saveNumberPlate(PlateBody(saveNewValue))
                        valueView?.setText("")
                    } else {
                        SnackBarUtils.showSimpleSnackBar(view, getString(R.string.account_edition_plate_empty), this, this)
                    }
                }
            }
        }
    }

    override fun setViewContext() {
        presenter.setDralarexApplication(dralarexApplication)
        presenter.takeView(this)
        presenter.getUser()
    }

    override fun setValues() {
        manageView()
    }

    /**
     * Titles are set only when a user is stored. The list is built afterwards either way, and
     * `initializeRecyclerView` does its own user check.
     */
    private fun manageView() {
        val user = sharedPreferencesManager.getUser()
        if (user != null) {
            when (edition) {
                EDITION_PHONES -> {
                    s_textView(R.id.account_edition_title_id)?.setText(getString(R.string.account_number_phone))
                    s_textView(R.id.account_edition_add_text_id)?.setText(getString(R.string.account_type_new_number_phone))
                }
                EDITION_PLATES -> {
                    s_textView(R.id.account_edition_title_id)?.setText(getString(R.string.account_number_plate))
                    s_textView(R.id.account_edition_add_text_id)?.setText(getString(R.string.account_type_new_number_plate))
                }
            }
        }
        initializeRecyclerView()
        clickEventOnButtonNewValue()
    }

    override fun getArguments(intent: Intent) {
        if (intent.hasExtra(KEY_EDITION)) {
            edition = intent.getIntExtra(KEY_EDITION, -1)
        }
    }


    /**
     * These four fields hold the latest text and `EditText` reported by the adapter's add row.
     * They stay empty or null until the user types there.
     */
    private var prefixView: EditText? = null
    private var valueView: EditText? = null
    private var saveNewValue: String = ""
    private var savePrefix: String = ""
    /**
     * Hides the loading bar and builds a new adapter on each call. Only the callbacks for the
     * current `edition` are registered on it.
     */
    private fun initializeRecyclerView() {
        s_progressBar(R.id.account_edition_view_loading)?.visibility = View.GONE
        val user = sharedPreferencesManager.getUser()
        if (user != null) {
            s_recyclerView(R.id.account_edition_recycler_view_id)?.apply {
                val dralarexAdapter = DralarexAdapter(this@AccountEditionActivity)
                this@AccountEditionActivity.adapter = dralarexAdapter
                when (edition) {
                    EDITION_PHONES -> {
                        dralarexAdapter.setgetCurrentNewValue { newValue, view -> getValue(newValue, view) }
                        dralarexAdapter.setgetCurrentPrefix { prefix, view -> getPrefix(prefix, view) }
                        dralarexAdapter.setRemovePhoneNumber { phone -> removePhoneNumber(phone) }
                        dralarexAdapter.setNumberPhoneHide(false)
                        this@AccountEditionActivity.adapter?.addItems(user.phones as ArrayList<ViewType>)
                    }
                    EDITION_PLATES -> {
                        dralarexAdapter.setCurrentNewPlateValue { newValue, view -> getPlateValue(newValue, view) }
                        dralarexAdapter.setRemovePlateNumber { plate -> removeNumnberPlate(plate) }
                        dralarexAdapter.setNumberPlateHide(false)
                        this@AccountEditionActivity.adapter?.addItems(user.plates as ArrayList<ViewType>)
                    }
                }
                // Inside `apply` this is `RecyclerView.setAdapter`, given the adapter just stored
                // on the activity.
                setAdapter(this@AccountEditionActivity.adapter)
                layoutManager = LinearLayoutManager(this@AccountEditionActivity)
            }
        }
    }

    private fun getValue(v: String, view: EditText?) {
        saveNewValue = v
        valueView = view
    }

    private fun getPrefix(v: String, view: EditText?) {
        savePrefix = v
        prefixView = view
    }

    /**
     * Entries missing a prefix or a number are ignored. Otherwise the add controls are shown again
     * and the item is passed with the body to the presenter.
     */
    private fun removePhoneNumber(item: UserResponse.Phone) {
        if (item.prefix != null && item.phone != null) {
            showOrHideValidateAndAdd(false)
            presenter.deleteNUmberPhone(PhoneBody(item.prefix!!, item.phone!!), item)
        }
    }

    /**
     * Hiding leaves `account_edition_linear_add_id` as it is, but showing also makes it visible.
     * That undoes the hide done when the add button is tapped.
     */
    private fun showOrHideValidateAndAdd(hide: Boolean = false) {
        if (hide) {
            s_view(R.id.account_toolbar_validate)?.visibility = View.GONE
            s_view(R.id.account_edition_add_text_id)?.visibility = View.GONE
            s_view(R.id.account_edition_plus_img_id)?.visibility = View.GONE
        } else {
            s_view(R.id.account_edition_linear_add_id)?.visibility = View.VISIBLE
            s_view(R.id.account_toolbar_validate)?.visibility = View.VISIBLE
            s_view(R.id.account_edition_add_text_id)?.visibility = View.VISIBLE
            s_view(R.id.account_edition_plus_img_id)?.visibility = View.VISIBLE
        }
    }

    private fun getPlateValue(v: String, view: EditText?) {
        saveNewValue = v
        valueView = view
    }

    private fun removeNumnberPlate(item: UserResponse.Plate) {
        // Built with the no-argument constructor, then given only the plate string from the item.
        val body = PlateBody()
        body.plate = item.plate
        presenter.deleteNumberPlate(body, item)
    }

    private fun clickEventOnButtonNewValue() {
        // Tapping hides this layout and the plus image, then inserts an empty add row at the top
        // of the list. Text typed in that row reaches `getValue`, `getPrefix` or `getPlateValue`.
        s_linearLayout(R.id.account_edition_linear_add_id)?.setOnClickListener { view ->
            view.visibility = View.GONE
            s_imageView(R.id.account_edition_plus_img_id)?.visibility = View.GONE
            when (edition) {
                EDITION_PHONES -> {
                    adapter?.addAtBegin(AccountAddNumberPhone())
                }
                EDITION_PLATES -> adapter?.addAtBegin(AccountAddNumberPlate())
            }
        }
    }

    /**
     * Rebuilds the whole list from the stored user. With two phones, for example, the controls are
     * hidden; with one or none, they are shown.
     */
    override fun refresNumberPhones() {
        val user = sharedPreferencesManager.getUser()
        if (user != null) {
            adapter?.clearList()
            adapter?.addItems(user.phones as ArrayList<ViewType>)
            showOrHideValidateAndAdd(hide = user.phones?.size == 2)
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Always shows the controls again, since plates have no count check here.
     */
    override fun refresNumberPlates() {
        val user = sharedPreferencesManager.getUser()
        if (user != null) {
            adapter?.clearList()
            adapter?.addItems(user.plates as ArrayList<ViewType>)
            showOrHideValidateAndAdd()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * The snackbar is anchored to the validate icon, so it is skipped if that view is not found.
     */
    override fun showMessageForDuplicate() {
        showOrHideValidateAndAdd()
        var s = ""
        val user = sharedPreferencesManager.getUser()
        if (user != null) {
            val phones = user.phones
            if (phones != null) {
                // Uses the first stored phone's number in the message. `s` stays empty when there
                // is no user, no stored phone or no number.
                val phone = phones.firstOrNull()
                if (phone != null) {
                    s = phone.phone ?: ""
                }
            }
        }
        s_imageView(R.id.account_toolbar_validate)?.let {
            SnackBarUtils.showSimpleSnackBar(it, getString(R.string.account_edition_duplicate_number_phone, s),
                    this, this)
        }
    }

    /**
     * Created with the activity, so it is bound to the looper of the thread that builds it.
     * Posting defers the dialog to that thread's queue, whichever thread calls
     * `showDialogMessage`.
     */
    val errorDUplicateHandler = Handler()

    override fun showDialogMessage(message: String) {
        errorDUplicateHandler.post {
            showOrHideValidateAndAdd()
            KeyboardUtils.hideKeyboard(this)
            val builder = AlertDialog.Builder(this)
            // The single negative button only dismisses the dialog. No other action follows.
            builder.setMessage(message).setNegativeButton(getString(R.string.general_button_ok)) { di, _ -> if (di != null) di.dismiss() }
                    .show()
        }
    }

    /**
     * The message is ignored, and the user is sent straight to the login screen.
     */
    override fun onLogout(message: String) {
        logoutUser()
    }

    override fun logoutUser() {
        // Finishing first takes this screen off the back stack, so Back from the login screen does
        // not return here.
        finish()
        startActivity(LoginActivity.newIntent(this@AccountEditionActivity))
    }

    override fun getError(errorResponse: ErrorResponse) {

    }

    /**
     * Removes a single item from the adapter instead of reloading the list from preferences.
     */
    override fun removeViewType(data: ViewType) {
        adapter?.removeItem(data)
    }

    companion object {

        /**
         * Values for `KEY_EDITION`. Any other value leaves the screen without a title or list.
         */
        const val EDITION_PHONES = 1
        const val EDITION_PLATES = 2

        private const val KEY_EDITION = "key_edition"

        @JvmStatic
        fun newIntent(context: Context, edtion: Int): Intent = Intent(context, AccountEditionActivity::class.java).apply {
            putExtra(KEY_EDITION, edtion)
        }
    }
}
