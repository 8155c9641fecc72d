/*
 * Describes one access entry from JSON: identity, names, gate lists, address, status and purchase
 * details, start date and opening hours. Nested objects go through the Parcel with
 * writeParcelable, so each child writes its class name followed by its own fields. accessHours
 * goes through the typed CREATOR of AccessHours. It also implements ViewType and returns one fixed
 * constant for every instance.
 */
package eu.dralarex.beparklibrary.models.Response.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import eu.dralarex.beparklibrary.models.Response.Address
import eu.dralarex.beparklibrary.models.Response.DateStart
import eu.dralarex.beparklibrary.models.project.ViewType
import eu.dralarex.beparklibrary.models.project.ViewTypeConstants

class AccessInformation() : Parcelable, ViewType {
    @Expose
    var accessHours: ArrayList<AccessHours>? = null
    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var activeSession: Int? = null
    @Expose
    var spokenName: SpokenName? = null
    @Expose
    var parkingName: SpokenName? = null
    @Expose
    var gates: AccessGate? = null
    @Expose
    var address: Address? = null
    @Expose
    var status: String? = null
    @Expose
    var purchaseType: String? = null
    @Expose
    var productType: String? = null
    @Expose
    var dateStart: DateStart? = null
    @Expose
    var timestampDateStart: Long? = null
    @Expose
    var purchaseId: Int? = null

    /**
     * Fourteen fields are read in the exact order writeToParcel writes them. A new field must go
     * at the same position on both sides.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        activeSession = parcel.readValue(Int::class.java.classLoader) as? Int
        // spokenName and parkingName share the type SpokenName and are read with spokenName first.
        // Swapping them on only one side would silently swap the two names, because both would
        // still decode.
        spokenName = parcel.readParcelable(SpokenName::class.java.classLoader)
        parkingName = parcel.readParcelable(SpokenName::class.java.classLoader)
        gates = parcel.readParcelable(AccessGate::class.java.classLoader)
        address = parcel.readParcelable(Address::class.java.classLoader)
        status = parcel.readString()
        purchaseType = parcel.readString()
        productType = parcel.readString()
        dateStart = parcel.readParcelable(DateStart::class.java.classLoader)
        // writeValue stores a Long with its own type tag, so readValue gives back a Long. A null
        // timestamp stays null, and the as? cast turns any other type into null.
        timestampDateStart = parcel.readValue(Long::class.java.classLoader) as? Long
        purchaseId = parcel.readValue(Int::class.java.classLoader) as? Int
        // accessHours is declared first but parceled last. A null list reads back as null.
        accessHours = parcel.createTypedArrayList(AccessHours)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(activeSession)
        parcel.writeParcelable(spokenName, flags)
        parcel.writeParcelable(parkingName, flags)
        parcel.writeParcelable(gates, flags)
        parcel.writeParcelable(address, flags)
        parcel.writeString(status)
        parcel.writeString(purchaseType)
        parcel.writeString(productType)
        parcel.writeParcelable(dateStart, flags)
        parcel.writeValue(timestampDateStart)
        parcel.writeValue(purchaseId)
        parcel.writeTypedList(accessHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessInformation> {
        override fun createFromParcel(parcel: Parcel): AccessInformation {
            return AccessInformation(parcel)
        }

        override fun newArray(size: Int): Array<AccessInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The view type ignores status and every other field.
     */
    override fun getViewType(): Int {
        return ViewTypeConstants.VIEW_TYPE_ACESS
    }


}
