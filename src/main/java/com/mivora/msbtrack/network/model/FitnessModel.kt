/*
 * Holds a status code, description, fitness rows and vehicle category options as one Gson-mapped
 * response, with Parcelable writing and reading generated by @Parcelize from the four constructor
 * properties.
 */
package com.mivora.msbtrack.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FitnessModel(

    @SerializedName("code")
    var StatusCode: Int?,

    @SerializedName("desc")
    var StatusDescription: String?,

    @SerializedName("rowsFitness")
    var _rowsFITNESS: MutableList<FitnessDetailModel>?,

    @SerializedName("categoryDropdown")
    var CATEGORY_DROPDOWN: MutableList<MasterVehicleCategory>?



) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FitnessModel) return false

        if (StatusCode != other.StatusCode) return false
        if (StatusDescription != other.StatusDescription) return false
        // Lists compare element by element, so the row and category types' own equals decides this
        // result.
        if (_rowsFITNESS != other._rowsFITNESS) return false
        if (CATEGORY_DROPDOWN != other.CATEGORY_DROPDOWN) return false

        return true
    }

    override fun hashCode(): Int {
        // A null StatusCode hashes to 0 through Kotlin's nullable hashCode; code 200 with
        // everything else null steps 200, 6200, 192200, then 5958200.
        var result = StatusCode.hashCode()
        result = 31 * result + (StatusDescription?.hashCode() ?: 0)
        result = 31 * result + (_rowsFITNESS?.hashCode() ?: 0)
        result = 31 * result + (CATEGORY_DROPDOWN?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "FitnessModel(StatusCode=$StatusCode, StatusDescription=$StatusDescription, _rowsFITNESS=$_rowsFITNESS, CATEGORY_DROPDOWN=$CATEGORY_DROPDOWN)"
    }
}
