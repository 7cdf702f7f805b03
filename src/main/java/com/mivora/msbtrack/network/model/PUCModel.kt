/*
 * Maps a PUC response in JSON, by the serialized names, into a status code, description, PUC rows
 * and the fuel type, vehicle category and engine stroke lists; @Parcelize builds its parcel code.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PUCModel(
        @field:SerializedName("code") var StatusCode: Int?,
        @field:SerializedName("desc") var StatusDescription: String?,
        @field:SerializedName("rowsPUC") var _rowsPUC: MutableList<PUCDetailModel>?,
        @field:SerializedName("rowFuelTypes") var _rowFuelType: MutableList<MasterFuelType>?,
        @field:SerializedName("categoryDropdown") var CATEGORY_DROPDOWN: MutableList<MasterVehicleCategory>?,
        @field:SerializedName("strokeDropdown") var STROKE_DROPDOWN: MutableList<MasterEngineStroke>?
): Parcelable
