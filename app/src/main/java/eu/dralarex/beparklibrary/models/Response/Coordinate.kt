/*
 * A nullable longitude/latitude pair that can be passed through a Parcel.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class Coordinate() : Parcelable {

    @Expose
    var lng: Float? = null
    @Expose
    var lat: Float? = null

    /**
     * Reads lng before lat, the same order writeToParcel uses; swapping either side would exchange
     * the two values.
     */
    constructor(parcel: Parcel) : this() {
        lng = parcel.readValue(Float::class.java.classLoader) as? Float
        lat = parcel.readValue(Float::class.java.classLoader) as? Float
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each entry with its type, so a null coordinate is written and read back
        // as null.
        parcel.writeValue(lng)
        parcel.writeValue(lat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate {
            return Coordinate(parcel)
        }

        override fun newArray(size: Int): Array<Coordinate?> {
            return arrayOfNulls(size)
        }
    }

}
