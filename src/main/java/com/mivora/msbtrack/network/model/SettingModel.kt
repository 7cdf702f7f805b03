/*
 * Holds settings flags and a response status that Gson fills from the JSON keys named in each
 * SerializedName. Only the three constructor values take part in equals, hashCode and copy.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

data class SettingModel(
    var settingModel: SettingModel? = null, var statusCode: Int? = null,
    var description: String? = null
) {

    @SerializedName("isActiveVehicleIO")
    var showVehicleIO: Boolean? = false

    @SerializedName("isSound")
    var isSoundEnable: Boolean? = null

    @SerializedName("isEmail")
    var is_email: Boolean? = null

    @SerializedName("isMessage")
    var is_message: Boolean? = null

    @SerializedName("isNotification")
    var is_notification: Boolean? = null

    @SerializedName("map")
    var showMapWithTraffic: Boolean? = null
}
