/*
 * Serves as both the response envelope and each record of a travel summary. Gson fills the
 * constructor fields (records, status, error text, page count and date limit) on the outer object,
 * and the body fields on each entry of records.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

class TravelSummaryModel(
        @SerializedName("travelSummaryModel") val records: List<TravelSummaryModel>? = null,
        var statusCode: Int? = null,
        @SerializedName("description") var errorMessage: String? = null,
        @SerializedName("totalPages") var totalPageCount: Int? = null,
        @SerializedName("dateFilterLimit") var filterDateLimit: Int? = null) {
    @SerializedName("deviceId")
    var deviceId: String? = null
    @SerializedName("maximumSpeed")
    var maxSpeed: String? = null
    /**
     * JSON keys such as averageSpeed1, distance1 and engineHours1 differ from the property names.
     * Gson matches on the annotation, so renaming a property keeps decoding working, but changing
     * the key string breaks it.
     */
    @SerializedName("averageSpeed1")
    var averageSpeed: String? = null
    @SerializedName("icon")
    var icon: String? = null
    @SerializedName("vehicleName")
    var vehicleName: String? = null
    @SerializedName("distance1")
    var distance: String? = null
    @SerializedName("engineHours1")
    var engineHours: String? = null
    @SerializedName("spentFuel")
    var spentFuel: String? = null
    @SerializedName("pickTime")
    var pickTime: String? = null
    @SerializedName("dropTime")
    var dropTime: String? = null
    @SerializedName("pickLocation")
    var pickLocation: String? = null
    @SerializedName("dropLocation")
    var dropLocation: String? = null
}
