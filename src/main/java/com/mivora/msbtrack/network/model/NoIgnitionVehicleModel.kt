/*
 * Pairs a vehicle ID with a message, which Gson reads from the keys vehicleId and message, and
 * @Parcelize makes it Parcelable.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NoIgnitionVehicleModel (
    @SerializedName("vehicleId")
    var vehicleId: Int,
    @SerializedName("message")
    var message: String
): Parcelable
