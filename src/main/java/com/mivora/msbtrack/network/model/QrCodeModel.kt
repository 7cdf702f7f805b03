/*
 * Carries a trip id, a trip name and a list of StopPointResult items together with status fields,
 * and moves them between Android components as a Parcelable. Gson fills the body properties
 * through their @SerializedName keys. The nested qrCodeModel is parcelled recursively, so a chain
 * of models is written and read depth first.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class QrCodeModel(
    var qrCodeModel: QrCodeModel? = null,
    var statusCode: Int? = null,
    var description: String? = null
) : Parcelable {
    @SerializedName("tripId")
    var tripID = 0

    @SerializedName("tripName")
    var tripName: String? = null

    /**
     * Gson reads this list from the JSON key StopPointResult, and it goes through the parcel as a
     * generic value. The as? cast on reading leaves it null when the value read back is not a
     * List.
     */
    @SerializedName("StopPointResult")
    var stopPointResultML: List<StopPointResult>? = null

    /**
     * Arguments are evaluated left to right, so the nested model, statusCode and description are
     * read in writeToParcel's order, followed by tripID, tripName and the stop points in the body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(QrCodeModel::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString()
    ) {
        tripID = parcel.readInt()
        tripName = parcel.readString()
        @Suppress("UNCHECKED_CAST")
        stopPointResultML = parcel.readValue(StopPointResult::class.java.classLoader) as? List<StopPointResult>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeParcelable(qrCodeModel, i)
        parcel.writeValue(statusCode)
        parcel.writeString(description)
        parcel.writeInt(tripID)
        parcel.writeString(tripName)
        parcel.writeValue(stopPointResultML)
    }

    /**
     * Written by hand because this is not a data class. It includes the nested model, whose own
     * toString recurses in turn.
     */
    override fun toString(): String {
        return "QrCodeModel(qrCodeModel=$qrCodeModel, statusCode=$statusCode, description=$description, tripID=$tripID, tripName=$tripName, stopPointResultML=$stopPointResultML)"
    }

    companion object CREATOR : Parcelable.Creator<QrCodeModel> {
        override fun createFromParcel(parcel: Parcel): QrCodeModel {
            return QrCodeModel(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
