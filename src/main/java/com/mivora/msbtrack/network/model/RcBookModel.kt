/*
 * Holds an RC book record that Gson fills from JSON and that Android passes between components as
 * a Parcelable. Body properties bind through their @SerializedName keys, and statusDescription
 * takes the JSON key description. writeToParcel and the Parcel constructor exchange values purely
 * by position, and CREATOR hands the constructor to the framework when an instance is rebuilt.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and toString see only statusCode and statusDescription,
 * not the thirteen body properties, so records with different rcNo values but equal status compare
 * equal.
 */
data class RcBookModel(
    var statusCode: Int? = null,
    @SerializedName("description") var statusDescription: String? = null
) : Parcelable {

    @SerializedName("vehicleId")
    var vehicleId: String = ""

    @SerializedName("rcNo")
    var rcNo: String = ""

    @SerializedName("ownerName")
    var ownerName: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("vehicleName")
    var vehicleName: String = ""

    @SerializedName("vehicleType")
    var vehicleType: String = ""

    @SerializedName("dom")
    var dom: String = ""

    @SerializedName("validUpTo")
    var validUpTo: String = ""

    @SerializedName("fuelUsed")
    var fuelUsed: String = ""

    @SerializedName("authority")
    var authority: String = ""

    @SerializedName("vehicleBody")
    var vehicleBody: String = ""

    @SerializedName("remarks")
    var remarks: String = ""

    @SerializedName("orgId")
    var orgId: String = ""

    /**
     * Reads mirror writeToParcel one for one: statusCode, description, then the body strings from
     * vehicleId to orgId. A new field must go at the same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        vehicleId = parcel.readString()!!
        rcNo = parcel.readString()!!
        ownerName = parcel.readString()!!
        address = parcel.readString()!!
        vehicleName = parcel.readString()!!
        vehicleType = parcel.readString()!!
        dom = parcel.readString()!!
        validUpTo = parcel.readString()!!
        fuelUsed = parcel.readString()!!
        authority = parcel.readString()!!
        vehicleBody = parcel.readString()!!
        remarks = parcel.readString()!!
        orgId = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value with its type, so a null statusCode is written as null and
        // read back as null rather than as 0.
        parcel.writeValue(statusCode)
        parcel.writeString(statusDescription)
        parcel.writeString(vehicleId)
        parcel.writeString(rcNo)
        parcel.writeString(ownerName)
        parcel.writeString(address)
        parcel.writeString(vehicleName)
        parcel.writeString(vehicleType)
        parcel.writeString(dom)
        parcel.writeString(validUpTo)
        parcel.writeString(fuelUsed)
        parcel.writeString(authority)
        parcel.writeString(vehicleBody)
        parcel.writeString(remarks)
        parcel.writeString(orgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * requires. newArray only allocates an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RcBookModel> {
        override fun createFromParcel(parcel: Parcel): RcBookModel {
            return RcBookModel(parcel)
        }

        override fun newArray(size: Int): Array<RcBookModel?> {
            return arrayOfNulls(size)
        }
    }
}
