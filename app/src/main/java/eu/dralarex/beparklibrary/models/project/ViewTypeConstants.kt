/*
 * Integer view-type keys returned by the ViewType implementations. Each value from 1 to 11 is used
 * by exactly one constant.
 */
package eu.dralarex.beparklibrary.models.project

object ViewTypeConstants {
    /**
     * Values must stay distinct, because an adapter that switches on them would otherwise bind the
     * wrong layout.
     */
    val VIEW_TYPE_ITEM_CUSTOM_NAV_BAR = 1
    val VIEW_TYPE_PICTURE = 2
    val VIEW_TYPE_ACESS = 3
    val VIEW_TYPE_ACCESS_GATE_BUTTON = 4
    val VIEW_TYPE_ACCOUNT_NUMBER_PHONE = 5
    val VIEW_TYPE_ACCOUNT_NUMBER_PLATE = 6
    val VIEW_TYPE_ACCOUNT_NEW_VALUE_NUMBER_PHONE = 7
    val VIEW_TYPE_ACCOUNT_NEW_VALUE_NUMBER_PLATE = 8
    val VIEW_TYPE_PARKING_DETAIL_ITEMS = 9
    val VIEW_TYPE_PARKING_DETAIL_ITEM_TOOLBAR = 10
    val VIEW_TYPE_SEPARATION = 11
}
