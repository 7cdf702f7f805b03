/*
 * Holds one trip of a daily travel report (distance, start and end time and point, speeds,
 * duration, fuel and a link), all kept as strings exactly as Gson reads them from JSON. The object
 * travels between Android components as a Parcelable: writeToParcel emits twelve strings in one
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DailyTravelReportModel() : Parcelable {

    @SerializedName("distance1")
    var distance: String? = null

    @SerializedName("icon")
    var image: String? = null

    @SerializedName("starttime")
    var dateTime: String? = null

    @SerializedName("endtime")
    var endTime: String? = null

    @SerializedName("averagespeed")
    var avgSpeed: String? = null

    @SerializedName("startpoint")
    var startPoint: String? = null

    @SerializedName("maxspeed1")
    var maxSpeed: String? = null

    @SerializedName("link1")
    var webLink: String? = null

    @SerializedName("spentFuel")
    var spentFuel: String? = null

    @SerializedName("duration")
    var duration: String? = null

    /**
     * With no SerializedName annotation, Gson matches this field by its own name, vehicleName; it
     * is still the first string written to the parcel.
     */
    var vehicleName: String? = null

    @SerializedName("endpoint")
    var endPoint: String? = null

    /**
     * Reads must mirror writeToParcel one for one, so a new field has to go at the same position
     * in both methods; a mismatch shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        vehicleName = parcel.readString()
        distance = parcel.readString()
        dateTime = parcel.readString()
        avgSpeed = parcel.readString()
        image = parcel.readString()
        startPoint = parcel.readString()
        webLink = parcel.readString()
        duration = parcel.readString()
        maxSpeed = parcel.readString()
        spentFuel = parcel.readString()
        endPoint = parcel.readString()
        endTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        parcel.writeString(distance)
        parcel.writeString(dateTime)
        parcel.writeString(avgSpeed)
        parcel.writeString(image)
        parcel.writeString(startPoint)
        parcel.writeString(webLink)
        parcel.writeString(duration)
        parcel.writeString(maxSpeed)
        parcel.writeString(spentFuel)
        parcel.writeString(endPoint)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyTravelReportModel> {
        override fun createFromParcel(parcel: Parcel): DailyTravelReportModel {
            return DailyTravelReportModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyTravelReportModel?> {
            return arrayOfNulls(size)
        }
    }


}
