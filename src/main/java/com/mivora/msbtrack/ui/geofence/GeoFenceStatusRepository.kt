/*
 * Loads geofence status entries from the tracker API, using the caller's map as request
 * parameters, and exposes them as a list in one long-lived LiveData. The repository is its own
 * Retrofit callback, so the response handler fills the same LiveData that the request method
 * returned earlier.
 */
package com.mivora.msbtrack.ui.geofence

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.GeoFenceStatusModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoFenceStatusRepository(val application: Application) :
    Callback<ServiceResponseList<GeoFenceStatusModel>> {

    private val webService: WebService
    /**
     * Shared by every request made through this instance; each successful reply replaces the whole
     * list.
     */
    private val liveData = MutableLiveData<List<GeoFenceStatusModel>>()

    init {
        webService = ApiClient.getApiClient(
            application,
            "api.tracker.example"
        )
    }

    fun getAllGeoFenceStatus(hashMap: HashMap<String, Any>): MutableLiveData<List<GeoFenceStatusModel>> {
        val geoFenceStatusCall = webService.wsGetGeoFenceStatus(hashMap)
        geoFenceStatusCall.enqueue(this)
        return liveData
    }

    /**
     * A failure is logged only, so observers get no signal and keep the last list they had.
     */
    override fun onFailure(call: Call<ServiceResponseList<GeoFenceStatusModel>>, t: Throwable) {
        AppLog.error("GeoFence API error:", t.message.toString())
    }

    override fun onResponse(
        call: Call<ServiceResponseList<GeoFenceStatusModel>>,
        response: Response<ServiceResponseList<GeoFenceStatusModel>>
    ) {
        // The HTTP code and the body statusCode must both be 200; a matching body whose resultData
        // is null still sets the LiveData to null.
        if (response.code() == 200 && (response.body()?.statusCode == 200)) {
            liveData.value = response.body()?.resultData
        }
    }
}
