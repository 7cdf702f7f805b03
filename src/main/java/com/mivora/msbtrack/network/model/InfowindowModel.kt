package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Model for the information window shown on the map
 */

@Parcelize
data class InfowindowModel(
    @SerializedName("priority") val priority: String,
    @SerializedName("ignition") val ignition: String,
    @SerializedName("gpsStatus") val gpsStatus: String,
    @SerializedName("adc1") val adc1: String,
    @SerializedName("motion") val motion: String,
    @SerializedName("distance") val distance: String? = "0.0",
    @SerializedName("charge") val charge: String = "0.0",
    @SerializedName("totalDistance") val totalDistance: String? = "0.0"
) : Parcelable
