/*
 * Inflates and binds one bottom navigation item. The icon, title text and title color come from a
 * CustomBottomNavigationBar, and a tap on the item's root layout passes that item to onClickItem.
 */
package eu.dralarex.dralarex.ui.navigation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import eu.dralarex.dralarex.R
import eu.dralarex.dralarex.ui.adapters.ViewTypeDelegateAdapter
import eu.dralarex.beparklibrary.models.project.CustomBottomNavigationBar
import eu.dralarex.beparklibrary.models.project.ViewType

class CustomNavigationDelegate(val context: Context) : ViewTypeDelegateAdapter {
    /**
     * Assigned by the delegate's owner. While it is null, taps are bound but do nothing.
     */
    var onClickItem : ((CustomBottomNavigationBar) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_custom_navigation_bar, parent, false)
        return CustomBottomNavigationBarViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        with(holder as CustomBottomNavigationBarViewHolder) {
            val item = item as CustomBottomNavigationBar
            if (item.checked) {
                item.resId?.let {
                    viewLogo.setImageResource(it)
                }
            } else {
                item.resId?.let {
                    viewLogo.setImageResource(it)
                }
            }
            // titleColorId must be set, or `!!` throws NullPointerException while binding.
            viewTitle.setTextColor(ContextCompat.getColor(context, item.titleColorId!!))
            viewTitle.text = item.title
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            main.setOnClickListener {
                onClickItem?.invoke(item)
            }
        }
    }

    /**
     * Caches the three child views so binding doesn't search the layout again.
     */
    class CustomBottomNavigationBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewLogo: ImageView = view.findViewById(R.id.item_custom_navigation_bar_logo)
        val viewTitle: TextView = view.findViewById(R.id.item_custom_navigation_bar_title)
        val main: LinearLayout = view.findViewById(R.id.item_custom_navigation_bar_main_id)
    }
}
