/*
 * Holds a permit record with a status code and description, filled from JSON by the serialized
 * names, and passes it between Android components as a Parcel. The Parcel constructor must read
 * fields in the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

/**
 * Only statusCode and description are in the primary constructor, so only they take part in the
 * generated equals, hashCode, toString and copy; the permit fields in the body are left out.
 */
data class PermitEditModel(
    var statusCode: Int? = null,
    var description : String? = null
)  : Parcelable
{
    @SerializedName("vehicleId")
    var vehicleId: String = ""

    @SerializedName("permitNo")
    var permitNo: String = ""

    @SerializedName("receiptNo")
    var receiptNo: String = ""

    @SerializedName("ownerName")
    var ownerName: String = ""

    @SerializedName("amount")
    var amount: String = ""

    @SerializedName("permissionAuthority")
    var permissionAuthority: String = ""

    @SerializedName("validUpTo")
    var validUpTo: String = ""

    @SerializedName("incharge")
    var incharge: String = ""

    @SerializedName("remarks")
    var remarks: String = ""

    @Ignore
    @SerializedName("orgId")
    var orgId: String = ""

    // Each body field is a non-null String when written, so the non-null assertions on these reads
    // hold.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        vehicleId = parcel.readString()!!
        permitNo = parcel.readString()!!
        receiptNo = parcel.readString()!!
        ownerName = parcel.readString()!!
        amount = parcel.readString()!!
        permissionAuthority = parcel.readString()!!
        validUpTo = parcel.readString()!!
        incharge = parcel.readString()!!
        remarks = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null status code, which readValue with the safe cast returns as null.
        parcel.writeValue(statusCode)
        parcel.writeString(description)

        parcel.writeString(vehicleId)
        parcel.writeString(permitNo)
        parcel.writeString(receiptNo)
        parcel.writeString(ownerName)
        parcel.writeString(amount)
        parcel.writeString(permissionAuthority)
        parcel.writeString(validUpTo)
        parcel.writeString(incharge)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermitEditModel> {
        override fun createFromParcel(parcel: Parcel): PermitEditModel {
            return PermitEditModel(parcel)
        }

        override fun newArray(size: Int): Array<PermitEditModel?> {
            return arrayOfNulls(size)
        }
    }
}
