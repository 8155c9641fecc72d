/*
 * Groups three nullable lists of AccessGateValue, keyed in JSON as in, out and pedestrian, and
 * parcels them as typed lists in that same order. The JSON key in fills inList through
 * SerializedName.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccessGate() : Parcelable {
    @Expose
    @SerializedName("in")
    var inList: ArrayList<AccessGateValue>? = null
    @Expose
    var out: ArrayList<AccessGateValue>? = null
    @Expose
    var pedestrian: ArrayList<AccessGateValue>? = null

    constructor(parcel: Parcel) : this() {
        // AccessGateValue here is its companion CREATOR. Each list that was written as null reads
        // back as null, so the three lists are restored independently of one another.
        inList = parcel.createTypedArrayList(AccessGateValue)
        out = parcel.createTypedArrayList(AccessGateValue)
        pedestrian = parcel.createTypedArrayList(AccessGateValue)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(inList)
        parcel.writeTypedList(out)
        parcel.writeTypedList(pedestrian)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessGate> {
        override fun createFromParcel(parcel: Parcel): AccessGate {
            return AccessGate(parcel)
        }

        override fun newArray(size: Int): Array<AccessGate?> {
            return arrayOfNulls(size)
        }
    }
}
