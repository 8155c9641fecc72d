/*
 * Holds one from and to pair of strings, taken from JSON as they are, with no parsing. They are
 * parceled with from first, then to.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class AccessHour() : Parcelable {
    @Expose
    var from: String? = null
    @Expose
    var to: String? = null

    constructor(parcel: Parcel) : this() {
        // writeString accepts null and readString returns it, so a missing bound is still null
        // after the round trip.
        from = parcel.readString()
        to = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessHour> {
        override fun createFromParcel(parcel: Parcel): AccessHour {
            return AccessHour(parcel)
        }

        override fun newArray(size: Int): Array<AccessHour?> {
            return arrayOfNulls(size)
        }
    }
}
