/*
 * Uploads a multipart image for a vehicle and reports the outcome as LiveData. uploadImage points
 * the client at the records host, creates a fresh MutableLiveData, enqueues the call with this
 * object as callback, and returns the LiveData at once. onResponse or onFailure later posts one
 * ImageUploadModel to it. liveData is lateinit, so the callbacks rely on uploadImage having run
 * first.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ImageUploadModel

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.RequestHelper

class PucUploadImageRepository(var context: Context) : Callback<ImageUploadModel> {

    var webService: WebService = ApiClient.getApiClient(context)

    private val appContext: Context = context

    private lateinit var liveData: MutableLiveData<ImageUploadModel>

    fun uploadImage(vehicleID: Int, file: MultipartBody.Part, type: String): LiveData<ImageUploadModel> {
        webService = ApiClient.getApiClient(appContext, "api-records.fleet.example")

        // The LiveData is created before the call is enqueued, so it is initialised by the time
        // either callback runs.
        liveData = MutableLiveData()

        val call: Call<ImageUploadModel>? =
            webService
                .wsUploadImage(vehicleID, file, type)
        // The !! throws if the service returns no Call.
        call!!.enqueue(this)
        return liveData
    }

    override fun onResponse(
        call: Call<ImageUploadModel>,
        response: Response<ImageUploadModel>
    ) {
        val status = RequestHelper.responseCode(call, "call", response, "response")
        // Codes 200 and 201 post the body, which must be non-null. Every other code, for example
        // 400 or 500, posts the same file-size message with null as the second field.
        when(status){
            200, 201 -> {
                val body = response.body()
                liveData.postValue(body!!)
            }
            400 -> {
                liveData.postValue(ImageUploadModel("Please Upload a file upto 1 mb.", null))
            }
            else -> {
                liveData.postValue(ImageUploadModel("Please Upload a file upto 1 mb.", null))
            }
        }
    }

    override fun onFailure(call: Call<ImageUploadModel>, t: Throwable) {
        // A transport or conversion failure posts "404" together with the reload_page_unexpected
        // string.
        liveData.postValue(
            ImageUploadModel("404",
                context.resources.getString(R.string.reload_page_unexpected))
        )
    }


}
