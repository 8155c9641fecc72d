/*
 * Holds one optional string per language code (en, fr, nl), marked @Expose for Gson and made
 * Parcelable. The Parcel constructor reads the strings back in the same order as writeToParcel.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class SpokenName : Parcelable {
    @Expose
    var en: String? = null
    @Expose
    var fr: String? = null
    @Expose
    var nl: String? = null

    /**
     * Order is en, fr, nl, matching writeToParcel; null fields round-trip as null.
     */
    constructor(parcel: Parcel) : this() {
        en = parcel.readString()
        fr = parcel.readString()
        nl = parcel.readString()
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(fr)
        parcel.writeString(nl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpokenName> {
        override fun createFromParcel(parcel: Parcel): SpokenName {
            return SpokenName(parcel)
        }

        override fun newArray(size: Int): Array<SpokenName?> {
            return arrayOfNulls(size)
        }
    }
}
