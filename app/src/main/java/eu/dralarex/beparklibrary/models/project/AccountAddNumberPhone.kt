/*
 * A list item with no data whose view type is fixed at 7.
 */
package eu.dralarex.beparklibrary.models.project

class AccountAddNumberPhone  :ViewType{
    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_ACCOUNT_NEW_VALUE_NUMBER_PHONE
    }

}
