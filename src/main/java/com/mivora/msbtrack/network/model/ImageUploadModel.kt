package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Model for image upload api
 */
@Parcelize
data class ImageUploadModel(
    @SerializedName("desc") var Message: String? = null,
    @SerializedName("data") var FileUrl: String? = null
) :
    Parcelable
