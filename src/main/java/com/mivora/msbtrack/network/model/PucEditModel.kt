/*
 * Holds a PUC record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Gson binds each body property by its @SerializedName key, while statusCode and
 * description bind by their own names. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a parcel carries values by position only, and CREATOR
 * connects the two for the framework.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and toString cover only statusCode and description, so
 * two instances with different pucNo values but equal status fields compare equal.
 */
data class PucEditModel(
    var statusCode: Int? = null,
    var description: String? = null
) : Parcelable {

    @SerializedName("pucNo")
    var pucNo: String = ""

    @SerializedName("category")
    var category: String = ""

    @SerializedName("engineStroke")
    var engineStroke: String = ""

    @SerializedName("vehicleId")
    var vehicleId: String = ""

    @SerializedName("vehicleName")
    var vehicleName: String = ""

    @SerializedName("dom")
    var dom: String = ""

    @SerializedName("emmisionNorms")
    var emmisionNorms: String = ""

    @SerializedName("fuel")
    var fuel: String = ""

    @SerializedName("validUpto")
    var validUpto: String = ""

    @SerializedName("testingFee")
    var testingFee: String = ""

    @SerializedName("serviceCenterName")
    var serviceCenterName: String = ""

    @SerializedName("remarks")
    var remarks: String = ""

    /**
     * Reads in writeToParcel's order: statusCode through readValue so a null status comes back as
     * null, then description, then the twelve body strings from pucNo to remarks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
        pucNo = parcel.readString()!!
        category = parcel.readString()!!
        engineStroke = parcel.readString()!!
        vehicleId = parcel.readString()!!
        vehicleName = parcel.readString()!!
        dom = parcel.readString()!!
        emmisionNorms = parcel.readString()!!
        fuel = parcel.readString()!!
        validUpto = parcel.readString()!!
        testingFee = parcel.readString()!!
        serviceCenterName = parcel.readString()!!
        remarks = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeString(pucNo)
        parcel.writeString(category)
        parcel.writeString(engineStroke)
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleName)
        parcel.writeString(dom)
        parcel.writeString(emmisionNorms)
        parcel.writeString(fuel)
        parcel.writeString(validUpto)
        parcel.writeString(testingFee)
        parcel.writeString(serviceCenterName)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PucEditModel> {
        override fun createFromParcel(parcel: Parcel): PucEditModel {
            return PucEditModel(parcel)
        }

        override fun newArray(size: Int): Array<PucEditModel?> {
            return arrayOfNulls(size)
        }
    }
}
