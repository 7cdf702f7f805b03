/*
 * Implements LoginRepository over Retrofit and acts as its own callback. getLogin builds the
 * request parameters, switches to a host-specific client and enqueues the call. onResponse and
 * onFailure then turn the HTTP outcome into a UserModel on one liveData that the instance keeps
 * for its whole life. Callers observe the LiveData returned to them.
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
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.UserModel
import java.net.ConnectException
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepositoryImpl (var context: Context) : LoginRepository, Callback<ServiceResponse<UserModel>> {
    // Context captured at construction, used for requests and messages even if context is replaced later
    private val appContext: Context = context
    var webService: WebService = ApiClient.getApiClient(context)
    /**
     * One liveData serves every call on this instance, so each result replaces the previous one,
     * and both getLogin and getWebSocketSession hand out this same object.
     */
    val liveData = MutableLiveData<UserModel>()
    /**
     * The password is trimmed but the user name is not. is_already_login is never sent, and
     * deviceType 0 with latitude and longitude "0.0" are always sent as fixed values.
     */
    override fun getLogin(UserName: String, Password: String, is_already_login: Boolean) : LiveData<UserModel> {
        webService = ApiClient.getApiClient(appContext, "api.fleet.example")
        val params = HashMap<String, Any>()
        params["username"] = UserName
        params["password"] = Password.trim()
        // The token is read through the context property, unlike the client, which is built from
        // appContext.
        params["fcmToken"] = SessionModel.getFcmToken(context)
        params["deviceType"] = 0
        params["latitude"] = "0.0"
        params["longitude"] = "0.0"
        val call = webService.callLoginWs(params)
        call.enqueue(this)
        return liveData
    }

    override fun getWebSocketSession(
        webSocketUrl: String,
        userName: String,
        password: String
    ): LiveData<UserModel> {
        // Sends no request. The returned LiveData holds whatever the last getLogin produced, or no
        // value yet.
        return liveData
    }
    /**
     * Every failure is reported as 404. Only a ConnectException gets the no-network text; every
     * other failure, with or without a message, gets the generic text, so a throwable's message
     * never reaches the UI.
     */
    override fun onFailure(call: Call<ServiceResponse<UserModel>>, t: Throwable) {
        if(TextUtils.isEmpty(t.message)){
            liveData!!.value = UserModel(null, 404, appContext.getString(R.string.something_went_wrong))
        }else{
            if(t is ConnectException)
                liveData.value = UserModel(null, 404, appContext.getString(R.string.no_network))
            else
                liveData.value = UserModel(null, 404, appContext.getString(R.string.something_went_wrong))
        }
    }

    override fun onResponse(
        call: Call<ServiceResponse<UserModel>>, response: Response<ServiceResponse<UserModel>>
    ) {
        // Only 200 and 404 are read in detail. Any other HTTP code, for example 500, is published
        // as 404 with "No Record Found".
        when (response.code()) {
            200 -> {
                if(response.body() != null && response.body()!!.statusCode == 200) {
                    // The payload, body status and description are wrapped in a new UserModel, not
                    // the returned object.
                    liveData.value = UserModel(
                        response.body()!!.resultData,
                        response.body()!!.statusCode,
                        response.body()!!.statusDescription
                    )
                }else{
                    liveData.value = UserModel(
                        null,
                        response.body()?.statusCode,
                        response.body()?.statusDescription
                    )
                }
            }

            404 -> {
                // Expects a 404 error body holding an integer "code" and a string "desc"; a
                // missing or unreadable body or key publishes the generic text instead.
                try {
                    var error = response.errorBody()!!.charStream().readText()
                    var json = JSONObject(error)
                    val code = json.getInt("code")
                    val desc = json.getString("desc")
                    // The code from the body replaces the HTTP status. For example,
                    // {"code":401,"desc":"x"} publishes status 401 with "x".
                    liveData.value = UserModel(null, code, desc)
                } catch (e: Exception) {
                    liveData.value = UserModel(null, 404, appContext.getString(R.string.something_went_wrong))
                }
            }

            else -> liveData.value = UserModel(null, 404, "No Record Found")
        }
    }
}
