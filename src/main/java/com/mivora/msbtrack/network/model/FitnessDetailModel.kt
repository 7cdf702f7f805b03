/*
 * Holds one vehicle fitness record that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable, with every value nullable.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads the constructor properties in declaration order. Gson matches each
 * field by its annotated JSON key rather than its Kotlin name, so "seatingCapicity" fills
 * SEATING_CAPACITY. Renaming a property is harmless, but editing a key string stops that value
 * from being parsed.
 */
@Parcelize
data class FitnessDetailModel(

    @SerializedName("FITNESS_ID")
    var FITNESS_ID : Int?,

    @SerializedName("vehicleId")
    var VEHICLE_ID : Int?,

    @SerializedName("vehicleName")
    var VEHICLE_NAME : String?,

    @SerializedName("chasisNo")
    var CHASIS_NO : String?,

    @SerializedName("engineNo")
    var ENGINE_NO : String?,

    @SerializedName("category")
    var CATEGORY : Int?,

    @SerializedName("dom")
    var DOM : String?,

    @SerializedName("typeOfBody")
    var TYPE_OF_BODY : String?,

    @SerializedName("seatingCapicity")
    var SEATING_CAPACITY : Int?,

    @SerializedName("validUpto")
    var VALID_UPTO : String?,

    @SerializedName("AMOUNT")
    var AMOUNT : Double?,

    @SerializedName("authority")
    var AUTHORITY : String?,

    @SerializedName("inspectedBy")
    var INSPECTED_BY : String?,

    @SerializedName("inspectedOn")
    var INSPECTED_ON : String?,

    @SerializedName("remarks")
    var REMARKS : String?,

    @SerializedName("fileURL")
    var FILE_URL : String?

    ) : Parcelable {}
