/*
 * Parcelable coordinate pair read from the latitude and longitude JSON keys, defaulting each to
 * 0.0.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleLatLongModel(
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0
) : Parcelable
