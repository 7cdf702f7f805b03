/*
 * Saves RC book data through the web service and reports the outcome as LiveData. getSaveRcBook
 * rebuilds the client for a given host, creates a fresh MutableLiveData and enqueues the save call
 * with this repository as its Retrofit callback. onResponse posts resultData only when the HTTP
 * call succeeded with code 200 and the body's statusCode is also 200. Every other response, and
 * every failure, posts false.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponse
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RcBookEditRepository(
    var context: Context
) : Callback<ServiceResponse<Any?>> {
    private var webService: WebService
    /**
     * Assigned in getSaveRcBook before the call is enqueued, so both callbacks find it set; each
     * call replaces it with a new instance.
     */
    lateinit var liveData: MutableLiveData<Any>
    private val appContext: Context

    fun getSaveRcBook(parameter: HashMap<String, Any>): LiveData<Any> {
        // Replaces the default client built in init with one bound to this host.
        webService =
            ApiClient.getApiClient(appContext, "api.tracker.example")
        liveData = MutableLiveData<Any>()
        // The call runs asynchronously, so the returned LiveData stays empty until a callback
        // posts into it.
        webService.wsSaveRCBook(parameter).enqueue(this)
        return liveData
    }

    /**
     * All three branches post false, so observers cannot tell a connection error from any other
     * failure.
     */
    override fun onFailure(call: Call<ServiceResponse<Any?>>, t: Throwable) {
        if (!TextUtils.isEmpty(t.message)) {
            if (t is ConnectException) {
                liveData.postValue(false)

            } else liveData.postValue(false)
        } else {
            liveData.postValue(false)
        }
    }

    override fun onResponse(
        call: Call<ServiceResponse<Any?>>,
        response: Response<ServiceResponse<Any?>>
    ) {
        if (response.isSuccessful) {
            if (response.code() == 200) {
                // With HTTP 200 but statusCode 500, this falls to the else branch and posts false;
                // on success resultData is posted even if it is null.
                if (response.body() != null && response.body()!!.statusCode == 200) {

                    liveData.postValue(response.body()?.resultData)
                } else {
                    liveData.postValue(false)
                }
            } else {
                liveData.postValue(false)
            }
        } else {
            liveData.postValue(false)
        }
    }

    init {
        appContext = context
        webService = ApiClient.getApiClient(appContext)

    }
}
