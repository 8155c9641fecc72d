/*
 * Wraps an optional ParkingGeneral under data and makes the wrapper Parcelable by delegating to
 * that object's own parcel format.
 */
package eu.dralarex.beparklibrary.models.Response.parking

import android.os.Parcel
import android.os.Parcelable

import eu.dralarex.beparklibrary.models.Response.ParkingGeneral

class ParkingResponse() : Parcelable {
    var data: ParkingGeneral? = null

    constructor(parcel: Parcel) : this() {
        // Passes ParkingGeneral's class loader so the nested object's creator can be found; a null
        // data written by writeParcelable reads back as null.
        data = parcel.readParcelable(ParkingGeneral::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingResponse> {
        override fun createFromParcel(parcel: Parcel): ParkingResponse {
            return ParkingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ParkingResponse?> {
            return arrayOfNulls(size)
        }
    }


}
