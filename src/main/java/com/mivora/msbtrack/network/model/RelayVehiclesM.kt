/*
 * Wraps a status code, a description and a list of RelayVehicleM under the JSON keys StatusCode,
 * StatusDescription and ResultData, and parcels them in that order.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelayVehiclesM(
   @SerializedName("StatusCode") var statusCode: Int = 0,
   @SerializedName("StatusDescription") var statusDescription: String? = "",
    @SerializedName("ResultData") var relayVehiclesML: List<RelayVehicleM>? = null,

    ) : Parcelable {
    /**
     * createTypedArrayList rebuilds each element through RelayVehicleM's CREATOR and returns null
     * when writeTypedList was given a null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(RelayVehicleM)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(statusCode)
        parcel.writeString(statusDescription)
        // Each element is written by RelayVehicleM.writeToParcel, so the orders in both classes
        // must agree.
        parcel.writeTypedList(relayVehiclesML)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelayVehiclesM> {
        override fun createFromParcel(parcel: Parcel): RelayVehiclesM {
            return RelayVehiclesM(parcel)
        }

        override fun newArray(size: Int): Array<RelayVehiclesM?> {
            return arrayOfNulls(size)
        }
    }
}
