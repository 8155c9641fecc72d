/*
 * Holds four optional text fields, marked @Expose for Gson and made Parcelable. These fields
 * mirror Descriptions, but here the parcel order is entrance, spot, pedestrian, exit, so the two
 * classes' parcels are not interchangeable.
 */
package eu.dralarex.beparklibrary.models.Response.parking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class DescriptionValue : Parcelable {
    @Expose
    var entrance: String? = null
    @Expose
    var spot: String? = null
    @Expose
    var pedestrian: String? = null
    @Expose
    var exit: String? = null

    /**
     * Reads in the order entrance, spot, pedestrian, exit, exactly as writeToParcel writes; any
     * change must be made on both sides.
     */
    constructor(parcel: Parcel) : this() {
        entrance = parcel.readString()
        spot = parcel.readString()
        pedestrian = parcel.readString()
        exit = parcel.readString()
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entrance)
        parcel.writeString(spot)
        parcel.writeString(pedestrian)
        parcel.writeString(exit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionValue> {
        override fun createFromParcel(parcel: Parcel): DescriptionValue {
            return DescriptionValue(parcel)
        }

        override fun newArray(size: Int): Array<DescriptionValue?> {
            return arrayOfNulls(size)
        }
    }


}
