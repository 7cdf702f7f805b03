/*
 * Holds one vehicle's insurance record, read from the JSON keys named in the SerializedName
 * annotations and passed between Android components as a Parcelable. writeToParcel sends the
 * values out. CREATOR rebuilds the object through the Parcel constructor. Both sides walk the same
 * fixed field order, so a new field must go in at the same position in each.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsuranceModel(
    var statusCode: Int? = null,
    var description: String? = null
) : Parcelable {
    /**
     * These class-body properties are not constructor parameters, so the data class equals,
     * hashCode, copy and toString cover only statusCode and description.
     */
    @SerializedName("vehicleId")
    var VEHICLE_ID: String =""

    @SerializedName("vehicleNumber")
    var vehiclenumber =""

    @SerializedName("policyNo")
    var POLICY_NO: String =""

    @SerializedName("engineNo")
    var ENGINE_NO =""

    @SerializedName("chasisNo")
    var CHASIS_NO =""

    @SerializedName("dom")
    var DOM =""

    @SerializedName("insuredDeclaredValue")
    var INSURED_DECLARED_VALUE =""

    @SerializedName("fuel")
    var FUEL =""

    @SerializedName("validUpto")
    var VALID_UPTO =""

    @SerializedName("cc")
    var CC =""

    @SerializedName("seatingCapacity")
    var SEATING_CAPACITY =""

    @SerializedName("totalInsured")
    var TOTAL_INSURED =""

    @SerializedName("insuranceCompany")
    var INSURANCE_COMPANY =""

    @SerializedName("agentName")
    var AGENT_NAME =""

    @SerializedName("agentContactNo")
    var AGENT_CONTACT_NO =""

    @SerializedName("remarks")
    var REMARKS =""

    @SerializedName("vehicleBody")
    var vehicleBody =""
    /**
     * The primary constructor takes statusCode and description first, matching the first two
     * writes. The body then fills the seventeen string fields in the order they were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()) {
        // Each read is asserted non-null with !!, so a null in any string slot throws
        // NullPointerException instead of being stored.
        VEHICLE_ID = parcel.readString()!!
        vehiclenumber = parcel.readString()!!
        POLICY_NO = parcel.readString()!!
        ENGINE_NO = parcel.readString()!!
        CHASIS_NO = parcel.readString()!!
        DOM = parcel.readString()!!
        INSURED_DECLARED_VALUE = parcel.readString()!!
        FUEL = parcel.readString()!!
        VALID_UPTO = parcel.readString()!!
        CC = parcel.readString()!!
        SEATING_CAPACITY = parcel.readString()!!
        TOTAL_INSURED = parcel.readString()!!
        INSURANCE_COMPANY = parcel.readString()!!
        AGENT_NAME = parcel.readString()!!
        AGENT_CONTACT_NO = parcel.readString()!!
        REMARKS = parcel.readString()!!
        vehicleBody = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value with its type, so a null statusCode survives the round trip
        // and the readValue cast with as? Int gives null back.
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeString(VEHICLE_ID)
        parcel.writeString(vehiclenumber)
        parcel.writeString(POLICY_NO)
        parcel.writeString(ENGINE_NO)
        parcel.writeString(CHASIS_NO)
        parcel.writeString(DOM)
        parcel.writeString(INSURED_DECLARED_VALUE)
        parcel.writeString(FUEL)
        parcel.writeString(VALID_UPTO)
        parcel.writeString(CC)
        parcel.writeString(SEATING_CAPACITY)
        parcel.writeString(TOTAL_INSURED)
        parcel.writeString(INSURANCE_COMPANY)
        parcel.writeString(AGENT_NAME)
        parcel.writeString(AGENT_CONTACT_NO)
        parcel.writeString(REMARKS)
        parcel.writeString(vehicleBody)
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Android Parcelable contract; newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InsuranceModel> {
        override fun createFromParcel(parcel: Parcel): InsuranceModel {
            return InsuranceModel(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceModel?> {
            return arrayOfNulls(size)
        }
    }

}
