/*
 * Fetches the device list for the daily travel screen with Retrofit and routes the outcome to the
 * attached DailyTravelView. callWsGetDevices enqueues the request with this object as the
 * callback, so results arrive in onResponse or onFailure. The call is kept so cancelAPICall can
 * stop it. Non-empty data goes to setDataInView, a body status of 500 goes to onTokenExpired, and
 * other outcomes go to onError with a message.
 */
package com.mivora.msbtrack.ui.dailytraveldetail

import android.app.Application
import android.text.TextUtils
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppLog
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyTravelViewModel(application: Application) :
    BaseViewModel<DailyTravelView>(application),
    Callback<ServiceResponseList<DailyTravelModel>> {

    private val webService: WebService
    private val application: Application
    /**
     * Holds only the most recent request. A second callWsGetDevices replaces it, so cancelAPICall
     * stops just the latest one.
     */
    private var currentCall: Call<ServiceResponseList<DailyTravelModel>>? = null

    init {
        this.application = application
        webService = ApiClient.getApiClient(application, "api.server.example")
    }

    fun callWsGetDevices(
        userID: Any,
        token: Any,
        vehicleStatus: Int = 5
    ) {
        currentCall = webService
            .wsGetDevices(vehicleStatus)
        currentCall?.enqueue(this)
    }

    /*
    * Cancels the running service call
    * Override the cancelAPICall of BaseViewModel as per service call
    */
    override fun cancelAPICall() {
        currentCall?.cancel()
    }

    override fun onResponse(
        call: Call<ServiceResponseList<DailyTravelModel>>?,
        response: Response<ServiceResponseList<DailyTravelModel>>?
    ) {
        // Data is delivered only when both the HTTP status and the body's own statusCode are 200
        // and resultData is non-empty. An empty list is reported through onError with the server's
        // statusDescription.
        if (response?.isSuccessful!! && response.code() == 200) {
            if (response.body() != null && response.body()!!.statusCode === 200) {
                if (null != response.body()?.resultData && !response.body()!!.resultData!!
                        .isEmpty()
                ) {
                    getNavigator()?.setDataInView(response.body()!!.resultData!!.toMutableList())
                } else {
                    getNavigator()?.onError(
                        response.body()?.statusDescription
                    )
                }
            } else if (response.body() != null && response.body()!!.statusCode === 500) {
                // A body statusCode of 500 is treated as an expired session rather than a general
                // error.
                getNavigator()?.onTokenExpired(
                    response.body()?.statusDescription
                )
            } else {
                getNavigator()?.onError(
                    response.body()?.statusDescription
                )
            }
        } else {
            getNavigator()?.onError(
                application.getString(R.string.something_went_wrong)
            )
        }
    }

    override fun onFailure(call: Call<ServiceResponseList<DailyTravelModel>>?, t: Throwable?) {
        // A cancelled call, such as one stopped by cancelAPICall, is only logged, so the view
        // receives no error for it.
        if (call?.isCanceled != true) {
            if (!TextUtils.isEmpty(t?.message)) {
                // ConnectException maps to the no_network string, but only when the exception
                // carries a message. A failure without a message always gets the generic string
                // instead.
                if (t is ConnectException) {
                    getNavigator()?.onError(application.getString(R.string.no_network))
                } else {
                    getNavigator()?.onError("${t?.message}")
                }
            } else {
                getNavigator()?.onError(application.getString(R.string.something_went_wrong))
            }
        } else {
            AppLog.error("Daily Trip", "service call is cancelled")
        }
    }
}
