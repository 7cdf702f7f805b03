/*
 * Carries one vehicle's relay status as Gson maps it from JSON, and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel form a pair. The first
 * three values go through the primary constructor, and the rest are read into body properties in
 * the exact order writeToParcel writes them. Only the three constructor properties take part in
 * the data-class equals, hashCode, copy and toString.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelayVehicleM(
    var relayVehicleM: RelayVehicleM?=null,
    var statusCode: Int = 0,
    var statusDescription: String? = "",

    ) : Parcelable {
    /**
     * Reads must stay in lockstep with writeToParcel: adding, removing or reordering one value on
     * either side shifts every later read onto the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RelayVehicleM::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()
    ) {
        // vehicleNumber, vehicleId, ObjectName, R_IGNITION and vehicleIcon are not in the parcel,
        // so an instance rebuilt by CREATOR keeps their empty-string defaults.
        deviceId = parcel.readString()
        deviceStatus = parcel.readString()
        latitude = parcel.readString()
        longitude = parcel.readString()
        vehicleSpeed = parcel.readString()
        Power = parcel.readString()
        Ignition = parcel.readString()
        R_AC = parcel.readString()
        R_GPS = parcel.readString()
        ContactNumber = parcel.readString()
        ReachTime = parcel.readString()
        ICON_SIDEBAR = parcel.readString()
        totalDistance = parcel.readString()
        Odometer = parcel.readString()
        driveName = parcel.readString()
        MakeModel = parcel.readString()
        SpeeeLimit = parcel.readString()
        address = parcel.readString()
        temp1 = parcel.readString()
        temp2 = parcel.readString()
        humid1 = parcel.readString()
        humid2 = parcel.readString()
        battery1 = parcel.readString()
        battery2 = parcel.readString()
        Multiply = parcel.readString()
        // vehicleTypeID is the only Int among the body values, so it needs readInt to match the
        // writeInt in writeToParcel.
        vehicleTypeID = parcel.readInt()
        SERVER_URL = parcel.readString()
    }

    @SerializedName("VehicleNumber")
    val vehicleNumber: String = ""

    /**
     * No code in this class assigns vehicleId, so its value can only come from Gson, which writes
     * fields by reflection.
     */
    @SerializedName("VehicleId")
    var vehicleId: String = ""
         private set

    @SerializedName("deviceId")
    var deviceId: String? = ""

    @SerializedName("deviceStatus")
    var deviceStatus: String? = ""

    /**
     * Coordinates start as "0.0" rather than empty, so a record without Latitude or Longitude
     * still holds a number-shaped string.
     */
    @SerializedName("Latitude")
    var latitude: String? = "0.0"

    @SerializedName("Longitude")
    var longitude: String? = "0.0"

    @SerializedName("VehicleSpeed")
    var vehicleSpeed: String? = ""

    @SerializedName("Power")
    var Power: String? = ""

    @SerializedName("Ignition")
    var Ignition: String? = ""

    @SerializedName("AC_Status")
    var R_AC: String? = ""

    @SerializedName("GPS")
    var R_GPS: String? = ""

    @SerializedName("ContactNumber")
    var ContactNumber: String? = ""

    @SerializedName("ReachTime")
    var ReachTime: String? = ""

    @SerializedName("ICON_SIDEBAR")
    var ICON_SIDEBAR: String? = ""

    @SerializedName("totalDistance")
    var totalDistance: String? = ""

    @SerializedName("Odometer")
    var Odometer: String? = ""

    @SerializedName("DriveName")
    var driveName: String? = ""

    @SerializedName("MakeModel")
    var MakeModel: String? = ""

    @SerializedName("SpeeeLimit")
    var SpeeeLimit: String? = ""

    @SerializedName("address")
    var address: String? = ""


    @SerializedName("temp1")
    var temp1: String? = ""

    @SerializedName("temp2")
    var temp2: String? = ""

    @SerializedName("humid1")
    var humid1: String? = ""

    @SerializedName("humid2")
    var humid2: String? = ""

    @SerializedName("battery1")
    var battery1: String? = ""

    @SerializedName("battery2")
    var battery2: String? = ""

    @SerializedName("Multiply")
    var Multiply: String? = ""



    @SerializedName("ObjectName")
    val ObjectName: String = ""

    @SerializedName("R_IGNITION")
    val R_IGNITION: String = ""

    @SerializedName("Icon")
    val vehicleIcon: String = ""

    /**
     * Only JSON or the parcel constructor sets this, since the setter is private; it stays 0 when
     * the JSON has no VehicleTypeId.
     */
    @SerializedName("VehicleTypeId")
    var vehicleTypeID: Int = 0
        private set

    /**
     * The server that takes this vehicle's relay commands.
     */
    @SerializedName("SERVER_URL")
    var SERVER_URL: String? = null
        private set

    /**
     * Writes the nested vehicle, statusCode and statusDescription first, then each body string in
     * declaration order, with vehicleTypeID as an Int just before SERVER_URL.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(relayVehicleM, flags)
        parcel.writeInt(statusCode)
        parcel.writeString(statusDescription)
        parcel.writeString(deviceId)
        parcel.writeString(deviceStatus)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(vehicleSpeed)
        parcel.writeString(Power)
        parcel.writeString(Ignition)
        parcel.writeString(R_AC)
        parcel.writeString(R_GPS)
        parcel.writeString(ContactNumber)
        parcel.writeString(ReachTime)
        parcel.writeString(ICON_SIDEBAR)
        parcel.writeString(totalDistance)
        parcel.writeString(Odometer)
        parcel.writeString(driveName)
        parcel.writeString(MakeModel)
        parcel.writeString(SpeeeLimit)
        parcel.writeString(address)
        parcel.writeString(temp1)
        parcel.writeString(temp2)
        parcel.writeString(humid1)
        parcel.writeString(humid2)
        parcel.writeString(battery1)
        parcel.writeString(battery2)
        parcel.writeString(Multiply)
        parcel.writeInt(vehicleTypeID)
        parcel.writeString(SERVER_URL)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up to
     * rebuild instances, and RelayVehiclesM passes it to createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<RelayVehicleM> {
        override fun createFromParcel(parcel: Parcel): RelayVehicleM {
            return RelayVehicleM(parcel)
        }

        override fun newArray(size: Int): Array<RelayVehicleM?> {
            return arrayOfNulls(size)
        }
    }
}
