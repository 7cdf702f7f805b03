/*
 * Loads the organisation's vehicle list with a Retrofit call and reports the result to a
 * History_trackView navigator. getVehiclesByStatus builds the request body and enqueues the call
 * with this object as the callback, so onResponse or onFailure runs when it completes. openMap
 * only forwards to the navigator.
 */
package com.mivora.msbtrack.ui.historytracking

import android.app.Application

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.util.AppLog

import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class  History_track_vehicleViewModel constructor(application: Application) :
    BaseViewModel<History_trackView>(application),
    Callback<ServiceResponseList<VehicleModel>> {
    private var webService: WebService
    private val application: Application
    private val sessionModel: SessionModel

    init {
        this.application = application

        webService = ApiClient.getApiClient(application, "api1.tracking.example")
        sessionModel = SessionModel
    }

    /**
     * Failures are logged, and the view is told that no data is available.
     */
    override fun onFailure(call: Call<ServiceResponseList<VehicleModel>>, t: Throwable) {
        // A throwable with no message logs the text null.
        AppLog.error("Session api error:", t.message.toString())
        navigator?.NoDataAvailable()
    }

    override fun onResponse(
        call: Call<ServiceResponseList<VehicleModel>>,
        response: Response<ServiceResponseList<VehicleModel>>
    ) {
        // Unsuccessful responses report no data; a missing body reaches the view as a null list.
        if (response.isSuccessful) {
            val body = response.body()
            val vehicleList: List<VehicleModel>? = body?.resultData
            navigator?.onVehicleListData(vehicleList)
        } else {
            navigator?.NoDataAvailable()
        }


    }
    fun openMap(){
        navigator?.openMapFragment()
    }


    override fun cancelAPICall() {

    }

    //vehicle paging list api call
    fun getVehiclesByStatus(
        orgID: Int?,
        vehicleStatus: String?,
        vehicleId: Int?,
        pageNo: Int?,
        pageSize: Int?,
    ) {

        // Each call builds a new client for the second host and replaces the one created in init,
        // so the first host is never used for this request.
        webService = ApiClient.getApiClient(application, "api2.tracking.example")
        val body: HashMap<String, Any> = java.util.HashMap()
        // A null orgID or vehicleId is sent as 0, but a null pageNo or pageSize throws at the !!
        // before anything is sent.
        body["childId"] = orgID ?: 0
        body["roleId"] = sessionModel.role
        body["pageNo"] = pageNo!!
        body["pageSize"] = pageSize!!
        // Example: ALL is sent as all, and a null status is sent as the string null, because
        // toString runs on the null result.
        body["status"] = vehicleStatus?.lowercase(Locale.ROOT).toString()
        body["vehicleId"] = vehicleId ?: 0

        // The call runs asynchronously, and its result arrives later through onResponse or
        // onFailure on this instance.
        webService.wsGetVehicleListPaging(body)
            .enqueue(this)
    }
}
