/*
 * Gson-filled envelope for a reply's code, desc and data keys, with one payload of type T.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

class APIResponse<T> {

    @SerializedName("code")
    var statusCode: Int? = null

    @SerializedName("desc")
    var description: String? = null

    @SerializedName("data")
    var data: T? = null

}
