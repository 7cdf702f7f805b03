/*
 * Holds one vehicle's name, id, device id and icon as Gson maps them from JSON keys, and carries
 * them between Android components as a Parcelable whose four strings are written and read in the
 * same fixed order.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DailyTravelModel() : Parcelable {

    @SerializedName("vehicleName")
    var vehicalName: String? = null

    @SerializedName("vehicleId")
    var VEHICLE_ID: String? = null

    @SerializedName("deviceId")
    var deviceID: String? = null


    @SerializedName("icon")
    var icon: String? = null

    /**
     * Field order here must match writeToParcel: vehicle name, device id, icon, then vehicle id;
     * reordering either side silently swaps values between properties.
     */
    constructor(parcel: Parcel) : this() {
        vehicalName = parcel.readString()
        deviceID = parcel.readString()
        icon = parcel.readString()
        VEHICLE_ID = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicalName)
        parcel.writeString(deviceID)
        parcel.writeString(icon)
        parcel.writeString(VEHICLE_ID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyTravelModel> {
        override fun createFromParcel(parcel: Parcel): DailyTravelModel {
            return DailyTravelModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyTravelModel?> {
            return arrayOfNulls(size)
        }
    }


}
