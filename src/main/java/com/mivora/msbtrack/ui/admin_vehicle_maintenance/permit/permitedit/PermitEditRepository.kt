/*
 * Sends a permit save request to the server and turns the asynchronous reply into a LiveData
 * value. getSavePermit creates a fresh MutableLiveData, enqueues the call with this repository as
 * its callback, and returns that LiveData. Later, onResponse or onFailure posts either the
 * response's resultData or false into it. Callbacks read the shared liveData field when they run,
 * so a second save started before an earlier one finishes makes the earlier result land in the
 * newer LiveData.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.PermitEditModel
import com.mivora.msbtrack.network.model.ServiceResponse
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PermitEditRepository(var context: Context):Callback<ServiceResponse<Any?>> {

    private val appContext:Context = context
    /**
     * Set only by getSavePermit, which must run before any callback reads it.
     */
    private lateinit var liveData: MutableLiveData<Any?>
    private var webService: WebService = ApiClient.getApiClient(context)

    /** Save Permit to Server */
    fun getSavePermit(parameter:HashMap<String,Any>): LiveData<Any?> {
        // Replaces the client built at construction with one made from the given host string.
        webService = ApiClient.getApiClient(appContext,"api-server.example")
        liveData = MutableLiveData<Any?>()
        val call = webService.wsSavePermitRecords(parameter)
        call.enqueue(this@PermitEditRepository)
        return liveData
    }

    override fun onFailure(call: Call<ServiceResponse<Any?>>, t: Throwable) {
        // Every failure branch posts false; the message only decides which PermitEditModel is
        // built.
        if (!TextUtils.isEmpty(t.message)) {
            if (t is ConnectException) {
                val sTemp = PermitEditModel(404, appContext.getString(R.string.no_network))
                liveData.postValue(false)
            } else {
                val sTemp = PermitEditModel(404, t.message)
                liveData.postValue(false)
            }
        } else {
            val sTemp = PermitEditModel(404, appContext.getString(R.string.something_went_wrong))
            liveData.postValue(false)
        }
    }

    override fun onResponse(call: Call<ServiceResponse<Any?>>, response: Response<ServiceResponse<Any?>>) {
        if (response.isSuccessful) {
            // Only HTTP 200 with a body statusCode of 200 posts resultData. For example, HTTP 200
            // with statusCode 400, or a null body (whose null statusCode is not 200), posts false.
            when (response.code()) {
                200 -> {
                    if (response.body()?.statusCode == 200) {
                        val result = PermitEditModel(response?.body()?.statusCode,response?.body()?.statusDescription)
                        liveData.postValue(response?.body()?.resultData)
                    }else{
                        val result = PermitEditModel(response?.body()?.statusCode,response?.body()?.statusDescription)
                        liveData.postValue(false)
                    }
                }
                else -> {
                    liveData.postValue(false)
                }
            }
        }else {
            liveData.postValue(false)
        }
    }
}
