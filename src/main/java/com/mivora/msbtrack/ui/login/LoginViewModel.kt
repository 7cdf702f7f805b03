/*
 * Drives the login screen's server calls and reports each outcome through navigator, the
 * LoginView. Session checks, password reset and OTP checks call the web service directly with
 * anonymous callbacks. Login and forgot-password requests go through new repository instances
 * whose LiveData is observed forever. Validation failures show a message before any request is
 * made, and only HTTP 200 counts as success.
 */
package com.mivora.msbtrack.ui.login

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.APIResponse
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.network.model.ServiceResponse
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.LoginResultHandler

class LoginViewModel(private val application: Application) : BaseViewModel<LoginView>(application) {
    override fun cancelAPICall() {

    }

    /**
     * Asks the server whether the user exists and already has a session. onLoginSession runs only
     * when isUser is true. A transport failure shows a toast through the navigator.
     */
    fun callCheckLoginSession(userName: String, password: String) {

        val webService = ApiClient.getApiClient(getApplication(), "api.fleet.example")
        val params = HashMap<String, Any>()
        params["userName"] = userName
        params["password"] = password.trim()
        webService.checkLoginSession(params).enqueue(object :
            Callback<ServiceResponse<Any>> {
            override fun onFailure(call: Call<ServiceResponse<Any>>, t: Throwable) {
                navigator?.showToastMessage(application.getString(R.string.something_went_wrong))
            }

            override fun onResponse(call: Call<ServiceResponse<Any>>, response: Response<ServiceResponse<Any>>) {
                if (response.code() == 200) {
                    // A null body or null resultData is reported as an error with HTTP code 200,
                    // and the callback returns early.
                    val resultData = response.body()?.resultData ?: run {
                        navigator?.handleError(
                            response.code(),
                            application.getString(R.string.something_went_wrong)
                        )
                        return
                    }
                    // resultData arrives untyped, so it is turned back into JSON to read the two
                    // flags. A missing key throws JSONException and a non-boolean value throws
                    // ClassCastException, and neither is caught here.
                    val user = Gson().toJson(resultData)
                    val isAlreadyLogin =
                        JSONObject(user).get("isAlreadyLogin") as Boolean
                    val isUser =
                        JSONObject(user).get("isUser") as Boolean
                    if (isUser) {
                        navigator?.onLoginSession(isAlreadyLogin)
                    } else {
                        navigator?.handleError(
                            response.code(),
                            application.getString(R.string.error_user_not_found)
                        )
                    }
                } else {
                    navigator?.handleError(
                        response.code(),
                        application.getString(R.string.something_went_wrong)
                    )
                }
            }

        })
    }

    /**
     * Returns true only when both fields are non-empty. A password of only spaces passes, for
     * example ("a", " "), even though the requests trim it.
     */
    fun checkValidation(userName: String, password: String): Boolean {
        return if (userName.isEmpty()) false else !password.isEmpty()
    }

    /**
     * A new repository is built and observed on each call, and observeForever must run on the main
     * thread. device_type is passed as the repository's is_already_login argument, which getLogin
     * does not include in the request.
     */
    fun callLogin(userName: String, password: String, device_type: Boolean) {

        LoginRepositoryImpl(getApplication())
            .getLogin(userName, password, device_type)
            .observeForever(LoginResultHandler(this, 1))
    }

    fun callForgotPassword(parameter: HashMap<String, Any>) {

        // A body status of 200 moves on to OTP entry. Anything else passes the status and
        // description to handleError, for example 404 with the no-network text after a
        // ConnectException.
        ForgotPasswordRepository(getApplication())
            .getForgotPassword(parameter)
            .observeForever { userModel ->
                if (userModel.statusCode == 200) {
                    navigator?.onOTPVerification()
                } else {
                    navigator?.handleError(userModel.statusCode, userModel.description)
                }
            }

    }

    fun resetPassword(
        userName: String, newPassword: String,
        confirmPassword: String
    ) {
        // Checks run in order: new password, confirmation, then match. The first failure shows a
        // toast and no request is sent. The match is case-sensitive, so "Abc" and "abc" differ.
        if (TextUtils.isEmpty(newPassword)) {
            navigator?.showToastMessage(application.getString(R.string.new_passowrd_required))
        } else if (TextUtils.isEmpty(confirmPassword)) {
            navigator?.showToastMessage(application.getString(R.string.confirm_new_passowrd_required))
        } else if (confirmPassword != newPassword) {
            navigator?.showToastMessage(application.getString(R.string.confirm_not_matching))
        } else {
            val webService = ApiClient.getApiClient(getApplication(), "api.fleet.example")
            val params = HashMap<String, Any>()
            params["userName"] = userName
            params["newPassword"] = newPassword
            // onFailure is empty, so a transport failure produces no callback to the screen.
            webService.wsResetPassword(params).enqueue(object :
                Callback<ServiceResponse<Any>> {
                override fun onFailure(call: Call<ServiceResponse<Any>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ServiceResponse<Any>>,
                    response: Response<ServiceResponse<Any>>
                ) {
                    // On success afterResetPassword runs first, and then the success text is shown
                    // through handleError. Every non-200 code gets the same failure text.
                    if (response.code() == 200) {
                        navigator?.afterResetPassword()
                        navigator?.handleError(
                            response.code(),
                            "Your password is reset successfully. Please login with new password."
                        )
                    } else {
                        navigator?.handleError(
                            response.code(),
                            "Your password could not reset. Please try again later."
                        )
                    }
                }
            })
        }
    }

    /**
     * Only the length is checked, not the characters, so "12ab" is sent. An empty OTP or any
     * length other than 4 shows the prompt through onSuccess, not handleError.
     */
    fun verifyOTP(mobileNumber: String, otp: String) {
        if (otp.length > 0) {
            if (otp.length != 4) {
                navigator?.onSuccess("Please enter valid 4 digits OTP.")
            } else {
                val webService = ApiClient.getApiClient(getApplication(), "api.fleet.example")
                val params = HashMap<String, Any>()
                params["mobileNo"] = mobileNumber
                params["otp"] = otp
                webService.wsVerifySMSOTP(params).enqueue(object :
                    Callback<APIResponse<MsbLiteUserModel>> {
                    override fun onFailure(call: Call<APIResponse<MsbLiteUserModel>>, t: Throwable) {
                    }

                    override fun onResponse(
                        call: Call<APIResponse<MsbLiteUserModel>>,
                        response: Response<APIResponse<MsbLiteUserModel>>
                    ) {
                        // Only the HTTP code decides the outcome and the response body is not
                        // read. A transport failure produces no callback.
                        if (response.code() == 200) {
                            navigator?.otpVerified()
                        } else {
                            navigator?.handleError(
                                response.code(),
                                "You have entered wrong OTP. Please enter valid OTP."
                            )
                        }
                    }
                })
            }
        } else {
            navigator?.onSuccess("Please enter valid 4 digits OTP.")
        }
    }
}
