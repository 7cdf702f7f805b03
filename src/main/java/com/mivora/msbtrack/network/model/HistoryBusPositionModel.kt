/*
 * Holds one recorded bus position from a history response, read from JSON by Gson and made
 * Parcelable for Bundles or Intents.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Speed, distance, time and coordinates stay strings as in the JSON, while isAnimationRunning has
 * no JSON name but is still parcelled.
 */
@Parcelize
data class HistoryBusPositionModel(
    @SerializedName("speed")
    val speed: String,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("serverTime")
    val serverTime: String,
    @SerializedName("speedLimit")
    var speedLimit: String,
    @SerializedName("motion")
    var motion: Boolean,
    @SerializedName("latitude")
    var latitude: String? = "0.0",
    @SerializedName("longitude")
    var longitude: String? = "0.0",
    var isAnimationRunning: Boolean? = false
) : Parcelable
