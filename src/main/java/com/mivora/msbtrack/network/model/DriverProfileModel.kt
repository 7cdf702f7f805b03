/*
 * Holds a driver's profile (names, contacts, address ids, licence data and organization) as Gson
 * maps it from JSON, alongside a status code, a description and an optional nested profile of the
 * same type.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode, toString and copy cover only these three constructor
 * properties; copy leaves every profile field below at null, and instances differing only in those
 * fields compare equal.
 */
data class DriverProfileModel(
    var profileModel: DriverProfileModel? = null,
    var statusCode: Int? = null,
    var description: String? = null,
) {

    @SerializedName("address")
    var address: String? = null

    @SerializedName("ADDRESS_LINE_1")
    var addressLine1: String? = null

    @SerializedName("ADDRESS_LINE_2")
    var addressLine2: String? = null

    @SerializedName("CITY_ID")
    var cityId: Int? = null

    @SerializedName("CONTACT_NO_1")
    var contactNumber1: String? = null

    @SerializedName("CONTACT_PERSON")
    var contactPerson: String? = null

    @SerializedName("COUNTRY_ID")
    var countryId: Int? = null

    @SerializedName("dob")
    var dob: String? = null

    @SerializedName("driveCode")
    var driveCode: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("firstName")
    var fName: String? = null

    @SerializedName("lastName")
    var lName: String? = null

    @SerializedName("licenseExpiry")
    var licenseExpiry: String? = null

    @SerializedName("licenseNo")
    var licenseNo: String? = null

    @SerializedName("middleName")
    var mName: String? = null

    @SerializedName("mobileNo")
    var mobileNo: String? = null

    @SerializedName("orgId")
    var orgId: Int? = null

    @SerializedName("ORG_NAME")
    var orgName: String? = null

    @SerializedName("PINCODE")
    var pincode: String? = null

    @SerializedName("STATE_ID")
    var stateId: Int? = null
}
