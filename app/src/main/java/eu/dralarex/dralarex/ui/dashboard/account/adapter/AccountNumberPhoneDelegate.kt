/*
 * Shows one stored phone number per RecyclerView row for DralarexAdapter, using the shared
 * item_account layout. Each bind writes the msisdn and decides whether the remove icon is visible.
 * Tapping the icon hands that row's phone to removeNumberPhone, which the owner supplies.
 */
package eu.dralarex.dralarex.ui.dashboard.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.DralarexAdapter
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.Response.UserResponse
import eu.dralarex.beparklibrary.models.project.ViewType

class AccountNumberPhoneDelegate(val context : Context, val dralarexAdapter: DralarexAdapter): ViewTypeDelegateAdapter {

    /**
     * When left null, taps on the remove icon do nothing.
     */
    var removeNumberPhone: ((UserResponse.Phone) -> Unit)? = null

    /**
     * Only read while binding, so a change shows on a row only after it is bound again.
     */
    var hide : Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AccountNumberPhoneViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_account, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position : Int) {
        val vh = holder as AccountNumberPhoneViewHolder

        // Throws ClassCastException if the adapter routes any other ViewType to this delegate.
        val account = item as UserResponse.Phone

        // itemCount counts every item in the adapter. With hide false and 3 items the icon shows;
        // with exactly 1 item it stays gone, so the last entry cannot be removed.
        if(!hide && dralarexAdapter.itemCount != 1)
            vh.remove.visibility = View.VISIBLE
        else
            vh.remove.visibility = View.GONE

        vh.name.text = account.msisdn

        // Set again on every bind so a recycled row reports its current phone, not an earlier one.
        vh.remove.setOnClickListener {
            removeNumberPhone?.let {
                it(account)
            }
        }
    }

    class AccountNumberPhoneViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_account_value_id)
        val remove: ImageView = view.findViewById(R.id.item_account_remove_id)
    }
}
