/*
 * Carries one vehicle's speed governor record, which Gson reads from JSON and hand-written
 * Parcelable code passes between Android components. writeToParcel and the Parcel constructor must
 * handle fields in the same order. Only statusCode, description and nine of the body strings take
 * part.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

data class SpeedGovernerModel(
    var statusCode: Int? = null,
    var description: String? = null
) : Parcelable {
    @SerializedName("vehicleId")
    var vehicleId: String = ""

    @SerializedName("authority")
    var authority: String = ""

    @SerializedName("speedLimit")
    var speedLimit: String = ""

    @SerializedName("ownerName")
    var ownerName: String = ""

    @SerializedName("issueDate")
    var issueDate: String = ""

    @SerializedName("validUpTo")
    var validUpTo: String = ""

    @SerializedName("vehicleBody")
    var vehicleBody: String = ""

    @SerializedName("fuelUsed")
    var fuelUsed: String = ""

    @SerializedName("remarks")
    var remarks: String = ""

    @SerializedName("orgId")
    var orgId: String = ""

    @Ignore
    @SerializedName("vehicleName")
    var vehicleName: String = ""

    /**
     * Reads statusCode with readValue, so a null written by writeValue comes back as null rather
     * than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        // Gson may leave these String fields null despite their type, so a null read back becomes
        // an empty string.
        vehicleId = parcel.readString() ?: ""
        authority = parcel.readString() ?: ""
        speedLimit = parcel.readString() ?: ""
        ownerName = parcel.readString() ?: ""
        issueDate = parcel.readString() ?: ""
        validUpTo = parcel.readString() ?: ""
        vehicleBody = parcel.readString() ?: ""
        fuelUsed = parcel.readString() ?: ""
        // orgId and vehicleName are not read here, so a rebuilt instance keeps their empty
        // defaults.
        remarks = parcel.readString() ?: ""
    }

    /**
     * Writes in exactly the order the Parcel constructor reads, so a new field must go at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeString(vehicleId)
        parcel.writeString(authority)
        parcel.writeString(speedLimit)
        parcel.writeString(ownerName)
        parcel.writeString(issueDate)
        parcel.writeString(validUpTo)
        parcel.writeString(vehicleBody)
        parcel.writeString(fuelUsed)
        parcel.writeString(remarks)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SpeedGovernerModel> {
        override fun createFromParcel(parcel: Parcel): SpeedGovernerModel {
            return SpeedGovernerModel(parcel)
        }

        override fun newArray(size: Int): Array<SpeedGovernerModel?> {
            return arrayOfNulls(size)
        }
    }

}
