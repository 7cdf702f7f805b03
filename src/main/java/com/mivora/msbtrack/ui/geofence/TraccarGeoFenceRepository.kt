/*
 * Fetches geofences from the Traccar server with a caller-supplied authorization header and wraps
 * the raw list in a GeoFenceModel. Requests are enqueued with this object as the callback. The
 * response handler adds a derived status code and the requested flag before posting to the single
 * LiveData the request method returns.
 */
package com.mivora.msbtrack.ui.geofence

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TraccarGeoFenceRepository(val application: Application) :
    Callback<List<GeoFenceModel>> {

    /**
     * Set on the first request and never cleared, so every model posted after that carries true.
     */
    private var requested = false
    private val webService: WebService
    private val liveData = MutableLiveData<GeoFenceModel>()

    init {
        webService = ApiClient.getApiClient(
            application,
            "traccar.tracker.example"
        )
    }

    fun getTraccarGeoFenceLiveData(authToken: String): MutableLiveData<GeoFenceModel> {
        requested = true
        val geoFencesCall = webService.wsGetTraccarGeoFence(authToken)
        geoFencesCall.enqueue(this)
        return liveData
    }

    override fun onFailure(call: Call<List<GeoFenceModel>>, t: Throwable) {
        AppLog.error("Traccar GeoFence API error:", t.message.toString())
    }

    override fun onResponse(
        call: Call<List<GeoFenceModel>>,
        response: Response<List<GeoFenceModel>>
    ) {
        // Non-200 replies post nothing and only failures are logged, so observers cannot tell an
        // error from a slow reply.
        if (response.code() == 200) {
            // A missing or empty body is reported with status code 404.
            val body = response.body()
            var code = 200
            // For example, a 200 reply with the body [] is posted as GeoFenceModel([], 404, true),
            // while a list of three fences is posted with 200.
            if (body == null || body.isEmpty()) {
                code = 404
            }
            liveData.value = GeoFenceModel(body, code, requested)
        }
    }
}
