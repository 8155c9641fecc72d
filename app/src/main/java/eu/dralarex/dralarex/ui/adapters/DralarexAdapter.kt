/*
 * RecyclerView adapter that shows a mixed list of ViewType items by handing each row to a delegate
 * chosen by the item's view-type code. getItemViewType reads the code from the item, and creation
 * and binding look it up in a sparse array filled once in init. List-editing methods pair each
 * change with a notify call. The set* methods only store callbacks or flags on particular
 * delegates, so screens wire behaviour through the adapter without holding the delegates.
 */
package eu.dralarex.dralarex.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import eu.dralarex.dralarex.ui.dashboard.account.adapter.AccountNumberPhoneDelegate
import eu.dralarex.dralarex.ui.dashboard.account.adapter.AccountNumberPlateDelegate
import eu.dralarex.dralarex.ui.dashboard.account.edition.adapter.AccountAddNumberPhoneDelegate
import eu.dralarex.dralarex.ui.dashboard.account.edition.adapter.AccountAddNumberPlateDelegate
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.adapter.AccessGateButtonsDelegate
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.adapters.ParkingDetailItemsDelegate
import eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.adapters.ParkingDetailToolbarDelegate
import eu.dralarex.dralarex.ui.dashboard.subscription.adapter.AccessDelegate
import eu.dralarex.dralarex.ui.navigation.adapter.CustomNavigationDelegate
import eu.dralarex.dralarex.ui.preview.adapter.PreviewPicturesDelegate
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.Response.access.AccessInformation
import eu.dralarex.beparklibrary.models.project.AccessGateButton
import eu.dralarex.beparklibrary.models.project.CustomBottomNavigationBar
import eu.dralarex.beparklibrary.models.project.Picture
import eu.dralarex.beparklibrary.models.project.ViewType
import eu.dralarex.beparklibrary.models.project.ViewTypeConstants

class DralarexAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list for every position; the methods below notify RecyclerView after each change,
     * but edits made through the list returned by getTheItems do not.
     */
    private var items = ArrayList<ViewType>()

    /**
     * Maps a view-type code to its delegate; if two constants shared a value, the later put in
     * init would replace the earlier delegate.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    /**
     * Field initialisers run in declaration order before init, so every delegate already exists
     * when init registers it.
     */
    private var customNavigationDelegate = CustomNavigationDelegate(context)
    private var previewPictureDelegate = PreviewPicturesDelegate(context)
    private var accessDelegate = AccessDelegate(context)
    private var accessGateButtonsDelgate = AccessGateButtonsDelegate(context)
    private var accountNumberPhoneDelegate = AccountNumberPhoneDelegate(context, this)
    private var accountNumberPlateDelegate = AccountNumberPlateDelegate(context, this)
    private var accountAddNumberPhoneDelegate = AccountAddNumberPhoneDelegate(context)
    private var accountAddNumberPlateDelegate = AccountAddNumberPlateDelegate(context, this)
    private var parkingDetailToolbarDelegate = ParkingDetailToolbarDelegate(context)
    private var parkingDetailsItemDelegate = ParkingDetailItemsDelegate(context)
    private var separationDelagte = SeparationDelegate(context)

    init {
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ITEM_CUSTOM_NAV_BAR, customNavigationDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_PICTURE, previewPictureDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ACESS, accessDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ACCESS_GATE_BUTTON, accessGateButtonsDelgate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ACCOUNT_NUMBER_PHONE, accountNumberPhoneDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ACCOUNT_NUMBER_PLATE, accountNumberPlateDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ACCOUNT_NEW_VALUE_NUMBER_PHONE, accountAddNumberPhoneDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_ACCOUNT_NEW_VALUE_NUMBER_PLATE, accountAddNumberPlateDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_PARKING_DETAIL_ITEM_TOOLBAR, parkingDetailToolbarDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_PARKING_DETAIL_ITEMS, parkingDetailsItemDelegate)
        delegateAdapters.put(ViewTypeConstants.VIEW_TYPE_SEPARATION,separationDelagte)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws NullPointerException if an item's getViewType returns a code that init did not
        // register.
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = delegateAdapters.get(getItemViewType(position))
        adapter!!.onBindViewHolder(holder, items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }


    fun addItem(newItem: ViewType) {
        items.add(newItem)
        // Example: with 3 items the new one lands at index 3, and notifyItemInserted(3) updates
        // just that row.
        notifyItemInserted(items.size-1)
    }


    fun addNewItem(newItem: ViewType) {
        items.add(newItem)
        // Same append as addItem, but it rebinds everything instead of reporting a single
        // insertion.
        notifyDataSetChanged()
    }

    fun addItems(newItems: ArrayList<ViewType>) {
        // The adapter keeps its own list and copies the elements in, so later adds or removes on
        // newItems do not show here.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addAtBegin(viewType: ViewType) {
        items.add(0, viewType)
        notifyItemInserted(0)
    }

    fun removeItem(viewType: ViewType) {
        // Removes the first element equal to viewType, leaves the list unchanged if none matches,
        // and still refreshes every row.
        items.remove(viewType)
        notifyDataSetChanged()
    }

    fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * Returns the live backing list, not a copy; changes made through it reach RecyclerView only
     * with some later notify call.
     */
    fun getTheItems():ArrayList<ViewType>{
        return items
    }

    /**
     * Each setter overwrites the previous callback on its delegate, so only one listener per event
     * is kept.
     */
    fun setCustomNavClickEvent(fn: (navigationBar: CustomBottomNavigationBar) -> Unit) {
        this.customNavigationDelegate.onClickItem = fn
    }

    fun setPreviewPictureClickEvent(fn: (picture: Picture) -> Unit) {
        this.previewPictureDelegate.onClickItem = fn
    }

    fun setAccessClickEvent(fn: (accessInformation: AccessInformation) -> Unit) {
        this.accessDelegate.onClickItem = fn
    }

    fun setAccessGateButtonsClickEvent(fn: (button: AccessGateButton, view: View) -> Unit) {
        this.accessGateButtonsDelgate.onClickItem = fn
    }


    /**
     * Only stores the flag on the access-gate button delegate and issues no notify, so this call
     * rebinds no row.
     */
    fun setDisable(v: Boolean) {
        this.accessGateButtonsDelgate.disable = v
    }

    fun setRemovePhoneNumber(fn: (phone: UserResponse.Phone) -> Unit) {
        this.accountNumberPhoneDelegate.removeNumberPhone = fn
    }

    fun setNumberPhoneHide(v: Boolean) {
        this.accountNumberPhoneDelegate.hide = v
    }


    fun setRemovePlateNumber(fn: (plate: UserResponse.Plate) -> Unit) {
        this.accountNumberPlateDelegate.removeNumberPlate = fn
    }

    fun setNumberPlateHide(v: Boolean) {
        this.accountNumberPlateDelegate.hide = v
    }

    /**
     * Both this and setgetCurrentPrefix target the phone-entry delegate, while
     * setCurrentNewPlateValue targets the plate-entry delegate.
     */
    fun setgetCurrentNewValue(fn: ((text:String, editText: EditText)->Unit)){
        this.accountAddNumberPhoneDelegate.getCurrentValue = fn
    }

    fun setgetCurrentPrefix(fn: ((text:String, editText: EditText)->Unit)){
        this.accountAddNumberPhoneDelegate.getCurrentPrefix = fn
    }

    fun setCurrentNewPlateValue(fn: ((text:String, editText: EditText)->Unit)){
        this.accountAddNumberPlateDelegate.getCurrentValue = fn
    }

    /**
     * Hands the back-button callback to the parking-detail toolbar delegate.
     */
    fun setOnClickEventOnBackButton(fn: (()->Unit)){
        this.parkingDetailToolbarDelegate.onClickBackButton = fn
    }


}
