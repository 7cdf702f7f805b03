/*
 * Models a feedback-history response that is also one feedback entry: the list nests entries of
 * this same type, and status, data and message are read-only views over statusCode,
 * historyFeedBackModel and descr.
 */
package com.mivora.msbtrack.network.model

import com.google.gson.annotations.SerializedName
import com.mivora.msbtrack.feedback.history.NetworkStatus

data class HistoryFeedBackModel(
    val historyFeedBackModel: List<HistoryFeedBackModel>? = null,
    var statusCode: Int? = null,
    var descr: String? = null
) {
    /** The request's outcome: success only for body status 200. Not serialized (no backing field). */
    val status: NetworkStatus
        get() = if (statusCode == 200) NetworkStatus.SUCCESS else NetworkStatus.ERROR
    /**
     * Returns the historyFeedBackModel list itself, so it is null when that list is null.
     */
    val data: List<HistoryFeedBackModel>?
        get() = historyFeedBackModel
    val message: String?
        get() = descr

    /**
     * These fields are declared in the class body, so the data class leaves them out of equals,
     * hashCode, copy and toString.
     */
    @SerializedName("orgId")
    var ORG_ID: String? = null

    @SerializedName("feedbackId")
    var FEEDBACK_ID: String? = null


    @SerializedName("description")
    var DESCRIPTION: String? = null

    @SerializedName("orgName")
    var ORG_NAME: String? = null

    @SerializedName("createdOn")
    var CREATED_ON: String? = null

    @SerializedName("FeedbackReply")
    var feedbackReplyModel: FeedbackReplyModel? = null
}
