/*
 * Sends an insurance save request in the background and reports the outcome through a LiveData
 * that receives either the server's resultData or false. getSaveInsurance creates a fresh
 * MutableLiveData, enqueues the call with this object as its Retrofit callback, and returns that
 * LiveData. onResponse and onFailure later post to whichever LiveData the most recent call
 * created.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit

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
import unnamed.RequestHelper

class InsuranceEditRepository(var context: Context) : Callback<ServiceResponse<Any>> {
    private val appContext: Context = context
    var webService: WebService
        = ApiClient.getApiClient(context)
    /**
     * Assigned only in getSaveInsurance, so both callbacks need that call to have run first.
     */
    lateinit var liveData: MutableLiveData<Any>
    fun getSaveInsurance(parameter: HashMap<String, Any>): LiveData<Any> {
        webService = ApiClient.getApiClient(appContext, "api-main.example")
        liveData = MutableLiveData()
        val api: Call<ServiceResponse<Any>> = webService.wssaveInsurance(parameter)!!
        api.enqueue(this)
        return liveData
    }

    /**
     * Every branch posts false, so observers cannot tell a connection error from any other
     * failure.
     */
    override fun onFailure(call: Call<ServiceResponse<Any>>, t: Throwable) {
        if (!TextUtils.isEmpty(t.message)) {
            if (t is ConnectException) {
                liveData.postValue(false)
            } else {
                liveData.postValue(false)
            }
        } else {
            liveData.postValue(false)
        }
    }

    override fun onResponse(
        call: Call<ServiceResponse<Any>>,
        response: Response<ServiceResponse<Any>>
    ) {
        if (RequestHelper.isResponseSuccessful(
                call,
                "call", response, "response"
            ) && response.code() == 200
        ) {
            // A null body or a statusCode other than 200 also posts false, even when the HTTP code
            // was 200.
            if (response.body() != null && (response.body()!!
                    .statusCode == 200)
            ) {
                liveData.postValue((response.body()?.resultData))

            } else {
                liveData.postValue(false)
            }
        } else {
            liveData.postValue(false)
        }
    }
}
