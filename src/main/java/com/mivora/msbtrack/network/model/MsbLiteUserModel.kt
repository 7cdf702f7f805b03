/*
 * Gson fills token, userName, guidNumber and otpValid from JSON, and every field defaults to null,
 * so any absent key leaves its field null.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

data class MsbLiteUserModel(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("guidNumber")
    var guidNumber: String? = null,
    @SerializedName("otpValid")
    var otpValid: Boolean? = null,
    var pickupCode: String? = null,
    var dropCode: String? = null
)
