/*
 * Distinct integer ids, 1 to 4, one for each menu entry.
 */
package eu.dralarex.beparklibrary.models.project

object MenuConstants {
    const val MENU_ITEM_PARKINGS = 1

    const val MENU_ITEM_FIND = 2

    const val MENU_ITEM_ACCOUNT = 3

    const val MENU_ITEM_HELP = 4

}
