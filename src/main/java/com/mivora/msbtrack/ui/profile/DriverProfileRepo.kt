/*
 * Loads and updates the driver profile over the network, and reads country, state and city lists
 * from the local database. Each network call makes a fresh MutableLiveData. callbackFor wraps that
 * LiveData in a per-request callback, which points the shared liveData field at it and then hands
 * off to the class's own onResponse or onFailure. Those two methods turn every outcome into a
 * DriverProfileModel of data, status code and message, so a caller only observes the one LiveData
 * its request returned.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.DriverProfileModel
import com.mivora.msbtrack.network.model.ServiceResponse
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This repository is its own Retrofit callback; each request's response is written into the
 * liveData instance that particular call returned.
 */
class DriverProfileRepo(var application: Application) : Callback<ServiceResponse<DriverProfileModel>> {

    private val appContext: Application = application
    /**
     * The LiveData that the next onResponse or onFailure writes to. It is rebound on every request
     * and again inside each wrapped callback, so between callbacks it just holds the most recent
     * request's LiveData.
     */
    var liveData: MutableLiveData<DriverProfileModel>? = null

    fun callGetOrganization(): LiveData<DriverProfileModel> {
        val service = ApiClient.getApiClient(application, "srv.fleet.example")
        // A new LiveData is made for each request, and each request reports into its own
        // instance.
        liveData = MutableLiveData<DriverProfileModel>()
        service.wsGetProfile().enqueue(callbackFor(liveData!!))
        return liveData!!
    }

    fun callUpdateOrganization(parameter: HashMap<String, Any>): LiveData<DriverProfileModel> {
        val service = ApiClient.getApiClient(application, "srv.fleet.example")
        liveData = MutableLiveData<DriverProfileModel>()
        service.wsUpdateProfile(parameter).enqueue(callbackFor(liveData!!))
        return liveData!!
    }

    /**
     * Rebinding liveData before delegating is what routes a response to its own request. If a
     * second request starts before the first one answers, the field already points at the second
     * LiveData, and without the rebind the first response would be written there.
     */
    private fun callbackFor(target: MutableLiveData<DriverProfileModel>): Callback<ServiceResponse<DriverProfileModel>> =
        object : Callback<ServiceResponse<DriverProfileModel>> {
            override fun onResponse(
                call: Call<ServiceResponse<DriverProfileModel>>?,
                response: Response<ServiceResponse<DriverProfileModel>>?
            ) {
                liveData = target
                this@DriverProfileRepo.onResponse(call, response)
            }

            override fun onFailure(call: Call<ServiceResponse<DriverProfileModel>>?, t: Throwable?) {
                liveData = target
                this@DriverProfileRepo.onFailure(call, t)
            }
        }

    /**
     * Country, state and city lists come from the local database rather than the network, and they
     * bypass the liveData field and the callbacks entirely.
     */
    fun callGetCountry(): LiveData<List<CountryModel>> {
        return VtsDatabase.getInstance(application).countryDao().getAll()
    }

    fun callGetSate(countryId: Int): LiveData<List<StateModel>> {
        return VtsDatabase.getInstance(application).stateDao().getStateById(countryId)
    }

    fun callGetCity(stateId: Int): LiveData<List<CityModel>> {
        return VtsDatabase.getInstance(application).cityDao().getCityId(stateId)
    }

    /**
     * On ServiceResponse failure response.
     *
     * @param call - ServiceResponse<DriverProfileModel> call .
     * @param t    - Throwable
     */
    override fun onFailure(call: Call<ServiceResponse<DriverProfileModel>>?, t: Throwable?) {
        // The checks run in order, so a ConnectException with a null or empty message gets
        // something_went_wrong, not no_network; every failure carries code 404 and null data.
        if (TextUtils.isEmpty(t?.message)) {
            liveData?.setValue(
                DriverProfileModel(
                    null,
                    404,
                    appContext.getString(R.string.something_went_wrong)
                )
            )
        } else if (t is ConnectException) {
            liveData?.setValue(
                DriverProfileModel(
                    null,
                    404,
                    appContext.getString(R.string.no_network)
                )
            )
        } else {
            liveData?.setValue(DriverProfileModel(null, 404, t?.message))
        }
    }

    /**
     * On ServiceResponse success response.
     *
     * @param call     - ServiceResponse<DriverProfileModel> call .
     * @param response - Response<ServiceResponse<DriverProfileModel>>.
     */
    override fun onResponse(
        call: Call<ServiceResponse<DriverProfileModel>>?,
        response: Response<ServiceResponse<DriverProfileModel>>?
    ) {
        // HTTP 200 alone is not success, because the body's statusCode decides. HTTP 200 with
        // statusCode 401 yields (null, 401, statusDescription), and a missing body yields (null,
        // null, null). Any other HTTP code, or a null response, yields code 501.
        if (response != null && response.code() == 200) {
            val code = response.body()?.statusCode
            val msg =
                response.body()?.statusDescription
            if (response.body()?.statusCode == 200) {
                liveData?.setValue(
                    DriverProfileModel(response.body()?.resultData, code, msg)
                )
            } else {
                liveData?.setValue(DriverProfileModel(null, code, msg))
            }
        } else {
            liveData?.setValue(
                DriverProfileModel(null, 501, appContext.getString(R.string.something_went_wrong))
            )
        }
    }

}
