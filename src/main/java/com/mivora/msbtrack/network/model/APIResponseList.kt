/*
 * Same envelope as APIResponse, but data is a JSON array read into a list of T.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

class APIResponseList<T> {

    @SerializedName("code")
    var statusCode: Int? = null

    @SerializedName("desc")
    var description: String? = null

    @SerializedName("data")
    var data: List<T>? = null

}
