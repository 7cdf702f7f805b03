/*
 * Models one date and distance point of a line chart. It is stored as a Room row in the
 * DistanceChartModel table, read from JSON through Gson keys and passed as a Parcelable. Only id,
 * Date and Distance become columns, because the constructor parameters and the ResultData list are
 * marked Ignore.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "DistanceChartModel")

data class LineChartModel(@Ignore
                          var lineChartModelList: List<LineChartModel>? = null,
                          @Ignore                          var statusCode: Int? = null,
                          @Ignore                          var statusDescription: String? = null
)  : Parcelable {
    /**
     * On insert Room assigns the key when id is still 0, so new rows leave it at its default.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int=0

    /**
     * Nested instances of this same type, arriving under ResultData in a response.
     */
    @SerializedName("ResultData")
    @Ignore
    var vehiclePositionModel: List<LineChartModel>? = null

    @SerializedName("date")
    @ColumnInfo(name = "Date")
    var date: String? = null

    @SerializedName("distance")
    @ColumnInfo(name = "Distance")
    var distance: String? = null

    /**
     * Only date and distance travel through a Parcel, read in write order. id and the ignored
     * fields return at their defaults.
     */
    constructor(parcel: Parcel) : this(

    ) {
        date = parcel.readString()
        distance = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineChartModel> {
        override fun createFromParcel(parcel: Parcel): LineChartModel {
            return LineChartModel(parcel)
        }

        override fun newArray(size: Int): Array<LineChartModel?> {
            return arrayOfNulls(size)
        }
    }

}
