/*
 * Holds one vehicle fitness record read from JSON; Gson binds each property to its annotated key,
 * and Parcelize lets it pass between Android components.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All fields are Strings, amounts and dates included, so callers must parse them.
 */
@Parcelize
data class FitnessRecordsModel(
    @SerializedName("orgId")
    val orgId: String,
    @SerializedName("vehicleId")
    val vehicleId: String,
    @SerializedName("chasisNo")
    var chasisNo: String,
    @SerializedName("dom")
    var dom: String,
    @SerializedName("vehicleName")
    var vehicleName: String,
    @SerializedName("typeOfBody")
    var typeOfBody: String,
    @SerializedName("seatingCapacity")
    val seatingCapacity: String,
    @SerializedName("validUpTo")
    var validUpTo: String,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("authority")
    val authority: String,
    @SerializedName("remarks")
    var remarks: String
) : Parcelable
