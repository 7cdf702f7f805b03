/*
 * Carries one vehicle status group from JSON: a count and total, a status label with its color,
 * and the ids under "_TraccIds".
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is var, so fields can be changed after parsing.
 */
@Parcelize
data class VehicleStatusModel(
    @SerializedName("count")
    var count: Int,

    @SerializedName("status")
    var status: String,

    @SerializedName("color")
    var color: String,

    @SerializedName("total")
    var total: Int,

    @SerializedName("_TraccIds")
    var traccIds: List<Int>
): Parcelable
