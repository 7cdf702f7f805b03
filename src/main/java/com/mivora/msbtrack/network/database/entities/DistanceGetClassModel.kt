/*
 * Describes a DistanceChartModel row of date and distance text. The same class also models a Gson
 * response carrying a nested list, a ResultData list of LineChartModel, a status code and a
 * description, all excluded from the table by @Ignore. Its secondary constructor fills the wrapper
 * fields, giving non-null defaults to omitted status values.
 */
package com.mivora.msbtrack.network.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.mivora.msbtrack.network.model.LineChartModel

@Entity(tableName = "DistanceChartModel")
class DistanceGetClassModel (
        @Ignore var distanceGetClassModel : List<DistanceGetClassModel> ? = null
) {
    /**
     * Left null on a new object so that Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var getClassId: Int? = null
    @SerializedName("Date")
    @ColumnInfo(name = "Date")
    var date: String? = null

    @SerializedName("Distance")
    @ColumnInfo(name = "Distance")
    var distance: String? = null

    @SerializedName("ResultData")
    @Ignore
    var vehiclePositionModel: List<LineChartModel>? = null
        /**
         * Only Gson, which writes fields directly by reflection, fills this from the "ResultData"
         * key; Kotlin callers can read it but not assign it.
         */
        private set

    @Ignore var statusCode : Int? = null
    @Ignore var description: String? = null

    constructor(
        distanceGetClassModel: List<DistanceGetClassModel>? = null,
        statusCode: Int? = 0,
        description: String? = ""
    ) : this(distanceGetClassModel) {
        this.distanceGetClassModel = distanceGetClassModel
        this.statusCode = statusCode
        this.description = description
    }

    override fun toString(): String {
        // Gives "null" for a missing date.
        return date.toString()
    }

}
