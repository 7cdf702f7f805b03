/*
 * Holds a status code and the description Gson reads from the descr key.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

data class FeedBackModel(var statusCode:Int?=null,
                    @SerializedName("descr") var description:String?=null) {
}
