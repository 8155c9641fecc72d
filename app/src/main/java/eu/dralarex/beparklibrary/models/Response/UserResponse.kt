/*
 * Models a user reply as JSON: a wrapper holding one nullable UserInformation, which in turn holds
 * lists of Phone and Plate entries. Gson fills the @Expose fields, and each class also implements
 * Parcelable so the whole tree can pass through an Android Parcel. The wrapper writes its child
 * with writeParcelable, and UserInformation writes its lists with writeTypedList. Each constructor
 * that takes a Parcel must read fields in the same order, and with the matching kind of call, as
 * its writeToParcel, because a mismatch shifts every later field.
 */
package eu.dralarex.beparklibrary.models.Response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import eu.dralarex.beparklibrary.models.project.ViewType
import eu.dralarex.beparklibrary.models.project.ViewTypeConstants

/**
 * Wrapper whose only field is data. A missing data key in the JSON, or a null written to the
 * parcel, leaves data null.
 */
class UserResponse() : Parcelable {
    @Expose
    var data: UserInformation? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable reads the class name that writeParcelable wrote before the child, loads
        // that class with this class loader and calls its CREATOR. A null child comes back as
        // null.
        data = parcel.readParcelable(UserInformation::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcel looks up
     * when it rebuilds a UserResponse. The same pattern repeats in every nested class.
     */
    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }

    class UserInformation() : Parcelable {
        @Expose
        @SerializedName("is_partner")
        var isPartner: Boolean? = null
        @Expose
        var id: Int? = null
        @Expose
        var firstname: String? = null
        @Expose
        var lastname: String? = null
        @Expose
        var email: String? = null
        @Expose
        var language: String? = null
        @Expose
        var allowed: Boolean? = null
        @Expose
        var phones: ArrayList<Phone>? = null
        @Expose
        var plates: ArrayList<Plate>? = null

        /**
         * isPartner is declared first but parceled last, after plates. Keep that position on both
         * sides when moving fields.
         */
        constructor(parcel: Parcel) : this() {
            // readValue returns null when writeValue was given null. The as? cast turns any value
            // that is not an Int into null instead of throwing.
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            firstname = parcel.readString()
            lastname = parcel.readString()
            email = parcel.readString()
            language = parcel.readString()
            allowed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            // Phone here is its companion CREATOR. writeTypedList writes -1 for a null list and
            // createTypedArrayList gives back null for it, so null and empty lists stay distinct.
            phones = parcel.createTypedArrayList(Phone)
            plates = parcel.createTypedArrayList(Plate)
            isPartner = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(firstname)
            parcel.writeString(lastname)
            parcel.writeString(email)
            parcel.writeString(language)
            parcel.writeValue(allowed)
            parcel.writeTypedList(phones)
            parcel.writeTypedList(plates)
            parcel.writeValue(isPartner)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserInformation> {
            override fun createFromParcel(parcel: Parcel): UserInformation {
                return UserInformation(parcel)
            }

            override fun newArray(size: Int): Array<UserInformation?> {
                return arrayOfNulls(size)
            }
        }


    }


    class Phone() : Parcelable, ViewType {
        @Expose
        var phone: String? = null
        @Expose
        var prefix: String? = null
        @Expose
        var id: Int? = null
        @Expose
        var msisdn: String? = null

        constructor(parcel: Parcel) : this() {
            // The read order, id, msisdn, phone then prefix, must mirror writeToParcel below.
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            msisdn = parcel.readString()
            phone = parcel.readString()
            prefix = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(msisdn)
            parcel.writeString(phone)
            parcel.writeString(prefix)
        }

        /**
         * The view type is the same for every Phone and does not depend on any field value.
         */
        override fun getViewType(): Int {
            return ViewTypeConstants.VIEW_TYPE_ACCOUNT_NUMBER_PHONE
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Phone> {
            override fun createFromParcel(parcel: Parcel): Phone {
                return Phone(parcel)
            }

            override fun newArray(size: Int): Array<Phone?> {
                return arrayOfNulls(size)
            }
        }


    }

    class Plate() : Parcelable, ViewType {
        @Expose
        var plate: String? = null

        constructor(parcel: Parcel) : this() {
            plate = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(plate)
        }

        override fun getViewType(): Int {
            return ViewTypeConstants.VIEW_TYPE_ACCOUNT_NUMBER_PLATE
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Plate> {
            override fun createFromParcel(parcel: Parcel): Plate {
                return Plate(parcel)
            }

            override fun newArray(size: Int): Array<Plate?> {
                return arrayOfNulls(size)
            }
        }


    }
}
