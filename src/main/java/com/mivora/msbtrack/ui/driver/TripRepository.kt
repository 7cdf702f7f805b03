/*
 * Sends a driver start/end trip date request and reports the outcome as a RootModel on a single
 * LiveData. The repository is its own Retrofit callback and builds its WebService once in init;
 * every call returns the same liveData, so observers see the latest result of any call.
 */
package com.mivora.msbtrack.ui.driver

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.RootModel

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripRepository(private val application: Application) : Callback<RootModel> {
    private val liveData: MutableLiveData<RootModel> = MutableLiveData<RootModel>()
    private val apiService: WebService

    init {
        apiService = ApiClient.getApiClient(application, "api.fleetservice.example")
    }

    fun callSaveDriverStartEndTripDate(parameter: HashMap<String, Any?>): MutableLiveData<RootModel> {
        apiService.wsSaveDriverStartEndTripDate(parameter as HashMap<String, Any>).enqueue(this)
        return liveData
    }

    /**
     * Failures post 404 with no_network for a ConnectException with a message, the throwable's
     * message otherwise, or the generic text when the message is null or empty.
     */
    override fun onFailure(call: Call<RootModel>?, t: Throwable) {
        if (!TextUtils.isEmpty(t.message)) {
            if (t is ConnectException) {
                liveData.value =
                    RootModel(404, application?.getString(R.string.no_network))
            } else {
                liveData.value = RootModel(404, t.message)
            }
        } else {
            liveData.value =
                RootModel(404, application?.getString(R.string.something_went_wrong))
        }
    }

    override fun onResponse(call: Call<RootModel>, response: Response<RootModel>) {
        // Only HTTP 200 posts a value, the body's statusCode and statusDescription in either
        // branch; any other code leaves liveData holding its previous value.
        if (response.code() == 200) {
            val statusCode = response.body()?.statusCode
            val description = response.body()?.statusDescription
            if (response.body() != null && response.body()!!.statusCode == 200) {
                liveData.value =
                    RootModel(statusCode, description)
            } else {
                liveData.value =
                    RootModel(statusCode, description)
            }
        }

    }

}
