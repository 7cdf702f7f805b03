/*
 * Fetches a list of states over the network and publishes each outcome as a StateModel holding
 * data, status code and message. The class is its own Retrofit callback and owns a single LiveData
 * for its whole lifetime. So every callGetState returns the same instance, and each response
 * overwrites the previous one for all observers.
 */
package com.mivora.msbtrack.ui.profile

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import java.net.ConnectException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StateRepository(application: Application) : Callback<ServiceResponseList<StateModel>> {

    private val liveData: MutableLiveData<StateModel> = MutableLiveData()
    private var webService: WebService
    private val application: Application

    init {
        webService = ApiClient.getApiClient(application)
        this.application = application
    }

    fun callGetState(parameter: HashMap<String, Any?>): LiveData<StateModel> {
        // Each call replaces the client built in init with one from the two-argument getApiClient
        // before enqueueing.
        webService = ApiClient.getApiClient(application, "srv.fleet.example")
        webService.wsGetState().enqueue(this)
        return liveData
    }

    /**
     * On WebService failure response.
     *
     * @param call - Call<ServiceResponseList<StateModel>> call .
     * @param t    - Throwable
     */
    override fun onFailure(call: Call<ServiceResponseList<StateModel>>?, t: Throwable?) {
        // The order is the same as in the profile repositories: an empty or null message wins over
        // the ConnectException check, and every failure uses code 404.
        if (TextUtils.isEmpty(t?.message)) {
            liveData.setValue(StateModel(null, 404, application.getString(R.string.something_went_wrong)))
        } else if (t is ConnectException) {
            liveData.setValue(StateModel(null, 404, application.getString(R.string.no_network)))
        } else {
            liveData.setValue(StateModel(null, 404, t?.message))
        }
    }

    /**
     * On WebService success response.
     *
     * @param call     - Call<ServiceResponseList<StateModel>> call .
     * @param response - Response<ServiceResponseList<StateModel>>.
     */
    override fun onResponse(
        call: Call<ServiceResponseList<StateModel>>?,
        response: Response<ServiceResponseList<StateModel>>?
    ) {
        // A null response sets no value, and observers keep the previous
        // state.
        if (response != null) {
            if (response.code() == 200) {
                val code = response.body()?.statusCode
                val msg = response.body()?.statusDescription
                // HTTP 200 is not enough: a body statusCode other than 200, or a missing body,
                // yields null data with the body's code and message.
                if (response.body()?.statusCode == 200) {
                    liveData.setValue(StateModel(response.body()?.resultData, code, msg))
                } else {
                    liveData.setValue(StateModel(null, code, msg))
                }
            } else {
                // Unlike the profile repositories, a non-200 HTTP code is kept; for example, HTTP
                // 500 yields StateModel(null, 500, something_went_wrong).
                liveData.setValue(StateModel(null, response.code(), application.getString(R.string.something_went_wrong)))
            }
        }
    }
}
