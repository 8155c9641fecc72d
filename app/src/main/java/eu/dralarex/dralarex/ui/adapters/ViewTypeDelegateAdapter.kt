/*
 * Contract a row delegate fulfils: build a holder for its view type, then bind an item of that
 * type into it.
 */
package eu.dralarex.dralarex.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.dralarex.beparklibrary.models.project.ViewType

/**
 * One implementation per view type, registered in DralarexAdapter.
 */
interface ViewTypeDelegateAdapter {

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int)

}
