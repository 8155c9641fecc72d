/*
 * A list item with no data whose view type is fixed at 11.
 */
package eu.dralarex.beparklibrary.models.project

class ItemSeparationRecyclerView : ViewType {
    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_SEPARATION
    }
}
