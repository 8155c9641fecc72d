/*
 * A date string with its timezone name and a numeric timezone type, read from JSON by Gson and
 * passed through a Parcel field by field in a fixed order.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DateStart() : Parcelable {

    @Expose
    var date: String? = null
    /**
     * The JSON key is timezone_type; the property name differs, so SerializedName links the two.
     */
    @SerializedName("timezone_type")
    var timezpneType: Int? = null
    @Expose
    var timezone: String? = null

    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        // Read with readValue because the Int is nullable; readInt could not represent null.
        timezpneType = parcel.readValue(Int::class.java.classLoader) as? Int
        timezone = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeValue(timezpneType)
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateStart> {
        override fun createFromParcel(parcel: Parcel): DateStart {
            return DateStart(parcel)
        }

        override fun newArray(size: Int): Array<DateStart?> {
            return arrayOfNulls(size)
        }
    }

}
