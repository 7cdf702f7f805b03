/*
 * Saves speed governance records through a web service and reports the outcome to observers as a
 * true or false LiveData value. getSaveSpeed creates a fresh MutableLiveData, enqueues the request
 * with the repository itself as callback, and returns that LiveData right away. onResponse or
 * onFailure later posts the result. Each call replaces liveData, so callbacks post to whichever
 * LiveData the latest call created.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.SpeedGovernerModel

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpeedGovEditRepository(context: Context) :
    Callback<ServiceResponse<Any>> {
    var context: Context
    private var webService: WebService

    /**
     * Assigned only in getSaveSpeed, which must run before either callback reads it.
     */
    private lateinit var liveData: MutableLiveData<Any>
    private val appContext: Context
    init {
        this.context = context
        webService = ApiClient.getApiClient(context)
        this.appContext = this.context
    }


    fun getSaveSpeed(parameter: HashMap<String, Any>): LiveData<Any> {
        // Replaces the client built in init, so every save uses this host.
        webService = ApiClient.getApiClient(appContext, "api.fleet-service.example")
        liveData = MutableLiveData()
        webService.wsSaveSpeedGovernanceRecords(parameter)
            .enqueue(this)
        return liveData
    }

    override fun onResponse(
        call: Call<ServiceResponse<Any>>,
        response: Response<ServiceResponse<Any>>
    ) {
        // Both the HTTP code and the body's statusCode must be 200; for example, HTTP 200 with
        // statusCode 500 posts false.
        if (response.isSuccessful && response.code() == 200) {
            val data = response.body()
            if (data != null && data.statusCode == 200) {
                liveData.postValue(true)
            } else liveData.postValue(false)
        } else liveData.postValue(false)
    }

    /**
     * Every branch posts false, so observers cannot tell a network error from any other failure.
     */
    override fun onFailure(call: Call<ServiceResponse<Any>>, t: Throwable) {
        if (TextUtils.isEmpty(t.message)) {
            SpeedGovernerModel(
                404,
                appContext.getString(R.string.something_went_wrong)
            )
            liveData.postValue(false)
        } else
            if (t is ConnectException) {
                SpeedGovernerModel(
                    404,
                    appContext.getString(R.string.no_network)
                )
                liveData.postValue(false)
            } else {
                SpeedGovernerModel(404, t.message.toString())
                liveData.postValue(false)
            }
    }
}
