/*
 * A list item holding an image's Uri, path and optional orientation, with view type fixed at 2.
 * Orientation is not set by any constructor and stays null until it is assigned.
 */
package eu.dralarex.beparklibrary.models.project

import android.net.Uri

class Picture : ViewType {

    var uri: Uri? = null
    var path: String? =null
    var orientation : Float? = null

    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_PICTURE
    }

    //region Constructors
    constructor() : super()


    constructor(uri: Uri, path : String ) : super(){
        this.uri = uri
        this.path = path
    }
    //endregion

    //region Companion Object
    companion object {
        /**
         * Each constant's value equals the number in its name; ORIENTATION_NOTHING is 0f.
         */
        const val ORIENTATION_45 = 45f
        const val ORIENTATION_90 = 90f
        const val ORIENTATION_180 = 180f
        const val ORIENTATION_270 = 270f
        const val ORIENTATION_NOTHING = 0f
    }
    //endregion
}
