/*
 * Carries one geofence status entry read from JSON by Gson, with every field nullable and given a
 * default.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties to the parcel.
 */
@Parcelize
data class GeoFenceStatusModel(
    var statusCode: Int? = 0,
    @SerializedName("count")
    var count: Int? = 0,
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("color")
    var color: String? = "",
    @SerializedName("total")
    var total: Int? = 0,
    @SerializedName("traccIds")
    var traccIds: List<Int>? = ArrayList()
) : Parcelable
