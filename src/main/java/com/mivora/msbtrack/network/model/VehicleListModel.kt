/*
 * Serves as both the list response envelope and each vehicle entry: Gson fills dataList with
 * nested instances of this same class, while statusCode and description carry the call's outcome.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleListModel(
    var statusCode: Int? = null,
    var description: String? = null
) : Parcelable {
    // Filled by Gson only; not part of equality, copying or parceling.
    @SerializedName("dataList")
    var resultData: MutableList<VehicleListModel>? = null
        /**
         * Callers outside the class cannot reassign the list, though they can still change its
         * contents.
         */
        private set
    @SerializedName("totalCount")
    var totalCount: Int = 0
        private set
    @SerializedName("deviceId")
    val deviceId: String = ""
    /**
     * Unlike the other entry fields, deviceStatus stays writable by callers.
     */
    @SerializedName("deviceStatus")
    var deviceStatus: String = ""
    @SerializedName("vehicleNumber")
    val vehicleNumber: String = ""
    @SerializedName("vehicleId")
    val vehicleId: String = ""
    @SerializedName("ObjectName")
    val objectName: String = ""
    @SerializedName("VehicleSpeed")
    val vehicleSpeed: String = ""
}
