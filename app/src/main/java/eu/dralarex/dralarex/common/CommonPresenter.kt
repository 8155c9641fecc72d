/*
 * Mutable holder shared between screens; pictures starts empty, while the access fields start null
 * and fromParkingDetails starts false.
 */
package eu.dralarex.dralarex.common

import eu.dralarex.beparklibrary.models.Response.access.AccessInformation
import eu.dralarex.beparklibrary.models.project.Picture

class CommonPresenter {
    var accessList: ArrayList<AccessInformation>? = null
    var accessGate: AccessInformation? = null
    var fromParkingDetails = false
    var pictures: ArrayList<Picture> = ArrayList()
}
