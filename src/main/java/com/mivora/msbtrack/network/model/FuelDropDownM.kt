/*
 * Bundles the fuel-type list and the vehicle list of one JSON response.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both lists are nullable; an absent key leaves null.
 */
@Parcelize
data class FuelDropDownM(
    @SerializedName("fuelList")
    var fuelTypeM: List<FuelTypeM>?,
    @SerializedName("vehicleList")
    var vehicleM: List<VehicleM>?
) : Parcelable
