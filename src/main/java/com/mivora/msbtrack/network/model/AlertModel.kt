package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

/**
 * Constructor properties have no SerializedName, so Gson binds them by Kotlin name,
 * fliterDateLimit as spelled. Only body fields use the listed keys.
 */
class AlertModel(
    val alertModel: List<AlertModel>? = null,
    var statusCode: Int? = null,
    var description: String? = null,
    var totalPages: Int? = null,
    var fliterDateLimit: Int? = null
) {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("address")
    var Address: String? = null

    @SerializedName("serverTime")
    var serverTime: String? = null

    @SerializedName("deviceId")
    var DeviceId: String? = null

    @SerializedName("vehicleName")
    var VehicleName: String? = null

    @SerializedName("vehicleIcon")
    var VehicleIcon: String? = null

    @SerializedName("eventIcon")
    var eventIcon: String? = null

    @SerializedName("positionId")
    var positionId: String? = null
}
