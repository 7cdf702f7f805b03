/*
 * Checks the three password strings in a fixed order, stopping at the first failure, and reports
 * it through the navigator. Only when every check passes does it read the user id from
 * SessionModel, build the request map and enqueue wsChangePassword with itself as the Retrofit
 * callback. onResponse and onFailure then turn the result into onSuccess, onTokenExpired or
 * onError on the navigator.
 */
package com.mivora.msbtrack.ui.changepassword

import android.app.Application
import android.text.TextUtils
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.SessionModel
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordViewModel(application: Application) :
    BaseViewModel<ChangePasswordView>(application), Callback<ServiceResponse<Any?>> {
    private val webService: WebService = ApiClient.getApiClient(application)
    /**
     * Kept for loading the localized messages passed to the navigator.
     */
    private val application: Application = application

    val sessionModel: SessionModel = SessionModel

    override fun cancelAPICall() {
        TODO("not implemented")
    }

    fun callWsChangePassword(oldPassword:String,newPassword:String,confirmNewPassword:String){
        // Only the first failing check is reported: with an empty current password and mismatched
        // new passwords, just the current-password message is sent.
        if (TextUtils.isEmpty(oldPassword)) {
            navigator?.onValidationError(application.getString(R.string.current_passowrd_required))
        } else if (TextUtils.isEmpty(newPassword)) {
            navigator?.onValidationError(application.getString(R.string.new_passowrd_required))
        } else if (TextUtils.isEmpty(confirmNewPassword)) {
            navigator?.onValidationError(application.getString(R.string.confirm_new_passowrd_required))
        } else if (!confirmNewPassword.equals(newPassword)) {
            navigator?.onValidationError(application.getString(R.string.confirm_not_matching))
        }else{
            // Called right before user_id is read, so the request uses the session state this call
            // sets.
            sessionModel.setSessionModel(application.baseContext);

            // Only userId, oldPassword and newPassword are sent; the confirmation is checked
            // locally and never leaves the device.
            val map: HashMap<String, Any> = HashMap<String, Any>()
            map["userId"] = sessionModel.user_id.toString()
            map["oldPassword"] = oldPassword
            map["newPassword"] = newPassword
            // The request runs asynchronously, so this method returns before any navigator result
            // arrives.
            webService.wsChangePassword(map)
                .enqueue(this)
        }

    }

    /**
     * A ConnectException with a message maps to no_network, any other throwable with a message
     * passes that raw message on, and a null or empty message gives something_went_wrong, even for
     * a ConnectException.
     */
    override fun onFailure(call: Call<ServiceResponse<Any?>>?, t: Throwable?) {
        if (!TextUtils.isEmpty(t?.message)) {
            if (t is ConnectException) {
                navigator?.onError(application.getString(R.string.no_network))
            } else
                navigator?.onError(t?.message.toString())
        } else
            navigator?.onError(application.getString(R.string.something_went_wrong))
    }

    override fun onResponse(
        call: Call<ServiceResponse<Any?>>?,
        response: Response<ServiceResponse<Any?>>?
    ) {
        // The HTTP status must be exactly 200. Then a body statusCode of 200 means success, 500
        // means token expired, and anything else, such as 400, sends statusDescription to onError.
        // An HTTP 201 falls through to something_went_wrong.
        if (response!!.isSuccessful && response.code() == 200) {
            if (response.body() != null && response?.body()?.statusCode == 200) {
                navigator?.onSuccess(response.body()?.statusDescription.toString())
            } else if (response.body() != null && response?.body()?.statusCode == 500) {
                navigator?.onTokenExpired(response.body()?.statusDescription)
            } else {
                navigator?.onError(response.body()?.statusDescription)
            }
        } else {
            navigator?.onError(application.getString(R.string.something_went_wrong))
        }
    }
}
