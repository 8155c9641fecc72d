/*
 * Holds a list of AccessInformation entries and carries it through a Parcel as a typed list, read
 * in the same order it was written.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import eu.dralarex.beparklibrary.models.Response.access.AccessInformation

import java.util.ArrayList

class AccessResponse() : Parcelable {

    @Expose
    var data: ArrayList<AccessInformation>? = null

    constructor(parcel: Parcel) : this() {
        // Passes AccessInformation's companion object as the creator; a list written as null is
        // read back as null.
        data = parcel.createTypedArrayList(AccessInformation)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessResponse> {
        override fun createFromParcel(parcel: Parcel): AccessResponse {
            return AccessResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccessResponse?> {
            return arrayOfNulls(size)
        }
    }

}
