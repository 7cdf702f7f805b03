/*
 * Fetches and saves settings for a SettingView navigator. Loading forwards whatever
 * SettingRepository emits, while saving calls the API client through Retrofit's enqueue and maps
 * HTTP and body status codes to navigator callbacks.
 */
package com.mivora.msbtrack.ui.setting

import android.app.Application
import android.util.Log
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingViewModel(application: Application) : BaseViewModel<SettingView>(application) {

    fun callGetSettings(map: HashMap<String, Any>) {
        // Each call makes a new repository and an observeForever observer that passes every
        // emitted value to the navigator, if one is set.
        SettingRepository(getApplication()).callWsGetSettings(map).observeForever{
            navigator?.wsGetSettingsDetails(it)
        }
    }

    fun callSaveSettings(parameter: HashMap<String, Any>) {
        val service = ApiClient.getApiClient(getApplication(), "api.fleet-tracking.example").wsSaveSettings(parameter)
        service.enqueue(object : Callback<ServiceResponse<Any?>?> {

            override fun onResponse(call: Call<ServiceResponse<Any?>?>, response: Response<ServiceResponse<Any?>?>) {
                // Only an HTTP 200 has its body status read. A body 401 and an HTTP 401 both reach
                // onTokenExpired, but with different messages.
                if (response.code() == 200) {
                    when (response.body()?.statusCode) {
                        // Success also goes through handleError, with code 200, so the navigator
                        // tells outcomes apart by code. A null body gives a null status and falls
                        // to the else branch.
                        200 -> navigator?.handleError(response.body()?.statusCode, "Your changes are saved successfully.")
                        401 -> navigator?.onTokenExpired(response.body()?.statusDescription)
                        else -> navigator?.handleError(response.body()?.statusCode, "Your changes could not be saved.")
                    }
                } else if (response.code() == 401) {
                    navigator?.onTokenExpired("Your session has expired. Please log out and log in again.")
                } else {
                    navigator?.handleError(response.code(), "Your changes could not be saved.")
                }
            }

            // Transport failures are logged and reported to the navigator.
            override fun onFailure(call: Call<ServiceResponse<Any?>?>, t: Throwable) {
                Log.e("getChartsData", "onFailure: " + t.message)
                navigator?.handleError(null, "Your changes could not be saved.")
            }

        })
    }

    override fun cancelAPICall() {
        TODO("not implemented")
    }
}
