/*
 * Holds one vehicle permit record read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName, and lets the record pass between Android components as a Parcelable.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads the eleven constructor properties in their declared order, and every
 * value, amount and validUpTo included, travels as a String.
 */
@Parcelize
data class PermitModel(
    @SerializedName("orgId")
    var orgId: String /* = java.lang.String */,
    @SerializedName("vehicleId")
    var vehicleId: String /* = java.lang.String */,
    @SerializedName("permitNo")
    val permitNo: String /* = java.lang.String */,
    @SerializedName("vehicleName")
    @Ignore
    var vehicleName: String /* = java.lang.String */,
    @SerializedName("receiptNo")
    val receiptNo: String /* = java.lang.String */,
    @SerializedName("ownerName")
    var ownerName: String /* = java.lang.String */,
    @SerializedName("amount")
    var amount: String /* = java.lang.String */,
    @SerializedName("permissionAuthority")
    var permissionAuthority: String /* = java.lang.String */,
    @SerializedName("validUpTo")
    val validUpTo: String /* = java.lang.String */,
    @SerializedName("incharge")
    var incharge: String /* = java.lang.String */,
    @SerializedName("remarks")
    var remarks: String /* = java.lang.String */
) :
    Parcelable
