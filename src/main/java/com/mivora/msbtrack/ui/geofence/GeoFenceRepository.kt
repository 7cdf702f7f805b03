/*
 * Fetches the geofence list from the tracker API and publishes it through one LiveData held for
 * the repository's lifetime. A caller starts the request and gets that LiveData back at once.
 * Retrofit later calls onResponse or onFailure on this same object, and only a successful reply
 * changes the value.
 */
package com.mivora.msbtrack.ui.geofence

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoFenceRepository(val application: Application) :
    Callback<ServiceResponseList<GeoFenceModel>> {

    private val webService: WebService
    private val liveData = MutableLiveData<GeoFenceModel>()

    init {
        webService = ApiClient.getApiClient(
            application,
            "api.tracker.example"
        )
    }

    fun getAllGeoFenceAPILiveData(hashMap: HashMap<String, Any>): MutableLiveData<GeoFenceModel> {
        val geoFencesCall = webService.wsGetGeoFence()
        // Every call enqueues a fresh request but returns the same LiveData instance, so all
        // callers observe one shared stream.
        geoFencesCall.enqueue(this)
        return liveData
    }

    override fun onResponse(
        call: Call<ServiceResponseList<GeoFenceModel>>,
        response: Response<ServiceResponseList<GeoFenceModel>>
    ) {
        // Both the HTTP code and the body's own statusCode must be 200; any other reply posts
        // nothing, so observers keep the previous value.
        if (response.code() == 200 && (response.body()?.statusCode == 200)) {
            liveData.value = GeoFenceModel(response.body()?.resultData, response.body()?.statusCode, false)
        }
    }

    /**
     * Network or parsing failures are only logged, and the LiveData is left unchanged.
     */
    override fun onFailure(call: Call<ServiceResponseList<GeoFenceModel>>, t: Throwable) {
        AppLog.error("GeoFence API error:", t.message.toString())
    }
}
