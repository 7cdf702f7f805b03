/*
 * Checks the pickup and drop codes, posts them with the session token to the vehicle-details
 * service and turns each reply into a call on the AppAccessView navigator. The view model is
 * itself the Retrofit callback for that request, so onResponse and onFailure handle every call
 * made through callVehicleDetailAPI. A 401 reply hands control to the view, which calls
 * refreshToken and, on success, repeats the request with the new token.
 */
package com.mivora.msblite.vehiclecode

import android.app.Application
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.APIResponse
import com.mivora.msbtrack.network.model.APIResponseList
import com.mivora.msbtrack.network.model.AccessModel
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class AccessAppViewModel(application: Application) : BaseViewModel<AppAccessView>(application),
    Callback<APIResponseList<AccessModel?>?> {

    private val webService: WebService =
        ApiClient.getApiClient(application, "api.service.example")

    /**
     * Calls the service only when both codes are present. Both empty reports a validation failure;
     * one empty asks the view to confirm and leaves the call to its yes handler. Example: an empty
     * pickup code with a drop code of D1 gives the no-pickup prompt and no request.
     */
    fun getVehicleDetailAPI(
        token: String?, pickupCode: String, dropCode: String
    ) {
        var canProceed = true
        if (pickupCode.isEmpty() && dropCode.isEmpty()) {
            canProceed = false
            navigator?.onValidationFailure("Please enter pickup and drop code.")
        } else if (pickupCode.isEmpty() && dropCode.isNotEmpty()) {
            canProceed = false
            navigator?.showConfirmation("No pickup code found. Are you sure to continue?")
        } else if (dropCode.isEmpty() && pickupCode.isNotEmpty()) {
            canProceed = false
            navigator?.showConfirmation("No drop code found. Are you sure to continue?")
        }

        if (canProceed) {
            callVehicleDetailAPI(token, pickupCode, dropCode)
        }

    }

    /**
     * Sends the three values as one map; the reply arrives asynchronously in this class's
     * onResponse or onFailure.
     */
    fun callVehicleDetailAPI(token: String?, pickupCode: String, dropCode: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["token"] = token!!
        params["pickupCode"] = pickupCode
        params["dropCode"] = dropCode
        val call = webService.wsGetVehicleDetails(params)
        call.enqueue(this)
    }

    override fun onResponse(
        call: Call<APIResponseList<AccessModel?>?>,
        response: Response<APIResponseList<AccessModel?>?>
    ) {
        // Both the HTTP status and the body's own statusCode are checked. HTTP 200 with body 200
        // and details gives vehicles, a 412 at either level means the service is unavailable, HTTP
        // 401 means an expired token, and anything else is reported as a code mismatch.
        if (response.code() == 200) {
            val statusCode = response.body()?.statusCode
            if (statusCode != null && statusCode == 200) {
                // Either of the first two entries must carry vehicle details
                if (response.body()?.data?.getOrNull(0)?.vehicleDetails == null
                    && response.body()?.data?.getOrNull(1)?.vehicleDetails == null
                ) {
                    navigator?.onError("The Pickup/Drop code did not match. Please contact the transport manager/administrator.")
                    return
                }
                // Gson fills data as an ArrayList, so the cast holds.
                @Suppress("UNCHECKED_CAST")
                navigator?.onVehicleDetails(response.body()?.data as MutableList<AccessModel>?)
            }
            else if (statusCode != null && statusCode == 412) navigator?.onError("Our services are currently unavailable at this time.")
            else navigator?.onError("The Pickup/Drop code did not match. Please contact the transport manager/administrator.")
        } else if (response.code() == 401) {
            navigator?.onTokenExpired()
        } else if (response.code() == 412) navigator?.onError("Our services are currently unavailable at this time.")
        else navigator?.onError("The Pickup/Drop code did not match. Please contact the transport manager/administrator.")
    }

    /**
     * Network or conversion failures land here, falling back to the unavailable text when the
     * throwable has no message.
     */
    override fun onFailure(call: Call<APIResponseList<AccessModel?>?>, t: Throwable) {
        navigator?.onError(t.message ?: "Our services are currently unavailable at this time.")
    }

    override fun cancelAPICall() {
    }

    // Requests a new token once the server reports the current one as expired
    fun refreshToken(token: String?, guidToken: String?, userName: String?) {
        // The guid number is sent as refreshToken; any body status other than 200, even with HTTP
        // success, ends the session and sends the user to mobile verification.
        val params: MutableMap<String, Any> = HashMap()
        params["token"] = token!!
        params["refreshToken"] = guidToken!!
        params["userName"] = userName!!
        val call = webService.wsRefreshToken(params)
        call.enqueue(object : Callback<APIResponse<MsbLiteUserModel?>?> {
            override fun onResponse(
                call: Call<APIResponse<MsbLiteUserModel?>?>,
                response: Response<APIResponse<MsbLiteUserModel?>?>
            ) {
                if (response.body()?.statusCode == 200) {
                    navigator?.onRefreshToken(response.body()?.data)
                } else {
                    navigator?.showToastMessage("Session is expired. Please verify your mobile number.")
                    navigator?.onMobileVerification()
                }
            }

            override fun onFailure(call: Call<APIResponse<MsbLiteUserModel?>?>, t: Throwable) {
                navigator?.onError(t.message ?: "Our services are currently unavailable at this time.")
            }
        })
    }

}
