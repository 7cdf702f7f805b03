/*
 * Issues the history-map web calls with Retrofit and reports each outcome to the view through the
 * nullable navigator, so results are dropped while no view is attached. Retrofit's enqueue runs
 * each call asynchronously, so the view methods run only when a response or failure arrives. The
 * class itself is the callback for vehicle history, while device status and trip summary use
 * anonymous callbacks. The web service field is shared state: vehicle history and trip summary
 * replace it with a client for a second host, so a later device-status call goes to whichever host
 * was set last.
 */
package com.mivora.msbtrack.ui.historytracking.map

import android.app.Application

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.HistoryTrakingMapModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppLog

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class History_track_map_ViewModel (application: Application) : BaseViewModel<History_map_trackView>(application),
    Callback<ServiceResponse<HistoryTrakingMapModel>> {

    /**
     * Starts on the primary host, and callGetVehiclesAPI and getTripSummary reassign it; nothing
     * here switches it back.
     */
    private var webService: WebService = ApiClient.getApiClient(application, "api-primary.example")
    private val application = application

    /**
     * VehicleId must turn into an Int through its string form, and fromDate and toDate must be
     * Strings, or the conversion or cast throws before any request is sent. For example, 42 stored
     * as an Int and "42" stored as a String both become 42.
     */
    fun callGetVehiclesAPI(parameter:HashMap<String, Any>){
        webService = ApiClient.getApiClient(application, "api-history.example")
        webService.wsGetVehicleHistory(parameter["VehicleId"].toString().toInt(),
                        parameter["fromDate"] as String,
                        parameter["toDate"] as String).enqueue(this)
    }

    /**
     * Status 5 is used when no value is passed. onVehicleStatus gets the list only for HTTP 200
     * with non-null resultData, and a null list gives the generic error.
     */
    fun callWsGetDevices(vehicleStatus:Int = 5) {
        webService.wsGetDevices(vehicleStatus).enqueue(
            object : Callback<ServiceResponseList<DailyTravelModel>> {
                override fun onResponse(
                    call: Call<ServiceResponseList<DailyTravelModel>>,
                    response: Response<ServiceResponseList<DailyTravelModel>>
                ) {
                    if (response.code() == 200) {
                        val data = response.body()?.resultData
                        if (data != null) {
                            navigator?.onVehicleStatus(data)
                        } else {
                            navigator?.onError(application.getString(R.string.something_went_wrong))
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ServiceResponseList<DailyTravelModel>>,
                    t: Throwable
                ) {
                    navigator?.onError(application.getString(R.string.something_went_wrong))
                }

            })
    }


    override fun cancelAPICall() {
    }

    fun getTripSummary(deviceID: String?, fromDate: String, toDate: String) {
        webService = ApiClient.getApiClient(application, "api-history.example")
        val argument = HashMap<String, Any>()
        // A null deviceID throws NullPointerException here, after webService has already been
        // switched to the history host.
        argument["deviceId"] = deviceID!!
        argument["fromDate"] = fromDate
        argument["toDate"] = toDate


        webService.wsGetDailyTripReport(argument)
            .enqueue(object : Callback<ServiceResponseList<DailyTravelReportModel>> {

                override fun onFailure(
                    call: Call<ServiceResponseList<DailyTravelReportModel>>,
                    t: Throwable
                ) {
                    navigator?.onError(application.getString(R.string.something_went_wrong))
                }

                override fun onResponse(
                    call: Call<ServiceResponseList<DailyTravelReportModel>>,
                    response: Response<ServiceResponseList<DailyTravelReportModel>>
                ) {
                    if (response.code() == 200) {
                        val data = response.body()?.resultData
                        if (data != null) {
                            navigator?.onTripHistory(data)

                        } else {
                            navigator?.onError(application.getString(R.string.something_went_wrong))
                        }

                    }
                }

            })
    }

    override fun onResponse(
        call: Call<ServiceResponse<HistoryTrakingMapModel>>,
        response: Response<ServiceResponse<HistoryTrakingMapModel>>
    ) {
        // isSuccessful covers HTTP 2xx. Beyond that, the body's own statusCode picks the callback:
        // 200 hands resultData, which may be null, to onVehicleListData, while 404 or any other
        // code reports no data.
        if (response.isSuccessful) {
            if (response.body()?.statusCode == 200) {
                val result = response.body()?.resultData
                navigator?.onVehicleListData(result)
            } else if (response.body()?.statusCode == 404) {
                navigator?.NoDataAvailable()
            } else {
                navigator?.NoDataAvailable()
            }
        }
    }

    override fun onFailure(call: Call<ServiceResponse<HistoryTrakingMapModel>>, t: Throwable) {
        // Logs the failure message, then shows the generic error text.
        AppLog.error("Session api error:",t.message.toString())
        navigator?.onError(application.getString(R.string.something_went_wrong))
    }


}
