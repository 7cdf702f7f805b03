package com.mivora.msbtrack.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One row of PUCModel._rowsPUC. The keys are the ones the PUC save request sends back. Every field
 * is nullable because keys missing from the JSON stay null.
 */
@Parcelize
data class PUCDetailModel(

    @SerializedName("PUC_ID")
    var PUC_ID : Int?,

    @SerializedName("vehicleId")
    var VEHICLE_ID : Int?,

    @SerializedName("vehicleName")
    var VEHICLE_NAME : String?,

    @SerializedName("PUC_C_NO")
    var PUC_C_NO : String?,

    @SerializedName("make")
    var MAKE : String?,

    @SerializedName("model")
    var MODEL : String?,

    @SerializedName("categoryNew")
    var CATEGORY_NEW : Int?,

    @SerializedName("pucFuel")
    var PUC_FUEL : Int?,

    @SerializedName("stroke")
    var STROKE : Int?,

    @SerializedName("dom")
    var DOM : String?,

    @SerializedName("validUpto")
    var VALID_UPTO : String?,

    @SerializedName("pucCoRegulation")
    var PUC_CO_REGULATION : Double?,

    @SerializedName("pucCoActual")
    var PUC_CO_ACTUAL : Double?,

    @SerializedName("pucHcRegulation")
    var PUC_HC_REGULATION : Double?,

    @SerializedName("pucHcActual")
    var PUC_HC_ACTUAL : Double?,

    @SerializedName("testingFee")
    var TESTING_FEE : Double?,

    @SerializedName("serviceCenterName")
    var SERVICE_CENTER_NAME : String?,

    @SerializedName("remarks")
    var REMARKS : String?,

    @SerializedName("fileURL")
    var FILE_URL : String?

    ) : Parcelable {}
