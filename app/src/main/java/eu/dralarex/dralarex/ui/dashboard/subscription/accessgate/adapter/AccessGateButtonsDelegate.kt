/*
 * Creates and binds the rows of access-gate buttons in a RecyclerView, acting as the delegate an
 * adapter uses for this view type. onCreateViewHolder inflates the row layout and caches its views
 * in AccessGateButtonViewHolder. onBindViewHolder then casts the item to AccessGateButton and
 * styles the row by its buttonId. Enter-car and exit-car buttons get two messages on a green or
 * green-blue background, and every other button gets three messages, an orange background and a 40
 * by 40 logo. Taps go to onClickItem, and the disable flag, read at bind time, can turn them off.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.AccessGateButton
import eu.dralarex.beparklibrary.models.project.AccessGateButtonConstants
import eu.dralarex.beparklibrary.models.project.ViewType

class AccessGateButtonsDelegate(val context: Context): ViewTypeDelegateAdapter {

    /**
     * Receives the bound item and the tapped layout, and while it is null, taps do nothing.
     */
    var onClickItem: ((AccessGateButton, View) -> Unit)? = null
    /**
     * Read only in onBindViewHolder, so a change affects a row only when it is bound again.
     */
    var disable = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_access_gate_buttons, parent, false)
        return AccessGateButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Both casts throw if the adapter routes another holder or item type here.
        val viewHolder = holder as AccessGateButtonViewHolder
        val agb = item as AccessGateButton
        // A null logoResId becomes 0, which leaves the logo without an image.
        viewHolder.logo!!.setImageResource(agb.logoResId ?: 0)
        // Buttons 1 and 2 use the two-line layout; any other button shows all three messages
        if(agb.buttonId == AccessGateButtonConstants.ACCESS_GATE_BUTTON_ENTER_CAR || agb.buttonId == AccessGateButtonConstants.ACCESS_GATE_BUTTON_OUT_CAR) {
            viewHolder.messageThree!!.visibility = View.GONE
            viewHolder.messageOne!!.text = agb.messageOne
            viewHolder.messageTwo!!.text = agb.messageTwo
            viewHolder.messageOne!!.setTextAppearance(R.style.accessGateButtonsBigTextStyle)
            viewHolder.messageTwo!!.setTextAppearance(R.style.accessGateButtonsNormalTextStyle)
            when(agb.buttonId) {
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_ENTER_CAR -> viewHolder.mainLayout!!.setBackgroundResource(R.drawable.button_green)
                AccessGateButtonConstants.ACCESS_GATE_BUTTON_OUT_CAR -> viewHolder.mainLayout!!.setBackgroundResource(R.drawable.button_green_blue)
            }
        } else {
           viewHolder.messageThree!!.visibility = View.VISIBLE
            viewHolder.messageOne!!.text = agb.messageOne
            viewHolder.messageTwo!!.text = agb.messageTwo
            viewHolder.messageThree!!.text = agb.messageThree
            viewHolder.messageOne!!.setTextAppearance(R.style.accessGateButtonsLitleTextStyle)
            viewHolder.messageTwo!!.setTextAppearance(R.style.accessGateButtonsLitleTextStyle)
            viewHolder.messageThree!!.setTextAppearance(R.style.accessGateButtonsBigTextStyle)
            viewHolder.mainLayout!!.setBackgroundResource(R.drawable.button_orange)
            val params = viewHolder.logo!!.layoutParams
            // These sizes are raw pixels, not dp, so the logo's physical size changes with screen
            // density.
            params.width = 40
            params.height = 40
            viewHolder.logo.layoutParams = params
        }
        // The listener is set again on every bind, so a recycled row reports its current item, not
        // an earlier one. It comes first, as setting a listener makes the layout clickable again.
        viewHolder.mainLayout?.setOnClickListener{ view -> onClickItem?.invoke(item, view) }
        // With disable set, the row stays visible and keeps its listener but ignores taps.
        if(!disable) {
            viewHolder.mainLayout!!.isClickable = true
        } else {
            viewHolder.mainLayout!!.isClickable = false
        }
    }

    /**
     * findViewById returns null when an id is not in the inflated layout, and the !! uses in
     * onBindViewHolder would then throw.
     */
    class AccessGateButtonViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val mainLayout = view.findViewById<LinearLayout>(R.id.item_access_gate_buttons_main_layout)
        val messageOne = view.findViewById<TextView>(R.id.item_access_gate_buttons_message_one_id)
        val messageTwo = view.findViewById<TextView>(R.id.item_access_gate_buttons_message_two_id)
        val messageThree = view.findViewById<TextView>(R.id.item_access_gate_buttons_message_three_id)
        val logo = view.findViewById<ImageView>(R.id.item_access_gate_buttons_logo_id)
    }
}
