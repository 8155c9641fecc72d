/*
 * String codes for the product types night, day and h24.
 */
package eu.dralarex.beparklibrary.models.project

object ProductTypeConstants {

    //region Static
     const val TYPE_NIGHT : String = "night"
     const val TYPE_DAY : String = "day"
     const val TYPE_H24: String = "h24"
    //endregion

}
