/*
 * Drives the navigation screen's network work and passes each result to the attached navigator.
 * Country, state and city lists are fetched as a chain. Settings, QR trip history and the
 * no-ignition vehicle list come from repositories whose LiveData is observed here. Logout goes
 * straight through Retrofit with this object as the callback, so onResponse and onFailure receive
 * that reply. Every delivery goes through getNavigator()?, so results that arrive with no
 * navigator set are dropped.
 */
package com.mivora.msbtrack.ui.navigation

import android.app.Application
import android.text.TextUtils
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.ui.profile.CityRepository
import com.mivora.msbtrack.ui.profile.CountryRepository
import com.mivora.msbtrack.ui.profile.StateRepository
import com.mivora.msbtrack.ui.qrcodescanner.QRCodeScannerRepository
import com.mivora.msbtrack.ui.setting.SettingRepository
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NavigationViewModel(private val application: Application) : BaseViewModel<NavigationViewInterface>(application),
    Callback<ServiceResponse<Any>> {
    /**
     * callLogout replaces this client with one built from a different base argument, so any call
     * made through this field after logout uses that client.
     */
    var webService : WebService
    val vtsDatabase: VtsDatabase = VtsDatabase.getInstance( getApplication() )

    init {
        webService = ApiClient.getApiClient(application)
    }

    override fun cancelAPICall() {
        TODO("not implemented")
    }

    /**
     * Once a non-null country result arrives, states are requested with an empty map, and once
     * they arrive, cities are requested the same way. The casts let the repositories accept maps
     * with nullable values.
     */
    fun callGetCountry(map: HashMap<String, Any>){
        val response =  CountryRepository(getApplication()).callGetCountry(map as HashMap<String, Any?>)
        response.observeForever { resource ->
            if (resource != null) {
                callGetState(HashMap())
            }
        }
    }

    private fun callGetState(map: HashMap<String, Any>) {
        val response = StateRepository(getApplication()).callGetState(map as HashMap<String, Any?>)
        response.observeForever { resource ->
            if (resource != null) {
                callGetCity(HashMap())
            }
        }
    }

    private fun callGetCity(map: HashMap<String, Any>) {
        val response = CityRepository(getApplication()).callGetCity(map as HashMap<String, Any?>)
        response.observeForever { }
    }

    fun callGetSettings(map: HashMap<String, Any>) {
        val repository = SettingRepository(getApplication())
        val loginResponse = repository.callWsGetSettings(map)
        // Only a non-null result is forwarded. The navigator receives its settingModel, which may
        // itself be null.
        loginResponse.observeForever { resource ->
            if (resource != null) {
                getNavigator()?.onSettingData(resource.settingModel)
            }
        }
    }

    fun callLogout(token: String?) {
        webService = ApiClient.getApiClient(application, "api.tracking.example")

        val map = HashMap<String, Any>()
        // toString() turns a null token into the text "null" rather than leaving the key out.
        map["token"] = token.toString()

        val response = webService.callLogout(map)
        response.enqueue(this)

    }

    override fun onResponse(
        call: Call<ServiceResponse<Any>>?,
        response: Response<ServiceResponse<Any>>?
    ) {
        // The activity closes only on HTTP 200 whose body status is 200 or 301. Any other response
        // is reported as an error.
        if (response?.code() == 200) {
            if (response.body()?.statusCode == 200 || response.body()?.statusCode == 301)
            {
                getNavigator()?.closeActivity()
            } else {
                getNavigator()?.handleError(404, application.getString(R.string.something_went_wrong))
            }

        } else {
            // A missing response object is reported with code 404.
            getNavigator()?.handleError(response?.code() ?: 404, application.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Every failure is reported with code 404. A ConnectException with a message gets the
     * no-network text, any other throwable with a message passes that message on, and a null or
     * empty message gives the generic text, even for a ConnectException.
     */
    override fun onFailure(call: Call<ServiceResponse<Any>>?, t: Throwable?) {
        if (!TextUtils.isEmpty(t?.message)) {
            if (t is ConnectException) {
                getNavigator()?.handleError(404, application.getString(R.string.no_network))
            } else {
                getNavigator()?.handleError(404, t?.message)
            }
        } else {
            getNavigator()?.handleError(404, application.getString(R.string.something_went_wrong))
        }
    }

    fun wsQrcodeDetails(map: HashMap<String, Any>){
        val response =  QRCodeScannerRepository(getApplication()).callHistory(map)
        response.observeForever { resource ->
            if (resource != null) {
                // A null resultData becomes an empty list, so the navigator always receives a
                // non-null list.
                getNavigator()?.getDriverTrip(resource.statusDescription, resource.resultData ?: emptyList())
            }
        }
    }

    fun wsNoIgnitionVehicleList(correlationId :String){
        val response =  OfflineVehicleListRepository(getApplication()).callNoIgnitionVehicleListAPI(correlationId)
        response.observeForever { resource ->
            if (resource != null) {
                // resultData may be null here. The activity treats null or empty as "keep the
                // current rows".
                getNavigator()?.getNoIgnitionVehicleList(resource.resultData)
            }
        }
    }
}
