/*
 * Header entry of a parking detail list, tagged with its own view type constant.
 */
package eu.dralarex.beparklibrary.models.project

class ParkingDetailItemToolbar(val title: String, val address: String, val url: String) : ViewType {
    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_PARKING_DETAIL_ITEM_TOOLBAR
    }
}
