/*
 * Maps one fuel type entry, with its id, name and unit, from JSON.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Properties are uppercase; annotations bind them to lowercase keys.
 */
@Parcelize
data class FuelTypeM(
    @SerializedName("id")
    var ID: Int?,
    @SerializedName("name")
    var NAME: String?,

    @SerializedName("unit")
    var UNIT: String?
) : Parcelable
