/*
 * Renders one ParkingDetailItems row in a delegate-based RecyclerView list. onCreateViewHolder
 * inflates item_parking_details, and the holder looks up its image, title and description views
 * once. onBindViewHolder then fills those cached views from the bound item.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.ParkingDetailItems
import eu.dralarex.beparklibrary.models.project.ViewType

class ParkingDetailItemsDelegate(val context: Context) : ViewTypeDelegateAdapter {

   override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParkingDetailItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parking_details, parent, false))
    }

    /**
     * Both casts are unchecked. The caller must route only ParkingDetailItems to this delegate,
     * with a holder it created here. imageResId must also be non-null, or the !! throws before any
     * text is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        (holder as ParkingDetailItemViewHolder).apply {
            val info = (item as ParkingDetailItems)
            holder.image.setImageResource(info.imageResId!!)
            holder.title.text = info.title
            holder.description.text = info.description
        }
    }

    class ParkingDetailItemViewHolder(view: View): RecyclerView.ViewHolder(view){
        val image: ImageView = view.findViewById(R.id.item_parking_detail_item_image_id)
        val title: TextView = view.findViewById(R.id.item_parking_detail_item_title_id)
        val description: TextView = view.findViewById(R.id.item_parking_detail_item_desc_id)
    }
}
