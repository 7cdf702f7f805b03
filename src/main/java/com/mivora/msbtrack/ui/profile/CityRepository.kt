/*
 * Fetches the city list from a web service and reports the outcome as one CityModel. callGetCity
 * enqueues the request with this repository as its own Retrofit callback and returns cityLiveData
 * at once, before any result exists. onResponse or onFailure later sets that same LiveData, so all
 * calls share one holder and observers see only the latest outcome.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import java.net.ConnectException
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CityRepository(private val application: Application) : Callback<ServiceResponseList<CityModel>> {
    val cityLiveData = MutableLiveData<CityModel>()
    /**
     * Overwritten with a host-specific client at each callGetCity before the request is made.
     */
    var webService: WebService = ApiClient.getApiClient(application)

    fun callGetCity(parameter: HashMap<String, Any?>): LiveData<CityModel> {
        webService = ApiClient.getApiClient(application, "api.fleetservice.example")
        webService.wsGetCity().enqueue(this)
        return cityLiveData
    }

    /**
     * All client-side failures report status 404. A ConnectException gets the no_network text,
     * another throwable with a message passes that message on, and a null throwable or an empty
     * message gets something_went_wrong.
     */
    override fun onFailure(call: Call<ServiceResponseList<CityModel>>?, t: Throwable?) {
        when {
            !TextUtils.isEmpty(t?.message) -> {
                when (t) {
                    is ConnectException ->
                        cityLiveData.value = CityModel(
                            statusCode = 404,
                            statusDescription =
                            application.getString(R.string.no_network)
                        )
                    else ->
                        cityLiveData.value = CityModel(
                            statusCode = 404,
                            statusDescription =
                            t?.message
                        )
                }
            }
            else ->
                cityLiveData.value = CityModel(
                    statusCode = 404,
                    statusDescription =
                    application.getString(R.string.something_went_wrong)
                )
        }
    }

    override fun onResponse(call: Call<ServiceResponseList<CityModel>>?, response: Response<ServiceResponseList<CityModel>>?) {
        // A null response or any HTTP code other than 200 posts the generic error text with
        // that code.
        if(response != null && response.code() == 200) {
            // The body's own statusCode, not the HTTP code, decides success. Example: a body
            // statusCode of 401 posts a CityModel with no data, 401 and the body's description. A
            // null body leaves both values null and takes the else branch.
            val statusCode = response.body()?.statusCode
            val statusDescription = response.body()?.statusDescription
            when {
                response.body()?.statusCode == 200 ->
                    cityLiveData.value = CityModel(response.body()?.resultData, statusCode, statusDescription)
                else -> cityLiveData.value = CityModel(statusCode = statusCode, statusDescription = statusDescription)
            }
        } else {
            cityLiveData.value = CityModel(
                statusCode = response?.code(),
                statusDescription =
                application.getString(R.string.something_went_wrong)
            )
        }
    }
}
