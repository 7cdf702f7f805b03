/*
 * Fetches the event report through Retrofit and turns each outcome into an AlertModel posted on
 * one LiveData. callAlert enqueues the request with this object as its callback and returns the
 * LiveData at once. onResponse or onFailure later sets its value. A cancelled call posts nothing,
 * so observers receive no result for it.
 */
package com.mivora.msbtrack.ui.alert

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.AlertModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppLog
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlertRepository(private val application: Application) : Callback<ServiceResponseList<AlertModel>> {
    /**
     * Holds only the most recent request, so cancelCall affects only that one.
     */
    private var call: Call<ServiceResponseList<AlertModel>>? = null
    /**
     * One LiveData serves every call on this repository. Setting value requires the main thread,
     * which is where Retrofit on Android delivers callbacks by default.
     */
    private val alertLiveData: MutableLiveData<AlertModel> = MutableLiveData()
    private var webService: WebService = ApiClient.getApiClient(application)

    /**
     * this method requests the event report and returns the live data that receives the result
     * */
    fun callAlert(parameter: HashMap<String, Any>): LiveData<AlertModel> {
        // The client is rebuilt with an explicit host argument on every request, replacing the one
        // built at construction.
        webService = ApiClient.getApiClient(application, "api-server.example")

        call = webService.wsGetEventReport(parameter)
        call?.enqueue(this)
        return alertLiveData
    }

    fun cancelCall() {
        call?.cancel()
    }

    /**
     * A failure that was not a cancellation posts status 404, with the message chosen in this
     * order: the generic text when the throwable has no message, the no-network text for a
     * ConnectException, and otherwise the throwable's own message.
     */
    override fun onFailure(call: Call<ServiceResponseList<AlertModel>>?, t: Throwable?) {
        when {
            call != null && call.isCanceled -> {
                AppLog.error("Daily Alert", "service call is cancelled")
            }
            else -> {
                when {
                    TextUtils.isEmpty(t?.message) -> alertLiveData.value =
                        AlertModel(
                            null, 404, application.getString(
                                R.string.something_went_wrong
                            ), null, null
                        )
                    else -> {
                        when (t) {
                            is ConnectException -> alertLiveData.value =
                                AlertModel(
                                    null, 404, application.getString(
                                        R.string.no_network
                                    ), null, null
                                )
                            else -> alertLiveData.value =
                                AlertModel(
                                    null, 404, t?.message, null,
                                    null
                                )
                        }
                    }
                }
            }
        }
    }

    override fun onResponse(
        call: Call<ServiceResponseList<AlertModel>>?,
        response: Response<ServiceResponseList<AlertModel>>?
    ) {
        // HTTP 200 posts the body's result; any other HTTP code posts that code with the generic error.
        if (response != null && response.code() == 200) {
            // Status and description are taken from the body even when its status code is not 200.
            // A server-side error therefore passes its description and filterDateLimit on to the
            // observer.
            val statusCode = response.body()?.statusCode
            val statusDescription = response.body()?.statusDescription
            val filterDateLimit = response.body()?.filterDateLimit!!

            if (response.body()?.statusCode == 200) {
                val totalCount = response.body()?.totalPageCount!!
                val resultList = response.body()?.resultData
                // Constructor order is list, status, description, total pages, date limit.
                // onFailure and the non-200 branches leave list and total null.
                alertLiveData.value = AlertModel(
                    resultList,
                    statusCode, statusDescription, totalCount, filterDateLimit
                )
            } else {
                alertLiveData.value =
                    AlertModel(null, statusCode, statusDescription, null, filterDateLimit)
            }
        } else {
            alertLiveData.value = AlertModel(
                null, response?.code() ?: 404, application.getString(
                    R.string.something_went_wrong
                ), null, null
            )
        }
    }
}
