/*
 * Holds one vehicle position read by Gson from JSON, with speed, coordinates and times all kept as
 * strings. The "positions" key maps to a nested list of the same type, so one instance can carry a
 * batch of positions. Latitude and longitude fall back to "0.0" only when Kotlin code builds the
 * object without them, and Room skips attributes because of @Ignore.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor, so every property, including
 * the nested list and attributes, must itself be parcelable.
 */
@Parcelize
data class VehiclePositionModel(
    @SerializedName("positions")
    val vehiclePositionModel: List<VehiclePositionModel>? = null,

    @SerializedName("id")
    val id: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("serverTime")
    val serverTime: String,

    @SerializedName("speed")
    val speed: String,

    @SerializedName("latitude")
    val latitude: String? = "0.0",

    @SerializedName("longitude")
    val longitude: String? = "0.0",

    @SerializedName("address")
    val address: String,

    @SerializedName("deviceTime")
    val deviceTime: String,

    @SerializedName("valid")
    val valid: String,

    @SerializedName("attributes")
    @Ignore
    var attributes: InfowindowModel
) : Parcelable
