/*
 * Holds four optional text fields (entrance, pedestrian, spot, exit), marked @Expose for Gson, and
 * makes them Parcelable so they can travel between Android components. The Parcel constructor must
 * read the strings in the same order that writeToParcel writes them.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class Descriptions : Parcelable {
    @Expose
    var entrance: String? = null
    @Expose
    var pedestrian: String? = null
    @Expose
    var spot: String? = null
    @Expose
    var exit: String? = null

    /**
     * Reads entrance, pedestrian, spot and exit in write order; reordering either side would
     * silently swap values instead of failing.
     */
    constructor(parcel: Parcel) : this() {
        entrance = parcel.readString()
        pedestrian = parcel.readString()
        spot = parcel.readString()
        exit = parcel.readString()
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entrance)
        parcel.writeString(pedestrian)
        parcel.writeString(spot)
        parcel.writeString(exit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android to unparcel this class; newArray returns a
     * null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<Descriptions> {
        override fun createFromParcel(parcel: Parcel): Descriptions {
            return Descriptions(parcel)
        }

        override fun newArray(size: Int): Array<Descriptions?> {
            return arrayOfNulls(size)
        }
    }
}
