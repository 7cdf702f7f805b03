/*
 * Fetches the no-ignition vehicle list for a correlation id and publishes the result in a LiveData
 * the caller observes. callNoIgnitionVehicleListAPI enqueues the request with this repository as
 * its callback and returns the LiveData at once. Its value is set later by onResponse or
 * onFailure. Each instance owns one LiveData, and NavigationViewModel creates a fresh instance for
 * every call.
 */
package com.mivora.msbtrack.ui.navigation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.NoIgnitionVehicleModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfflineVehicleListRepository(private val application :Application): Callback<ServiceResponseList<NoIgnitionVehicleModel>> {
    private val resource = MutableLiveData<ServiceResponseList<NoIgnitionVehicleModel>>()
    private val webService: WebService = ApiClient.getApiClient(application, "api.tracking.example")
    fun callNoIgnitionVehicleListAPI(correlationId : String): MutableLiveData<ServiceResponseList<NoIgnitionVehicleModel>> {
        webService.wsNoIgnitionVehicleList(correlationId).enqueue(this)
        return resource
    }

    override fun onResponse(call: Call<ServiceResponseList<NoIgnitionVehicleModel>>, response: Response<ServiceResponseList<NoIgnitionVehicleModel>>) {
        // Values are set directly, which relies on Retrofit delivering callbacks on the Android
        // main thread.
        when (response.code()) {
            200 -> {
                // The body is published as it is and may be null. The view model's observer
                // ignores null values.
                resource.value = response.body()
            }
            else -> {
                // Any non-200 reply becomes a list response with no data that carries the HTTP
                // code and the generic text. For example, HTTP 500 gives statusCode 500.
                val serviceResponse =  ServiceResponseList<NoIgnitionVehicleModel>()
                serviceResponse.statusCode = response.code()
                serviceResponse.statusDescription = application.getString(R.string.something_went_wrong)
                resource.value = serviceResponse
            }
        }
    }

    override fun onFailure(call: Call<ServiceResponseList<NoIgnitionVehicleModel>>, t: Throwable) {
        val serviceResponse =  ServiceResponseList<NoIgnitionVehicleModel>()
        // A transport failure is marked 501 and carries the exception's message.
        serviceResponse.statusCode = 501
        serviceResponse.statusDescription = t.message
        resource.value = serviceResponse
    }
}
