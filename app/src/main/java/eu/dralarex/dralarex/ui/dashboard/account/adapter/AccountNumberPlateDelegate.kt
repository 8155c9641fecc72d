/*
 * Shows one licence plate per RecyclerView row for DralarexAdapter, reusing the item_account
 * layout also used for phone rows. Each bind writes the plate text, wires the remove tap, and
 * decides whether the icon is visible. The owner supplies removeNumberPlate to act on the tapped
 * plate.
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

class AccountNumberPlateDelegate(val context : Context, val dralarexAdapter: DralarexAdapter): ViewTypeDelegateAdapter {

    /**
     * Remove taps are ignored while this is null.
     */
    var removeNumberPlate: ((UserResponse.Plate) -> Unit)? = null

    /**
     * Starts true, so icons stay hidden until the owner clears it and the rows are rebound.
     */
    var hide : Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AccountNumberPlateViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_account, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position : Int) {
        val vh = holder as AccountNumberPlateViewHolder

        // Fails with ClassCastException if an item of another ViewType reaches this delegate.
        val account = item as UserResponse.Plate

        vh.name.text = account.plate

        // Replaced on each bind so a recycled row passes its current plate.
        vh.remove.setOnClickListener {
            removeNumberPlate?.let {
                it(account)
            }
        }

        // Hidden whenever hide is true or the adapter holds a single item. For example, with hide
        // false and 2 items the icon appears, but at 1 item it is gone.
        if(!hide && dralarexAdapter.itemCount != 1)
            vh.remove.visibility = View.VISIBLE
        else
            vh.remove.visibility = View.GONE

    }

    class AccountNumberPlateViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_account_value_id)
        val remove: ImageView = view.findViewById(R.id.item_account_remove_id)
    }
}
