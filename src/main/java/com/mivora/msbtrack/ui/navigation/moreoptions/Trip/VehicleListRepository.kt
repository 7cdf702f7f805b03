/*
 * Requests the vehicle list through Retrofit and exposes the result as LiveData. getVehicleList
 * enqueues the call with this object as its callback and returns the same MutableLiveData each
 * time. onResponse publishes a value only when the HTTP code and the body's statusCode are both
 * 200, copying the status code and description into the result. Otherwise nothing is published, so
 * an observer such as Trip_Report_ViewModel.callVehicleList stays attached and is not called.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.Trip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.VehicleListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleListRepository( application: Application) :
    Callback<ServiceResponse<VehicleListModel>> {
    private val vehicleListData = MutableLiveData<VehicleListModel>()
    val webService: WebService =
        ApiClient.getApiClient( application, "data.fleet.example")

    fun getVehicleList(parameter: HashMap<String, Any?>): MutableLiveData<VehicleListModel> {
        // The map is cast to non-null values, so callers pass only filled-in entries.
        this.webService.wsGetVehicleNumber(parameter as HashMap<String, Any>).enqueue(this)
        return vehicleListData
    }

    override fun onResponse(
        call: Call<ServiceResponse<VehicleListModel>>,
        response: Response<ServiceResponse<VehicleListModel>>
    ) {
        if (response.code() == 200) {
            val statusCode = response.body()?.statusCode
            val statusDescription = response.body()?.statusDescription
            if (response.body()?.statusCode == 200) {
                val vehicleListModel = response.body()?.resultData as VehicleListModel

                vehicleListModel.statusCode = statusCode
                vehicleListModel.description = statusDescription

                // Setting value directly relies on Retrofit's Android callbacks running on the
                // main thread.
                vehicleListData.value = vehicleListModel
            }
        }
    }

    override fun onFailure(call: Call<ServiceResponse<VehicleListModel>>, t: Throwable) {
        TODO("Not yet implemented")
    }
}
