/*
 * Supplies the separator row kind for DralarexAdapter, inflating a fixed layout and binding
 * nothing, so every separator row looks the same.
 */
package eu.dralarex.dralarex.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.dralarex.dralarex.R
import eu.dralarex.beparklibrary.models.project.ViewType

/**
 * Inflates a separator row. Nothing from the item is bound to it.
 */
class SeparationDelegate(val context: Context): ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the view its layout params while leaving
        // RecyclerView to attach it.
        val v = LayoutInflater.from(context).inflate(R.layout.item_separation_recycler_view, parent, false)
        return SeparationiewHolder(v)
    }

    /**
     * The item and position are ignored, so a recycled holder needs no reset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
    }

    class SeparationiewHolder(view: View):RecyclerView.ViewHolder(view){
        /**
         * Looked up once when the holder is built; nothing in this file reads it.
         */
        val view=view.findViewById<View>(R.id.item_separation_recycler_view_view_id)
    }


}
