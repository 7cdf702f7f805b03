/*
 * Serves both as a single alert and as a page of alerts: Gson reads alertModel into a list of this
 * same type, while each element fills type, address, serverTime and the other scalar fields.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

/**
 * statusCode and fliterDateLimit have no SerializedName, so Gson matches them by field name.
 */
class AlertModel(
    @SerializedName("alertModel") val alertList: List<AlertModel>? = null,
    var statusCode: Int? = null,
    @SerializedName("description") var errorMessage: String? = null,
    @SerializedName("totalPages") var totalCount: Int? = null,
    var fliterDateLimit: Int? = null
) {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("serverTime")
    var serverTime: String? = null

    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("vehicleName")
    var vehicleName: String? = null

    @SerializedName("vehicleIcon")
    var vehicleIcon: String? = null

    @SerializedName("eventIcon")
    var eventIcon: String? = null

    @SerializedName("positionId")
    var positionId: String? = null
}
