/*
 * Loads the country list from a web service and publishes the result as a single CountryModel.
 * callGetCountry sets up the client, enqueues the call with this repository as the Retrofit
 * callback and returns countryLiveData immediately, still empty on the first call. The result
 * arrives later through onResponse or onFailure, which overwrite that one shared LiveData, so
 * repeated calls all report into it.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import java.net.ConnectException
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountryRepository(private val application: Application) : Callback<ServiceResponseList<CountryModel>> {
    /**
     * Set only from the callbacks, which Retrofit on Android runs on the main thread, as assigning
     * value requires.
     */
    val countryLiveData = MutableLiveData<CountryModel>()
    var webService: WebService = ApiClient.getApiClient(application)

    fun callGetCountry(parameter: HashMap<String, Any?>): LiveData<CountryModel> {
        webService = ApiClient.getApiClient(application, "api.fleetservice.example")
        webService.wsGetCountry().enqueue(this)
        return countryLiveData
    }

    /**
     * Status 404 stands for every client-side failure here, and only the description varies. It is
     * no_network for a ConnectException, the throwable's own message otherwise, and
     * something_went_wrong when there is no message.
     */
    override fun onFailure(call: Call<ServiceResponseList<CountryModel>>?, t: Throwable?) {
        when {
            !TextUtils.isEmpty(t?.message) -> {
                when (t) {
                    is ConnectException ->
                        countryLiveData.value = CountryModel(
                            statusCode = 404,
                            statusDescription =
                            application.getString(R.string.no_network)
                        )
                    else ->
                        countryLiveData.value = CountryModel(
                            statusCode = 404,
                            statusDescription =
                            t?.message
                        )
                }
            }
            else ->
                countryLiveData.value = CountryModel(
                    statusCode = 404,
                    statusDescription =
                    application.getString(R.string.something_went_wrong)
                )
        }
    }

    override fun onResponse(call: Call<ServiceResponseList<CountryModel>>?, response: Response<ServiceResponseList<CountryModel>>?) {
        // Only HTTP 200 carries body data. A null response or another HTTP code posts a
        // failure to observers.
        if(response != null && response.code() == 200) {
            // A 200 HTTP reply can still hold a failure. Unless the body's statusCode is 200,
            // resultData is dropped and only the body's code and description reach observers. A
            // null body gives null for both.
            val statusCode = response.body()?.statusCode
            val statusDescription = response.body()?.statusDescription
            when {
                response.body()?.statusCode == 200 ->
                    countryLiveData.value = CountryModel(response.body()?.resultData, statusCode, statusDescription)
                else -> countryLiveData.value = CountryModel(statusCode = statusCode, statusDescription = statusDescription)
            }
        } else {
            countryLiveData.value = CountryModel(
                statusCode = response?.code(),
                statusDescription =
                application.getString(R.string.something_went_wrong)
            )
        }
    }
}
