/*
 * Holds one feedback reply that Gson fills from upper-case keys, alongside the status code passed
 * at construction.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName

data class FeedbackReplyModel(val statusCode: Int) {
    @SerializedName("FEEDBACK_ID")
    var FEEDBACK_ID: String? = null
    @SerializedName("FEEDBACK_REPLY")
    var FEEDBACK_REPLY: String? = null
    @SerializedName("CREATED_BY")
    var CREATED_BY: String? = null
    @SerializedName("DATETIME")
    var DATETIME: String? = null
}
