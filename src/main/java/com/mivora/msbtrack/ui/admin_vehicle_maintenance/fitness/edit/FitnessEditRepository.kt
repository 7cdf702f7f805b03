/*
 * Sends a request to save a fitness record and returns its outcome as a LiveData<RootModel>.
 * getSaveFitness builds a client, creates a fresh MutableLiveData, enqueues the call with the
 * repository itself as the Retrofit callback, and returns the LiveData at once. Later, onResponse
 * or onFailure posts one RootModel into it. getSaveFitness must run before either callback,
 * because liveData is lateinit.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit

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
import java.util.HashMap

class FitnessEditRepository(var context: Context) : Callback<ServiceResponse<RootModel>> {

    private lateinit var liveData: MutableLiveData<RootModel>
    private var webService: WebService = ApiClient.getApiClient(context)

    // Context captured at construction, used for the save request's client
    private val initialContext: Context = context

    fun getSaveFitness(parameter: HashMap<String, Any>): LiveData<RootModel> {
        webService = ApiClient.getApiClient(
            initialContext,
            "api.fleet.example"
        )
        // Each call makes a new LiveData, and the callbacks post into the instance made by the
        // latest call.
        liveData = MutableLiveData<RootModel>()

        webService.wsSaveFitnessRecordsNew(parameter)
            .enqueue(this)
        return liveData
    }


    /**
     * No HTTP status exists on failure, so the code 404 is posted along with the generic reload
     * message.
     */
    override fun onFailure(call: Call<ServiceResponse<RootModel>>, t: Throwable) {
        liveData.postValue(
            RootModel(
                404,
                context.resources.getString(R.string.reload_page_unexpected)
            )
        )
    }

    override fun onResponse(
        call: Call<ServiceResponse<RootModel>>,
        response: Response<ServiceResponse<RootModel>>
    ) {
        // Retrofit leaves the body null for non-2xx replies, so the HTTP code is kept with the
        // generic message; a 500 reply, for example, posts RootModel(500, reload_page_unexpected
        // text).
        val body = response.body()
        liveData.postValue(
            if (body != null) RootModel(
                body.statusCode,
                body.statusDescription
            ) else RootModel(
                response.code(),
                context.resources.getString(R.string.reload_page_unexpected)
            )
        )
    }

}
