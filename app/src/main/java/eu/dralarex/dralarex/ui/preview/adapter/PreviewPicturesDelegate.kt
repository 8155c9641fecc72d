/*
 * Binds Picture items into a RecyclerView row. onCreateViewHolder inflates the row and caches its
 * two image views in the holder. onBindViewHolder has Picasso load the picture's uri into the
 * photo view, rotated when its orientation matches a known constant, and then wires the remove
 * icon to the onClickItem callback set by the owner.
 */
package eu.dralarex.dralarex.ui.preview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.Picture
import eu.dralarex.beparklibrary.models.project.ViewType

class PreviewPicturesDelegate(val context: Context) : ViewTypeDelegateAdapter {

    /**
     * Set by the adapter's owner and called with the bound Picture when its remove icon is tapped;
     * while null, taps do nothing.
     */
    var onClickItem: ((item: Picture) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return PreviewPictureViewHolder(inflater.inflate(R.layout.item_preview_picture, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        // Both casts throw ClassCastException if this delegate is given another holder or item
        // type, so it must be registered only for Picture rows.
        val picturesViewHolder = holder as PreviewPictureViewHolder
        val picture = item as Picture

        val creator = Picasso.get().load(picture.uri)

        // A rotation is applied only when orientation equals one of the four constants, and it
        // rotates by that same constant; any other orientation value loads the image unrotated.
        if (picture.orientation == Picture.ORIENTATION_45) {
            creator.rotate(Picture.ORIENTATION_45)
        } else if (picture.orientation == Picture.ORIENTATION_90) {
            creator.rotate(Picture.ORIENTATION_90)
        } else if (picture.orientation == Picture.ORIENTATION_180) {
            creator.rotate(Picture.ORIENTATION_180)
        } else if (picture.orientation == Picture.ORIENTATION_270) {
            creator.rotate(Picture.ORIENTATION_270)
        }

        // Every picture is scaled and cropped to a 200x200 square. The remove icon is made visible
        // only after a successful load; until then, or after a failed one, it stays hidden.
        picturesViewHolder.viewRemove.visibility = View.INVISIBLE
        creator
                .resize(200, 200)
                .centerCrop()
                .into(picturesViewHolder.viewPhoto, object : Callback {

                    override fun onSuccess() {
                        picturesViewHolder.viewRemove.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception) {}
                })

        // The listener is set again on each bind, so a recycled holder reports the item it shows
        // now rather than an earlier one.
        picturesViewHolder.viewRemove?.setOnClickListener { onClickItem?.invoke(item) }
    }

    /**
     * Looks up both views once when the holder is created, so each bind reuses them.
     */
    class PreviewPictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewPhoto = view.findViewById<ImageView>(R.id.item_preview_picture_photo_id)
        val viewRemove = view.findViewById<ImageView>(R.id.item_preview_picture_remove_id)
    }
}
