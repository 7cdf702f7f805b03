/*
 * Parcelable id and name pair read from the id and name JSON keys, both typed non-null.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleM(
    @SerializedName("id")
    var ID: Int,
    @SerializedName("name")
    var NAME: String
) : Parcelable
