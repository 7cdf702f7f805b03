package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Geofence data as parsed from a JSON response.
 */
@Parcelize
data class GeoFenceModel(
    @SerializedName("geoFenceModelList") var resultData: List<GeoFenceModel>? = null,
    var statusCode: Int? = 0,
    var isFromTraccar: Boolean? = false,

    @SerializedName("fenceTypeId")
    var fenceTypeId: Int? = 0,
    @SerializedName("fenceType")
    var fenceType: String? = "",
    @SerializedName("fenceName")
    var fenceName: String? = "",
    @SerializedName("orgId")
    var OrgId: Int? = 0,
    @SerializedName("orgName")
    var OrgName: String? = "",
    @SerializedName("traccarFenceId")
    var traccarFenceId: Int? = 0,

    @SerializedName("isActive")
    var isActive: Boolean? = false,
    @SerializedName("traccarGeoFenceId")
    var traccarGeoFenceId: Int? = 0,
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("calendarId")
    var calendarId: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("area")
    var area: String? = "",
    var arrListLatLong: MutableList<String>? = arrayListOf()
) : Parcelable
