/*
 * Checks a mobile number or OTP, sends it as a field map through the web service, and routes the
 * result to the attached view. One instance is the Retrofit callback for both requests, so
 * onResponse works out which one answered from the request path. A path ending in "/verifyOTP"
 * counts as verification and any other path as sending. A body statusCode of 200 is success; any
 * other code, or no body at all, gives that action's error message. Transport failures give the
 * generic error whichever request failed.
 */
package com.mivora.msblite.verifymobile

import android.app.Application
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.APIResponse
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The implementation of [BaseViewModel] with functions to proceed data according to view state to display
 **/
class MobileVerificationViewModel(application: Application) :
    BaseViewModel<MobileVerificationView?>(application), Callback<APIResponse<MsbLiteUserModel?>> {

    // 1 = sending OTP, 2 = verifying OTP
    private var pendingAction = 1
    private val webService: WebService = ApiClient.getApiClient(application, "srv.tracking-service.example")

    // appType 0 unless given, as the verify screen's buttons send it.
    fun sendOTP(mobileNumber: String, appType: Int = 0) {
        // Only the length is checked, so any ten-character string passes, digits or not.
        if (mobileNumber.isNotEmpty() && mobileNumber.length == 10) {
            // Set before enqueue because one callback serves both requests; onResponse picks
            // its messages by which call answered.
            pendingAction = 1
            val hashMap = HashMap<String, Any>()
            hashMap["mobileNo"] = mobileNumber
            hashMap["appType"] = appType
            val call = webService.wsSendOTP(hashMap)
            call.enqueue(this)
        } else {
            navigator?.showToastMessage("Please provide valid mobile number.")
        }
    }

    fun verifyOTP(mobileNumber: String, otp: String) {
        // Only the OTP is checked here; mobileNumber is sent exactly as given.
        if (otp.isNotEmpty() && otp.length == 4) {
            pendingAction = 2
            val hashMap = HashMap<String, Any>()
            hashMap["mobileNo"] = mobileNumber
            hashMap["otp"] = otp
            val call = webService.wsVerifyOTP(hashMap)
            call.enqueue(this)
        } else {
            navigator?.showToastMessage("Please enter valid 4 digits OTP.")
        }
    }

    override fun onResponse(
        call: Call<APIResponse<MsbLiteUserModel?>>,
        response: Response<APIResponse<MsbLiteUserModel?>>
    ) {
        // Example: a request whose path ends in "/verifyOTP" maps to 2; every other path maps to
        // 1.
        val action = if (call.request().url.encodedPath.endsWith("/verifyOTP")) 2 else 1
        // A missing body gives a null statusCode, which is not 200, so it also takes the error
        // branch.
        if (response.body()?.statusCode != 200) {
            when (action) {
                1 -> navigator?.onError("Something went wrong. Please try again.")
                2 -> navigator?.onError("OTP did not verify. Please enter valid OTP or resend again.")
            }
        } else {
            when (action) {
                1 -> navigator?.otpSentSuccess("OTP sent successfully.")
                // data can be null even on success and is passed to the view unchanged.
                2 -> navigator?.otpVerified(
                    "OTP verified successfully.",
                    response.body()?.data
                )
            }
        }
    }

    override fun onFailure(call: Call<APIResponse<MsbLiteUserModel?>>, t: Throwable) {
        navigator?.onError("Something went wrong. Please try again.")
    }

    override fun cancelAPICall() {

    }
}
