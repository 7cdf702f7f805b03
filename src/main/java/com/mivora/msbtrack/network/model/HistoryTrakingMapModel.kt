package com.mivora.msbtrack.network.model

import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Api response for the history tracking map
 */
@Parcelize
data class HistoryTrakingMapModel(
    @SerializedName("vehicleName") var vehicleName: String? = null,
    @SerializedName("makeModel") var makeModel: String? = null,
    @SerializedName("vehicleType") var vehicleType: String? = null,
    @SerializedName("positions") @Ignore var positions: ArrayList<HistoryBusPositionModel>? =
        null
) : Parcelable
