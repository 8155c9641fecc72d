/*
 * Holds three nullable integers, primary, secondary and not_assign, which Gson reads from JSON.
 * They are copied through a Parcel as boxed values in that same order.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccessGateValue() : Parcelable {
    @Expose
    var primary: Int? = null
    @Expose
    var secondary: Int? = null
    @Expose
    @SerializedName("not_assign")
    var notAssign: Int? = null

    constructor(parcel: Parcel) : this() {
        // readValue keeps a written null as null, so an absent number survives the round trip. The
        // as? cast gives null for any value that is not an Int instead of throwing.
        primary = parcel.readValue(Int::class.java.classLoader) as? Int
        secondary = parcel.readValue(Int::class.java.classLoader) as? Int
        notAssign = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(primary)
        parcel.writeValue(secondary)
        parcel.writeValue(notAssign)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessGateValue> {
        override fun createFromParcel(parcel: Parcel): AccessGateValue {
            return AccessGateValue(parcel)
        }

        override fun newArray(size: Int): Array<AccessGateValue?> {
            return arrayOfNulls(size)
        }
    }
}
