/*
 * Sends a PUC record save to the web service and reports the outcome through LiveData. getSavePUC
 * starts an asynchronous Retrofit call with this repository as its callback and returns a new
 * LiveData. onResponse or onFailure later posts a RootModel with a status code and a message into
 * it. Each call replaces the shared liveData field, and both callbacks post to whichever instance
 * the latest call created.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.ServiceResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PucEditRepository(context: Context) : Callback<ServiceResponse<RootModel?>?> {

    private var webService: WebService
    var context: Context
    private val appContext: Context

    private lateinit var liveData: MutableLiveData<RootModel>

    //api interface
    init {
        this.context = context
        webService = ApiClient.getApiClient(context)
        appContext = this.context
    }


    /**
     * The returned LiveData gets one value per call, delivered with postValue from the callback.
     */
    fun getSavePUC(parameter: HashMap<String, Any?>): LiveData<RootModel> {
        webService = ApiClient.getApiClient(appContext, "primary.example")
        liveData = MutableLiveData()
        val call: Call<ServiceResponse<RootModel?>?> =
            webService.wsSavePUCRecordsNew(parameter as HashMap<String, Any>)
        call.enqueue(this)
        return liveData
    }

    /**
     * A network or conversion failure has no HTTP status, so it is reported as status 404 with the
     * reload message.
     */
    override fun onFailure(call: Call<ServiceResponse<RootModel?>?>, t: Throwable) {
        liveData.postValue(
            RootModel(
                404,
                context.resources.getString(R.string.reload_page_unexpected)
            )
        )
    }

    override fun onResponse(
        call: Call<ServiceResponse<RootModel?>?>,
        response: Response<ServiceResponse<RootModel?>?>
    ) {

        // Observers get the status code and description from the body; a response without a body
        // is reported with its HTTP status and the localized reload message.
        val body = response.body()
        if (body == null) {
            liveData.postValue(
                RootModel(
                    response.code(),
                    context.resources.getString(R.string.reload_page_unexpected)
                )
            )
            return
        }
        val statuscode = body.statusCode
        val desc = body.statusDescription

        val data = RootModel(
            statuscode,
            desc
        )

        liveData.postValue(data)

    }


}
