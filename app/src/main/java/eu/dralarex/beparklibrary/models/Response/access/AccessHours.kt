/*
 * Pairs a day string with a nullable list of AccessHour ranges. The list is parceled through
 * AccessHour's CREATOR after the day.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class AccessHours() : Parcelable {
    @Expose
    var day: String? = null
    @Expose
    var hours: ArrayList<AccessHour>? = null

    constructor(parcel: Parcel) : this() {
        day = parcel.readString()
        // A null hours list comes back null, while an empty list comes back as an empty list,
        // because writeTypedList writes -1 only for null.
        hours = parcel.createTypedArrayList(AccessHour)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeTypedList(hours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessHours> {
        override fun createFromParcel(parcel: Parcel): AccessHours {
            return AccessHours(parcel)
        }

        override fun newArray(size: Int): Array<AccessHours?> {
            return arrayOfNulls(size)
        }
    }
}
