/*
 * Describes one bottom navigation item: icon resource, title, checked state, menu id and title
 * color resource. Its view type is fixed at 1.
 */
package eu.dralarex.beparklibrary.models.project

class CustomBottomNavigationBar : ViewType {

    var resId: Int? = null
    var title: String? = null
    var checked: Boolean = false
    var menu: Int? = null
    var titleColorId: Int? = null

    /**
     * The no-arg form leaves resId, title, menu and titleColorId null, so callers must set them
     * before binding.
     */
    constructor() : super()

    constructor(
            resId: Int,
            title: String,
            checked: Boolean,
            menu: Int,
            titleColorId: Int) {
        this.resId = resId
        this.title = title
        this.checked = checked
        this.menu = menu
        this.titleColorId = titleColorId
    }

    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_ITEM_CUSTOM_NAV_BAR
    }
}
