/*
 * Requests the share-link list and publishes it, wrapped in a single ShareLinkListModel, through a
 * LiveData that is returned to the caller at once. When the Retrofit reply arrives, onResponse
 * builds the model from the body's result data, status code and description. Only an HTTP 200
 * whose body status is also 200 sets a value. Every other reply leaves the LiveData unchanged, so
 * observers get nothing.
 */
package com.mivora.msbtrack.ui.navigation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareLinkListRepository(application: Application): Callback<ServiceResponseList<ShareLinkListModel>> {
    init {
        val session = SessionModel
    }

    private val liveData = MutableLiveData<ShareLinkListModel>()
    private val webService: WebService = ApiClient.getApiClient(application, "api.tracking.example")

    fun getSaveVehicle(parameter: HashMap<String, Any>) : MutableLiveData<ShareLinkListModel> {
        // The parameter map is passed to the request unchanged, and this repository is the
        // callback.
        webService.wsGetShareLink(parameter).enqueue(this)
        return liveData
    }

    override fun onResponse(
        call: Call<ServiceResponseList<ShareLinkListModel>>,
        response: Response<ServiceResponseList<ShareLinkListModel>>
    ) {
        when (response.code()) {
            200 -> {
                // The status and description are read first so the published model carries both
                // alongside the data.
                val statusCode: Int? = response.body()?.statusCode
                val statusDescription: String? = response.body()?.statusDescription
                if (response.body()?.statusCode == 200 ){
                  val resultData=response.body()?.resultData
                    // The result data is copied into a mutable list. A null resultData gives the
                    // model a null list.
                    liveData.value =  ShareLinkListModel(resultData?.toMutableList(),statusCode,statusDescription)
                }
            }

        }

    }

    override fun onFailure(
        call: Call<ServiceResponseList<ShareLinkListModel>>,
        t: Throwable
    ) {
        TODO("Not yet implemented")
    }
}
