/*
 * Serves both as one schedule row, stored by Room in table ScheduleMasterModel, and as the
 * response envelope, whose nested list Gson fills from resultData beside statusCode and
 * statusDescription.
 */
package com.mivora.msbtrack.ui.driver

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "ScheduleMasterModel")
data class AttendanceScheduleModel(
    @SerializedName("resultData")
    var attendanceScheduleModel: List<AttendanceScheduleModel>? = null,
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("statusDescription")
    var description: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * JSON id maps here, not onto the Room key id, which Room generates locally.
     */
    @SerializedName("id")
    var scheduleId: Long = 0

    @SerializedName("scheduleName")
    var scheduleName: String = ""

    @SerializedName("scheduleDate")
    var scheduleDate: String? = ""

    @SerializedName("fromTime")
    var fromTime: String? = ""

    @SerializedName("toTime")
    var toTime: String? = ""

    override fun toString(): String {
        return scheduleName
    }
}
