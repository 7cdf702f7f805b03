/*
 * Carries a fitness record edit as a Gson-mapped Parcelable so it can pass between Android
 * components. Status sits in the two constructor properties and nine body properties hold the
 * record fields. The Parcel constructor reads back the exact sequence writeToParcel writes, and
 * CREATOR routes unparceling to it. Equality, hashing and the string form look only at statusCode
 * and description.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FitnessEditModel(
    var statusCode: Int? = null,
    var description: String? = null,

    ) : Parcelable {

    /**
     * These properties sit outside the primary constructor, so the data-class copy and componentN
     * functions leave them out; they stay empty strings until Gson or the Parcel constructor sets
     * them.
     */
    @SerializedName("vehicleId")
    var vehicleId: String = ""

    @SerializedName("chasisNo")
    var chasisNo: String = ""

    @SerializedName("dom")
    var dom: String = ""

    @SerializedName("typeOfBody")
    var typeOfBody: String = ""

    @SerializedName("seatingCapacity")
    var seatingCapacity: String = ""

    @SerializedName("validUpto")
    var validUpto: String = ""

    @SerializedName("amount")
    var amount: String = ""

    @SerializedName("authority")
    var authority: String = ""

    @SerializedName("remarks")
    var remarks: String = ""


    /**
     * Reads in writeToParcel's order: statusCode through readValue so a null Int survives, then
     * description, then the nine body strings; changing one side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        vehicleId = parcel.readString()!!
        chasisNo= parcel.readString()!!
        dom = parcel.readString()!!
        typeOfBody = parcel.readString()!!
        seatingCapacity = parcel.readString()!!
        validUpto = parcel.readString()!!
        amount = parcel.readString()!!
        authority = parcel.readString()!!
        remarks = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two edits with different vehicleId but equal statusCode and description compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FitnessEditModel) return false

        if (statusCode != other.statusCode) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Hashes the same two properties equals checks; with both null the result is 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = statusCode?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FitnessEditModel(" +
                "statusCode=$statusCode, " +
                "description=$description)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeString(vehicleId)
        parcel.writeString(chasisNo)
        parcel.writeString(dom)
        parcel.writeString(typeOfBody)
        parcel.writeString(seatingCapacity)
        parcel.writeString(validUpto)
        parcel.writeString(amount)
        parcel.writeString(authority)
        parcel.writeString(remarks)
    }

    companion object CREATOR : Parcelable.Creator<FitnessEditModel> {
        override fun createFromParcel(parcel: Parcel): FitnessEditModel {
            return FitnessEditModel(parcel)
        }

        override fun newArray(size: Int): Array<FitnessEditModel?> {
            return arrayOfNulls(size)
        }
    }
}
