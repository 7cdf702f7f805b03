/*
 * Wraps a share-link response for Gson and Parcelize. Parcelize writes only the three constructor
 * properties, so sharelink and HrTracking_URL come back empty after parcelling.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareLinkListModel(
    var ShareLinkListModel: MutableList<ShareLinkListModel>? = null,
    var statusCode: Int? = null,
    var description: String? = null
) : Parcelable {
    @Ignore
    @SerializedName("sharelink")
    var sharelink: String = ""

    @Ignore
    @SerializedName("HrTracking_URL")
    var HrTracking_URL: String = ""
}
