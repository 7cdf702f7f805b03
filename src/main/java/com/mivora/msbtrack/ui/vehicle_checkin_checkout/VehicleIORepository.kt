/*
 * Saves a vehicle check-in or check-out status on the server and hands back a LiveData for the
 * result. Each call creates its own target LiveData. When the response arrives, the call points
 * ioStatus at that target and then runs the shared onResponse. Only an HTTP 200 response sets a
 * value. Failures are only logged, so the returned LiveData never receives a value.
 */
package com.mivora.msbtrack.ui.vehicle_checkin_checkout

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleIORepository(val application: Application) :
    Callback<RootModel> {
    /**
     * The client is built once per repository against a fixed host.
     */
    private val webService: WebService = ApiClient.getApiClient(application, "server.fleet.example")
    /**
     * Every call returns a new LiveData, so an earlier save's answer is not replayed to the new
     * observer.
     */
    private var ioStatus = MutableLiveData<RootModel>()
    fun wsSaveVehicleIOStatus(hashMap: HashMap<String, Any>): MutableLiveData<RootModel> {
        val target = MutableLiveData<RootModel>()
        webService.wsSaveVehicleInOut(hashMap).enqueue(object : Callback<RootModel> {
            override fun onResponse(call: Call<RootModel>, response: Response<RootModel>) {
                // The swap must happen before delegating, because onResponse writes to whatever
                // ioStatus holds. Without it, the body would land in an older or unobserved
                // LiveData.
                ioStatus = target
                this@VehicleIORepository.onResponse(call, response)
            }

            override fun onFailure(call: Call<RootModel>, t: Throwable) =
                this@VehicleIORepository.onFailure(call, t)
        })
        return target
    }

    override fun onResponse(call: Call<RootModel>, response: Response<RootModel>) {
        // Any other code leaves the value unset, including other 2xx codes. The observer then
        // hears nothing.
        if (response.code() == 200) {
            // A 200 response with no body posts null.
            ioStatus.value = response.body()
        }
    }

    override fun onFailure(call: Call<RootModel>, t: Throwable) {
        AppLog.error("GeoFence API error:", t.message.toString())
    }
}
