/*
 * Holds an organisation profile read by Gson, where the constructor wraps a nested ProfileModel
 * with a status code and a description, and the body holds the address and contact fields.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only these three constructor properties take part in equals, hashCode, toString and copy, so the
 * body fields are left out of all four.
 */
data class ProfileModel(
    var profileModel: ProfileModel? = null,
    var statusCode: Int? = null,
    var description: String? = null
) {

    @SerializedName("addressLine1")
    var addressLine1: String? = null

    @SerializedName("addressLine2")
    var addressLine2: String? = null

    @SerializedName("cityId")
    var cityId: Int? = null

    /**
     * The JSON key contactNo1 fills contactNumber1.
     */
    @SerializedName("contactNo1")
    var contactNumber1: String? = null

    @SerializedName("contactPerson")
    var contactPerson: String? = null

    @SerializedName("countryId")
    var countryId: Int? = null

    @SerializedName("orgId")
    var orgId: Int? = null

    @SerializedName("orgName")
    var orgName: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("stateId")
    var stateId: Int? = null
}
