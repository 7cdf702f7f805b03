/*
 * Pairs a numeric ID with a NAME from JSON; Parcelize generates its Parcel reading and writing.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MasterEngineStroke(
    @SerializedName("ID")
    var ID: Int,
    @SerializedName("NAME")
    var NAME: String
) : Parcelable {

}
