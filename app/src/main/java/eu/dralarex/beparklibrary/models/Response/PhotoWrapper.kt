/*
 * Holds three Photo slots, photo, identity and logo, and passes them through a Parcel as nested
 * Parcelables; ParkingGeneral keeps one of these as parkingPictures.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class PhotoWrapper() : Parcelable {

    @Expose
    var photo: Photo? = null
    @Expose
    var identity: Photo? = null
    @Expose
    var logo: Photo? = null

    /**
     * The three slots share one type, so only their order tells them apart: reading must go photo,
     * identity, logo, exactly as writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        photo = parcel.readParcelable(Photo::class.java.classLoader)
        identity = parcel.readParcelable(Photo::class.java.classLoader)
        logo = parcel.readParcelable(Photo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(photo, flags)
        parcel.writeParcelable(identity, flags)
        parcel.writeParcelable(logo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoWrapper> {
        override fun createFromParcel(parcel: Parcel): PhotoWrapper {
            return PhotoWrapper(parcel)
        }

        override fun newArray(size: Int): Array<PhotoWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
