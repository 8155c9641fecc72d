/*
 * Groups one parking's identity, names, gates, address, pictures and access descriptions. The
 * nested parts are themselves Parcelable and are written with writeParcelable, so the Parcel
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import eu.dralarex.beparklibrary.models.Response.access.AccessGate
import eu.dralarex.beparklibrary.models.Response.access.Descriptions
import eu.dralarex.beparklibrary.models.Response.access.SpokenName

/**
 * Parking details, filled by DralarexMapper.getParkingDetails or restored from a Parcel. Every
 * property is nullable and starts null.
 */
class ParkingGeneral() : Parcelable {

    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var activeSession: Int? = null
    /**
     * spokenName and parkingName share the SpokenName type; the mapper fills only parkingName.
     */
    @Expose
    var spokenName: SpokenName? = null
    @Expose
    var parkingName: SpokenName? = null
    @Expose
    var gates: AccessGate? = null
    @Expose
    var address: Address? = null
    @Expose
    var parkingPictures: PhotoWrapper? = null
    /**
     * This key matches KEY_ACCESS_DESCRIPTIONS in DralarexMapper.
     */
    @Expose
    @SerializedName("access_descriptions")
    var accessDescriptions: Descriptions? = null

    /**
     * Each read mirrors one write in writeToParcel at the same position; a new property must be
     * added at the same place on both sides, or every later field is misread.
     */
    constructor(parcel: Parcel) : this() {
        // readValue restores a null id as null rather than zero.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        activeSession = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable needs the nested type's class loader to find its CREATOR; a null written
        // by writeParcelable comes back as null.
        spokenName = parcel.readParcelable(SpokenName::class.java.classLoader)
        parkingName = parcel.readParcelable(SpokenName::class.java.classLoader)
        gates = parcel.readParcelable(AccessGate::class.java.classLoader)
        address = parcel.readParcelable(Address::class.java.classLoader)
        parkingPictures = parcel.readParcelable(PhotoWrapper::class.java.classLoader)
        accessDescriptions = parcel.readParcelable(Descriptions::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(activeSession)
        // flags are passed on so nested objects see the same write context as this one.
        parcel.writeParcelable(spokenName, flags)
        parcel.writeParcelable(parkingName, flags)
        parcel.writeParcelable(gates, flags)
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(parkingPictures, flags)
        parcel.writeParcelable(accessDescriptions, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingGeneral> {
        override fun createFromParcel(parcel: Parcel): ParkingGeneral {
            return ParkingGeneral(parcel)
        }

        override fun newArray(size: Int): Array<ParkingGeneral?> {
            return arrayOfNulls(size)
        }
    }

}
