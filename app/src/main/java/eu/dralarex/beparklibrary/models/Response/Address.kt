/*
 * Holds street, number, zip code and city, marked @Expose for Gson, and moves between Android
 * components as a Parcelable.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class Address() : Parcelable {

    @Expose
    var street: String? = null
    @Expose
    var number: String? = null
    @Expose
    var zipCode: String? = null
    @Expose
    var city: String? = null

    /**
     * Reads in the same order writeToParcel writes; changing one order without the other shifts
     * every field, so street would land in number.
     */
    constructor(parcel: Parcel) : this() {
        street = parcel.readString()
        number = parcel.readString()
        zipCode = parcel.readString()
        city = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(zipCode)
        parcel.writeString(city)
    }

    /**
     * No field holds a file descriptor, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
