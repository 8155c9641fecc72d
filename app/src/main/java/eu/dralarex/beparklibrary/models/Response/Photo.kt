/*
 * One picture entry, with an id, a url and a mobile flag, that Gson can fill and a Parcel can
 * carry.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class Photo() : Parcelable {

    @Expose
    var id: Int? = null
    @Expose
    var url: String? = null
    @Expose
    var mobile: Boolean? = null

    constructor(parcel: Parcel) : this() {
        // Fields are read back in the order id, url, mobile, matching writeToParcel.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        url = parcel.readString()
        // The Boolean goes through readValue and writeValue so the nullable flag keeps all three
        // states: true, false and null.
        mobile = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(url)
        parcel.writeValue(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

}
