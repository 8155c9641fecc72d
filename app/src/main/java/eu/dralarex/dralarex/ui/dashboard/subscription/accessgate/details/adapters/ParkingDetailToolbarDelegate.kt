/*
 * Renders the header row of the parking detail list from a ParkingDetailItemToolbar.
 * onCreateViewHolder inflates item_parking_detail_toolbar. onBindViewHolder starts a Picasso load
 * of the item's url into the background image, scaled to that view, then sets the title and
 * address text.
 */
package eu.dralarex.dralarex.ui.dashboard.subscription.accessgate.details.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.ParkingDetailItemToolbar
import eu.dralarex.beparklibrary.models.project.ViewType

class ParkingDetailToolbarDelegate(val context: Context) : ViewTypeDelegateAdapter {
    var onClickBackButton: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParkingDetailToolbarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parking_detail_toolbar, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        (holder as ParkingDetailToolbarViewHolder).apply {
            val input = item as ParkingDetailItemToolbar
           // findViewById returns null when the inflated layout has no view with that id. In that
           // case no image load starts, and only the two texts are set.
           imageBackground?.let {
               // fit() resizes the picture to the ImageView's measured bounds, so the request
               // waits until the view is laid out. The callback only writes a log line on success
               // or failure.
               Picasso.get().load(input.url).fit().into(it, object : Callback {
                   override fun onSuccess() {
                       Log.d("debug", " success ")
                   }

                   override fun onError(e: Exception?) {
                       Log.d("debug", e?.message.toString())
                   }

               })
           }
            title.text = input.title
            address.text = input.address
        }
    }

    class ParkingDetailToolbarViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title: TextView = view.findViewById(R.id.item_parking_detail_toolbar_title_id)
        val imageBackground: ImageView? = view.findViewById(R.id.item_parking_detail_toolbar_img_background)
        val address: TextView = view.findViewById(R.id.item_parking_detail_toolbar_address_id)
    }
}
