/*
 * Wraps a status code, its description and a list of admin trips, read by Gson from StatusCode,
 * StatusDescription and ResultData, and passed between Android components as a Parcelable.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdminTripListM(@SerializedName("StatusCode")
                          var statusCode: Int = 0,
                          @SerializedName("StatusDescription")
                          var statusDescription: String? = "",
                          @SerializedName("ResultData")
                          var adminTripDetailML: List<AdminTripDetail>? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the int, the string, then the list, each trip
     * rebuilt through AdminTripDetail's CREATOR; a null list is written as a null marker and comes
     * back null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(),
        parcel.createTypedArrayList(AdminTripDetail)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusCode)
        parcel.writeString(statusDescription)
        parcel.writeTypedList(adminTripDetailML)
    }

    companion object CREATOR : Parcelable.Creator<AdminTripListM> {
        override fun createFromParcel(parcel: Parcel): AdminTripListM {
            return AdminTripListM(parcel)
        }

        override fun newArray(size: Int): Array<AdminTripListM?> {
            return arrayOfNulls(size)
        }
    }
}
