/*
 * A generic list envelope read from the JSON keys data, code and desc, plus PageCount and Days,
 * whose initial values are 1 and 5.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

class ServiceResponseList<T> {

    @SerializedName("data")
    var resultData: List<T>? = null

    @SerializedName("code")
    var statusCode: Int = 0

    @SerializedName("desc")
    var statusDescription: String? = null

    @SerializedName("PageCount")
    val totalPageCount = 1

    @SerializedName("Days")
    val filterDateLimit = 5

}
