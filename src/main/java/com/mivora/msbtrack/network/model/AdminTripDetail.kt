/*
 * Holds one admin trip as Gson reads it from JSON keys, and lets Android pass it between
 * components as a Parcelable. The three constructor properties carry no SerializedName, so Gson
 * matches them by their own names. The Parcel constructor and writeToParcel must walk the same
 * fields in the same order; CREATOR routes unparcelling into that constructor, and dropDown nests
 * a further trip that is parcelled the same way.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdminTripDetail(
    var dropDown: AdminTripDetail? = null,
    var statusCode: Int = 0,
    var statusDescription: String? = "") : Parcelable {
    @SerializedName("tripId")
    var tripID: Long = 0

    @SerializedName("vehicleId")
    var vehicleID: Long = 0

    @SerializedName("START_STOP_ID")
    var startStopId: Long = 0

    @SerializedName("IS_EDIT_DELETE")
    var isEditDelete = 0

    @SerializedName("tripName")
    var tripName: String? = ""

    @SerializedName("START_POINT")
    var startPoint: String? = ""

    @SerializedName("START_STOP_ADDRESS")
    var startStopAddress: String? = ""

    @SerializedName("START_LAT")
    var startLat: String? = ""

    @SerializedName("START_LONG")
    var startLong: String? = ""

    @SerializedName("END_STOP_ADDRESS")
    var endStopAddress: String? = ""

    @SerializedName("END_STOP_ID")
    var endStopId: String? = ""

    @SerializedName("END_POINT")
    var endPoint: String? = ""

    @SerializedName("END_LAT")
    var endLat: String? = ""

    @SerializedName("END_LONG")
    var endLong: String? = ""

    @SerializedName("fromTime")
    var fromTime: String? = ""

    @SerializedName("toTime")
    var toTime: String? = ""

    @SerializedName("transporterName")
    var transporterName: String? = ""

    @SerializedName("invNo")
    var invNo: String? = ""

    /**
     * The primary-constructor arguments are read first (dropDown, statusCode, statusDescription),
     * exactly as writeToParcel writes them, and the body then reads the remaining fields in write
     * order; moving, adding or dropping a read without the matching write shifts every later value
     * into the wrong field. The class loader lets readParcelable rebuild the nested trip.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<AdminTripDetail>(
        AdminTripDetail::class.java.classLoader), parcel.readInt(),
        parcel.readString()) {
        tripID = parcel.readLong()
        vehicleID = parcel.readLong()
        startStopId = parcel.readLong()
        isEditDelete = parcel.readInt()
        tripName = parcel.readString()
        startPoint = parcel.readString()
        startStopAddress = parcel.readString()
        startLat = parcel.readString()
        startLong = parcel.readString()
        endStopAddress = parcel.readString()
        endStopId = parcel.readString()
        endPoint = parcel.readString()
        endLat = parcel.readString()
        endLong = parcel.readString()
        fromTime = parcel.readString()
        toTime = parcel.readString()
        transporterName = parcel.readString()
        invNo = parcel.readString()
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null dropDown is written as a null marker and read back as null, so the recursion stops at
     * the first trip with no nested one; null strings are kept as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dropDown, flags)
        parcel.writeInt(statusCode)
        parcel.writeString(statusDescription)
        parcel.writeLong(tripID)
        parcel.writeLong(vehicleID)
        parcel.writeLong(startStopId)
        parcel.writeInt(isEditDelete)
        parcel.writeString(tripName)
        parcel.writeString(startPoint)
        parcel.writeString(startStopAddress)
        parcel.writeString(startLat)
        parcel.writeString(startLong)
        parcel.writeString(endStopAddress)
        parcel.writeString(endStopId)
        parcel.writeString(endPoint)
        parcel.writeString(endLat)
        parcel.writeString(endLong)
        parcel.writeString(fromTime)
        parcel.writeString(toTime)
        parcel.writeString(transporterName)
        parcel.writeString(invNo)
    }

    /**
     * Android looks this object up by the name CREATOR; AdminTripListM also passes it to
     * createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<AdminTripDetail> {
        override fun createFromParcel(parcel: Parcel): AdminTripDetail {
            return AdminTripDetail(parcel)
        }

        override fun newArray(size: Int): Array<AdminTripDetail?> {
            return arrayOfNulls(size)
        }
    }
}
