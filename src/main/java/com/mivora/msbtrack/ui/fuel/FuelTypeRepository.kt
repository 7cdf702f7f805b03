/*
 * Fetches fuel-type and vehicle dropdown data through Retrofit and publishes it as a FuelDropDownM
 * on shared LiveData. callGetFuelType enqueues the request with this repository as the callback
 * and returns the LiveData right away; the callbacks fill it in later. Every outcome posts a
 * value, so observers always get a result, and an all-null model stands for no data.
 */
package com.mivora.msbtrack.ui.fuel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.FuelDropDownM
import com.mivora.msbtrack.network.model.ServiceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FuelTypeRepository(application: Application) : Callback<ServiceResponse<FuelDropDownM?>?> {
    var application: Application
    private val fuelTypeData = MutableLiveData<FuelDropDownM?>()
    private val webService: WebService = ApiClient.getApiClient(application,"api.fleet.example")

    fun callGetFuelType(parameter: HashMap<String, Any>): LiveData<FuelDropDownM?> {
        val call: Call<ServiceResponse<FuelDropDownM?>?> = webService.wsGetFuelType()
        call.enqueue(this)
        return fuelTypeData
    }

    override fun onResponse(call: Call<ServiceResponse<FuelDropDownM?>?>?,
        response: Response<ServiceResponse<FuelDropDownM?>?>?
    ) {
        // Data is copied only when the HTTP code is 200, the body's statusCode is 200 and
        // resultData exists; every other case posts FuelDropDownM(null, null).
        if (response != null && response.code() == 200) {
            val responseCode = response.body()?.statusCode
            val responseDesc = response.body()?.statusDescription
            if (responseCode != null && responseCode == 200)
                if (response.body()?.resultData != null) fuelTypeData.value = FuelDropDownM(
                    response.body()?.resultData?.fuelTypeM ,
                    response.body()?.resultData?.vehicleM)
                else fuelTypeData.value =
                    FuelDropDownM(null,null)
            else{
                fuelTypeData.value = FuelDropDownM(null,null)
            }
        } else {
            fuelTypeData.value =
                FuelDropDownM(null,null)
        }
    }

    override fun onFailure(call: Call<ServiceResponse<FuelDropDownM?>?>?, t: Throwable?) {
        // A network failure also posts the empty model instead of leaving observers waiting.
        fuelTypeData.value = FuelDropDownM(null,null)

        if(!TextUtils.isEmpty(t?.message)){

        }
    }

    init {
        this.application = application
    }

}
