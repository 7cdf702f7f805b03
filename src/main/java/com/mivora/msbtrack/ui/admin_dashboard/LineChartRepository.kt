/*
 * Fetches line-chart distance data from the web service and reads stored distance rows from the
 * local database. Each callChildren request is enqueued with this repository as the shared
 * Retrofit callback. pendingCalls maps every in-flight Call to the LiveData handed back to its
 * caller, so onResponse and onFailure can find the right target and drop the entry.
 * callGetDistance skips the network and returns the DAO's LiveData directly.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LineChartRepository(application: Application) : Callback<ServiceResponseList<LineChartModel>> {
    private val webService: WebService = ApiClient.getApiClient(application, "api.server.example")
    val vtsDatabase: VtsDatabase = VtsDatabase.getInstance(application)
    /**
     * Keyed by Call identity so several requests can be in flight at once; each entry is removed
     * when its callback fires, whether it succeeds or fails.
     */
    private val pendingCalls = HashMap<Call<ServiceResponseList<LineChartModel>>, MutableLiveData<LineChartModel>>()
    private val application = application
    /**
     * Every call returns a new LiveData instance, so an earlier call's answer is not replayed to
     * the new observer.
     */
    fun callChildren(hashMap: HashMap<String, Any>) : LiveData<LineChartModel> {
        val chartData = MutableLiveData<LineChartModel>()
        val call: Call<ServiceResponseList<LineChartModel>> = webService.wsGetDistance(hashMap)
        // Registered before enqueue so the callback can always look the call up.
        pendingCalls[call] = chartData
        call.enqueue(this)
        return chartData
    }

    fun callGetDistance() : LiveData<List<LineChartModel>> {
        return VtsDatabase.getInstance(application).distanceChartDao().getAll()
    }

    override fun onFailure(call: Call<ServiceResponseList<LineChartModel>>, t: Throwable) {
        // The LiveData returned for this call never receives a value; the error only reaches the
        // log.
        pendingCalls.remove(call)
        AppLog.error("Session api error:",t.message.toString())
    }

    override fun onResponse(call: Call<ServiceResponseList<LineChartModel>>, response: Response<ServiceResponseList<LineChartModel>>) {
        // Both the HTTP code and the body's statusCode must be 200; any other outcome posts
        // nothing to the call's LiveData.
        val target = pendingCalls.remove(call) ?: return
        if (response.code() == 200) {
            val status = response?.body()?.statusCode
            val description = response?.body()?.statusDescription
            if (response.body()?.statusCode == 200) {
                val data = response?.body()?.resultData
                // For example, HTTP 200 with body statusCode 200 posts a new model, while HTTP 200
                // with statusCode 401 posts nothing.
                val item = LineChartModel(data,status,description)
                target.setValue(item)
            }
        }
    }


}
