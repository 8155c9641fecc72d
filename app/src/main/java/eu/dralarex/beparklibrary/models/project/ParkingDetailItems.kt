/*
 * One detail row of a parking, with an optional image resource id.
 */
package eu.dralarex.beparklibrary.models.project

class ParkingDetailItems(val imageResId: Int?, val title: String, val description: String) : ViewType {
    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_PARKING_DETAIL_ITEMS
    }
}
