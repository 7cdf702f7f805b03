/*
 * A generic envelope that Gson fills from data, code and desc, where code and desc can't be
 * reassigned outside this class.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

class ServiceResponse<T> {

    @SerializedName("data")
    var resultData: T? = null

    @SerializedName("code")
    var statusCode: Int = 0
        private set

    @SerializedName("desc")
    var statusDescription: String? = null
        private set
}
