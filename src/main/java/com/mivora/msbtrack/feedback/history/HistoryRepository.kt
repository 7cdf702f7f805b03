/*
 * Fetches feedback history through wsHistoryFeedback and reports each outcome as one
 * HistoryFeedBackModel in LiveData, holding the list, a status code and a description. The
 * repository is its own Retrofit callback. callHistory starts the request and returns the
 * LiveData, which gets one value per response or failure. The latest Call is kept so cancelCall
 * can cancel it. Failures are always reported with code 404.
 */
package com.mivora.msbtrack.feedback.history

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.HistoryFeedBackModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  The Repository used to perform server passing and response
 **/

class HistoryRepository(private val application: Application) :
    Callback<ServiceResponseList<HistoryFeedBackModel>> {
    /**
     * The same instance is returned by every callHistory, so observers also receive results of
     * later requests.
     */
    private val historyLiveData = MutableLiveData<HistoryFeedBackModel>()
    private val webService = ApiClient.getApiClient(application)
    private var call: Call<ServiceResponseList<HistoryFeedBackModel>>? = null

    fun callHistory(): LiveData<HistoryFeedBackModel> {
        // Each call replaces the stored one; an earlier request keeps running and can still post a
        // value.
        call = webService.wsHistoryFeedback()
        call?.enqueue(this)
        return historyLiveData
    }

    fun cancelCall() {
        // With Retrofit, a canceled call is reported through onFailure, which here posts a 404
        // value as well.
        call?.cancel()
    }

    override fun onFailure(
        call: Call<ServiceResponseList<HistoryFeedBackModel>>?,
        t: Throwable?
    ) {
        // A ConnectException with a message gets the no-network text, and any other error with a
        // message posts that message. A null or empty message, even from a ConnectException, gets
        // the generic text.
        if (!TextUtils.isEmpty(t?.message)) {
            if (t is ConnectException) {
                val serviceResponse = HistoryFeedBackModel(
                    null, 404,
                    application.getString(R.string.no_network)
                )
                historyLiveData.value = serviceResponse
            } else {
                val serviceResponse = HistoryFeedBackModel(
                    null, 404, t?.message
                )
                historyLiveData.value = serviceResponse
            }
        } else {
            val serviceResponse = HistoryFeedBackModel(
                null, 404,
                application.getString(R.string.something_went_wrong)
            )
            historyLiveData.value = serviceResponse
        }
    }

    override fun onResponse(
        call: Call<ServiceResponseList<HistoryFeedBackModel>>,
        response: Response<ServiceResponseList<HistoryFeedBackModel>>
    ) {

        // A non-200 HTTP response posts the HTTP code with the generic text.
        if (response.code() == 200) {
            // Example: HTTP 200 with body statusCode 401 posts a null list, 401 and the server's
            // description.
            val servError: Int? = response.body()?.statusCode
            val description: String? = response.body()?.statusDescription
            // A null body or a null statusCode also fails this check, so it posts null data.
            if ((response.body() != null) && response.body()?.statusCode == 200) {
                val historyFeedBackList = response.body()?.resultData
                historyLiveData.value = HistoryFeedBackModel(
                    historyFeedBackList, servError, description
                )
            } else {
                val serviceResponse = HistoryFeedBackModel(
                    null, servError, description
                )
                historyLiveData.value = serviceResponse
            }
        } else {
            historyLiveData.value = HistoryFeedBackModel(
                null, response.code(),
                application.getString(R.string.something_went_wrong)
            )
        }
    }
}
