/*
 * Holds one trip report row decoded by Gson, with every value kept as a string.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so the order of these
 * properties sets the parcel layout, and each property must be a type that can be parcelled.
 */
@Parcelize
data class TripReportModel(
    @SerializedName("deviceId")
    var deviceId: String,
    @SerializedName("vehicleName")
    var vehicleName: String,
    @SerializedName("maxSpeed")
    val maxSpeed: String,
    @SerializedName("averageSpeed")
    val averageSpeed: String,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("spentFuel")
    var spentFuel: String,
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("endTime")
    var endTime: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("startAddress")
    val startAddress: String,
    @SerializedName("endAddress")
    var endAddress: String
    ) : Parcelable
