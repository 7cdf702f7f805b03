/*
 * Uploads an image for a vehicle's record. uploadImage wraps a file as a multipart part and passes
 * it, with the vehicle id as an Int, to callUploadImage. That method starts the upload through a
 * new PucUploadImageRepository and forwards the LiveData result to the navigator's
 * onImageUploaded. The class is also a Retrofit callback: it hands accepted responses to the same
 * navigator method and only logs failures.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import android.app.Application

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ImageUploadModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.util.AppLog

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.RequestHelper

class PUCImageVM(application: Application): BaseViewModel<PUCImageView>(application), Callback<ServiceResponse<ImageUploadModel>> {

    val webService: WebService

    init {
        // The client is built once in init, against the main API host; callUploadImage does not
        // use it, since the repository builds its own client.
        webService = ApiClient.getApiClient(application, "api-main.fleet.example")
        val sessionModel = SessionModel
    }

    fun callUploadImage(vehicleID: Int, file: MultipartBody.Part, type: String) {
        val pucUploadImageRepository = PucUploadImageRepository(getApplication())
        // The navigator must be a FullScreenImageAct at call time, because it acts as the
        // lifecycle owner; the cast throws for any other type and for a null navigator.
        pucUploadImageRepository.uploadImage(vehicleID, file, type)
            .observe(getNavigator() as FullScreenImageAct, {
                getNavigator()?.onImageUploaded(it)
            })
    }

    /**
     * Uploads the image file as the vehicle's record image of this type, in the form field
     * "Files" as the fuel log sends its photos.
     */
    fun uploadImage(vehicleId: String, type: String, file: File) {
        val part = MultipartBody.Part.createFormData("Files", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        // toInt throws NumberFormatException when vehicleId is not a decimal integer, such as
        // "12a".
        callUploadImage(vehicleId.toInt(), part, type)
    }

    override fun cancelAPICall() {
        TODO("Not yet implemented")
    }

    override fun onResponse(call: Call<ServiceResponse<ImageUploadModel>>, response: Response<ServiceResponse<ImageUploadModel>>) {
        // The navigator hears only of responses that RequestHelper.isResponseSuccessful accepts;
        // others are dropped without a callback.
        if (RequestHelper.isResponseSuccessful(call, "call", response, "response")) {
            getNavigator()?.onImageUploaded(response.body() as ImageUploadModel)
        }
    }

    override fun onFailure(call: Call<ServiceResponse<ImageUploadModel>>, t: Throwable) {
        // A failure is only logged, and the view gets no callback.
        AppLog.error("Session api error:", t.message.toString())
    }


}
