package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the pickup/drop vehicle answer (index 0 pickup, index 1 drop): the vehicle sits in
 * vehicleDetails, null when the code matched none. The same type holds the vehicle: where it is,
 * what it is and looks like, its driver, whom to call and the tracking server login for its live
 * positions.
 */
@Parcelize
data class AccessModel(
    @SerializedName("vehicleDetails") var vehicleDetails: AccessModel? = null,
    @SerializedName("deviceId") var deviceId: Int? = null,
    @SerializedName("vehicleNumber") var vehicleNumber: String? = null,
    @SerializedName("vehicleName") var vehicleName: String? = null,
    @SerializedName("vehicleType") var vehicleType: String? = null,
    @SerializedName("vehicleIcon") var vehicleIcon: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("driverName") var driverName: String? = null,
    @SerializedName("driverNumber") var driverNumber: String? = null,
    @SerializedName("contactNo") var contactNo: String? = null,
    @SerializedName("wsUserName") var wsUserName: String? = null,
    @SerializedName("wsPassword") var wsPassword: String? = null
) : Parcelable
