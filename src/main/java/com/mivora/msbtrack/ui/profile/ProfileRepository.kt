/*
 * Fetches the organization profile over the network into a ProfileModel, and reads country, state
 * and city lists from the local database. callGetOrganization keeps its request's MutableLiveData
 * in a local, points the shared liveData field at it, and enqueues an anonymous callback. That
 * callback repoints the field before handing off to this class's onResponse or onFailure, which
 * write one ProfileModel per outcome. Unlike DriverProfileRepo, a non-200 HTTP code or a null
 * response goes through onFailure and so carries code 404 rather than 501.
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
import com.mivora.msbtrack.network.model.ProfileModel
import com.mivora.msbtrack.network.model.ServiceResponse
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This has the same callback-as-repository shape as DriverProfileRepo, and every response goes
 * into the liveData of the request it answers.
 */
class ProfileRepository(var application: Application) : Callback<ServiceResponse<ProfileModel>> {

    private val appContext: Application = application
    var liveData: MutableLiveData<ProfileModel>? = null

    fun callGetOrganization(parameter: HashMap<String, Any?>): LiveData<ProfileModel> {
        val service = ApiClient.getApiClient(application)
        // Capturing the local rather than reading the field keeps each callback bound to its own
        // request, even after a newer call has reassigned liveData.
        val requestLiveData = MutableLiveData<ProfileModel>()
        liveData = requestLiveData
        service.wsGetOrganization().enqueue(object : Callback<ServiceResponse<ProfileModel>> {
            override fun onResponse(
                call: Call<ServiceResponse<ProfileModel>>?,
                response: Response<ServiceResponse<ProfileModel>>?
            ) {
                liveData = requestLiveData
                this@ProfileRepository.onResponse(call, response)
            }

            override fun onFailure(call: Call<ServiceResponse<ProfileModel>>?, t: Throwable?) {
                liveData = requestLiveData
                this@ProfileRepository.onFailure(call, t)
            }
        })
        return requestLiveData
    }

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
     * @param call - ServiceResponse<ProfileModel> call .
     * @param t    - Throwable
     */
    override fun onFailure(call: Call<ServiceResponse<ProfileModel>>?, t: Throwable?) {
        // As in DriverProfileRepo, the empty-message test comes first, so onFailure(call, null)
        // from onResponse always lands here and gives (null, 404, something_went_wrong).
        if (TextUtils.isEmpty(t?.message)) {
            liveData?.setValue(
                ProfileModel(null, 404, appContext.getString(R.string.something_went_wrong))
            )
        } else if (t is ConnectException) {
            liveData?.setValue(
                ProfileModel(null, 404, appContext.getString(R.string.no_network))
            )
        } else {
            liveData?.setValue(ProfileModel(null, 404, t?.message))
        }
    }

    /**
     * On ServiceResponse success response.
     *
     * @param call     - ServiceResponse<ProfileModel> call .
     * @param response - Response<ServiceResponse<ProfileModel>>.
     */
    override fun onResponse(
        call: Call<ServiceResponse<ProfileModel>>?,
        response: Response<ServiceResponse<ProfileModel>>?
    ) {
        // A null response or a non-200 HTTP code is reported the same way as a failure.
        if (response != null) {
            if (response?.code() == 200) {
                val code = response?.body()?.statusCode
                val msg = response?.body()?.statusDescription
                // The body's statusCode decides the outcome. HTTP 200 with statusCode 200 passes
                // resultData through; any other statusCode, or a missing body whose null code
                // fails the test, yields null data with the body's code and message.
                if (response?.body()?.statusCode == 200) {
                    liveData?.setValue(ProfileModel(response?.body()?.resultData, code, msg))
                } else {
                    liveData?.setValue(ProfileModel(null, code, msg))
                }
            } else {
                // For example, HTTP 500 reaches the observer as ProfileModel(null, 404,
                // something_went_wrong), so the real HTTP code is not kept.
                onFailure(call, null)
            }
        } else {
            onFailure(call, null)
        }
    }


}
