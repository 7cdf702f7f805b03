/*
 * Holds one stop point that Gson decodes from JSON keys such as latitude and STOP_ID, along with a
 * status code and description, and it can nest another instance of itself. It implements
 * Parcelable by hand, so writeToParcel and the Parcel constructor must write and read the same
 * fields in the same order.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StopPointResult(
        var stopPointResult: StopPointResult? = null,
        var statusCode: Int? = null,
        var description: String? = null

) : Parcelable {

    @Expose
    @SerializedName("latitude")
    var lat: String? = null

    @Expose
    @SerializedName("tripId")
    var tripID: Int = 0

    @Expose
    @SerializedName("longitude")
    var long: String? = null

    @Expose
    @SerializedName("STOP_ID")
    var stopID: String? = null

    @Expose
    @SerializedName("STOP_NAME")
    var stopName: String? = null

    @Expose
    @SerializedName("STOP_ADDRESS")
    var stopAddress: String? = null


    /**
     * Reads the three constructor values first and then the body fields, which matches the write
     * order in writeToParcel. Adding a field to one side but not the other shifts every later
     * read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(StopPointResult::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()
    ) {
        lat = parcel.readString()
        tripID = parcel.readInt()
        long = parcel.readString()
        stopID = parcel.readString()
        stopName = parcel.readString()
        stopAddress = parcel.readString()
    }

    override fun toString(): String {
        return "StopPointResult(stopPointResult=$stopPointResult, statusCode=$statusCode, description=$description, lat=$lat, tripID=$tripID, long=$long, stopID=$stopID, stopName=$stopName)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(stopPointResult, flags)
        // writeValue records the value's type along with it, so a null statusCode comes back as
        // null through readValue, which writeInt could not do.
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeString(lat)
        parcel.writeInt(tripID)
        parcel.writeString(long)
        parcel.writeString(stopID)
        parcel.writeString(stopName)
        parcel.writeString(stopAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR by name to rebuild instances, and newArray gives typed arrays
     * for lists that are sent through a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StopPointResult> {
        override fun createFromParcel(parcel: Parcel): StopPointResult {
            return StopPointResult(parcel)
        }

        override fun newArray(size: Int): Array<StopPointResult?> {
            return arrayOfNulls(size)
        }
    }
}
