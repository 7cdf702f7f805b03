/*
 * Sends a forgot-password request and reports the result as a UserModel through LiveData.
 * getForgotPassword switches to a host-specific client, creates a fresh liveData, and enqueues the
 * call with this repository as its Retrofit callback. onResponse or onFailure then writes exactly
 * one value into that liveData. Every failure path uses a UserModel with a null payload, a status
 * code and a message.
 */
package com.mivora.msbtrack.ui.login

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.UserModel
import java.net.ConnectException
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Because the repository is its own callback, a response is always written into the liveData
 * created by the most recent getForgotPassword call. A callback that arrives before any such call
 * hits an uninitialised lateinit.
 */
class ForgotPasswordRepository (var context: Context) : Callback<ServiceResponse<UserModel>> {
    lateinit var liveData : MutableLiveData<UserModel>
    // Context captured at construction, used for requests and messages even if context is replaced later
    private val appContext: Context = context
    /**
     * Every failure is reported with status 404. An empty message gives the generic text, a
     * ConnectException gives the no-network text, and any other error passes the throwable's own
     * message to the UI.
     */
    override fun onFailure(call: Call<ServiceResponse<UserModel>>, t: Throwable) {
         if(TextUtils.isEmpty(t.message)){
            liveData!!.value = UserModel(null, 404, appContext.getString(R.string.something_went_wrong))
        }else{
             if(t is ConnectException)
                 liveData.value = UserModel(null, 404, appContext.getString(R.string.no_network))
             else
                 liveData!!.value = UserModel(null, 404, t.message)
         }
    }
    /**
     * This default client is replaced by the host-specific client on every getForgotPassword call.
     */
    var webService: WebService = ApiClient.getApiClient(context)
    fun getForgotPassword(parameter: HashMap<String, Any>): LiveData<UserModel> {
        webService = ApiClient.getApiClient(appContext, "api.fleet.example")
        liveData = MutableLiveData<UserModel>()
        val call = webService.wsForgotPassword(parameter)
        call.enqueue(this)
        return liveData
    }
    override fun onResponse(
        call: Call<ServiceResponse<UserModel>>, response: Response<ServiceResponse<UserModel>>
    ) {
        // HTTP 200 with a body status of 200 publishes the payload. HTTP 200 with any other body
        // status publishes that status and description, both null when the body is null. Any other
        // HTTP code, for example 500, becomes 404 with "No Record Found".
        if (response != null && response.code() == 200) {
            if(response.body() != null && response.body()!!.statusCode == 200) {
                val userModel = response.body()!!.resultData
                // A body status of 200 with a null resultData throws at this line.
                userModel!!.statusCode = response.body()!!.statusCode
                userModel.description = response.body()!!.statusDescription
                liveData.value = userModel
            }else{
                liveData.value = UserModel(null, response.body()?.statusCode, response.body()?.statusDescription)
            }
        } else
            liveData!!.value = UserModel(null, 404, "No Record Found")

    }
}
