/*
 * Submits feedback and reports the result as a FeedBackModel on one LiveData shared by every call.
 * The repository is its own Retrofit callback; onFailure and onResponse map network errors, HTTP
 * failures and the body's status into statusCode and description for observers of the returned
 * liveData.
 */
package com.mivora.msbtrack.ui.feedback

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.FeedBackModel
import com.mivora.msbtrack.network.model.ServiceResponseList

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackRepository(private val application: Application) :
    Callback<ServiceResponseList<FeedBackModel>?> {
    private val liveData: MutableLiveData<FeedBackModel> = MutableLiveData()
    /**
     * The client built in init is replaced on each callAddFeedback by one made with the host
     * argument, so requests always go through that replacement.
     */
    private var webService: WebService

    init {
        webService = ApiClient.getApiClient(application)
    }

    fun callAddFeedback(parameter: HashMap<String, Any?>): LiveData<FeedBackModel> {
        webService = ApiClient.getApiClient(application, "api.fleetservice.example")
        webService.wsAddFeedback(parameter as HashMap<String, Any>).enqueue(this)
        return liveData
    }

    override fun onFailure(call: Call<ServiceResponseList<FeedBackModel>?>?, t: Throwable?) {
        // A ConnectException with a message gives no_network, other messages pass through, and a
        // null or empty message gives the generic text, all with statusCode 404.
        if (!TextUtils.isEmpty(t?.message)) {
            if (t is ConnectException) {
                liveData.value =
                    FeedBackModel(statusCode = 404, description = application!!.getString(R.string.no_network),)
            } else {
                liveData.value = FeedBackModel(statusCode = 404, description = t?.message)
            }
        } else {
            liveData.value = FeedBackModel(
                statusCode = 404,
                description = application!!.getString(R.string.something_went_wrong)
            )
        }
    }

    override fun onResponse(
        call: Call<ServiceResponseList<FeedBackModel>?>?,
        response: Response<ServiceResponseList<FeedBackModel>?>?
    ) {
        // A null response or non-200 HTTP code posts a model built from 401 and a fixed message,
        // not the 404 used for failures.
        if (response == null || response.code() != 200) {
            liveData.value = FeedBackModel(401, "Internal server error")
            return
        }
        val statusCode = response.body()?.statusCode
        val description = response.body()?.statusDescription
        if (response.body() != null && response.body()!!.statusCode == 200) {
            val resultData = response.body()?.resultData
            liveData.value = FeedBackModel(description = description, statusCode = statusCode)
        } else {
            liveData.value = FeedBackModel(description = description, statusCode = statusCode)
        }
    }


}
