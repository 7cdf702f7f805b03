/*
 * Submits a fuel log entry with two multipart files through Retrofit and reports the outcome as a
 * status value on one shared MutableLiveData. The repository is its own callback, so callAddFuel
 * enqueues the call and returns fuelResult at once. onResponse or onFailure sets the value later.
 */
package com.mivora.msbtrack.ui.fuel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.ServiceResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException

class FuelRepository(application: Application) : Callback<ServiceResponse<Any?>>{
    private val webService: WebService = ApiClient.getApiClient(application)
    private val fuelResult = MutableLiveData<Any?>()

    /**
     * Every failure posts 501, whatever its message or exception type.
     */
    override fun onFailure(call: Call<ServiceResponse<Any?>>?, t: Throwable) {
       if (!TextUtils.isEmpty(t.message)){
           if (t is ConnectException) {
               fuelResult.value = 501
           } else {
               fuelResult.value = 501
           }
       }else {
           fuelResult.value = 501
       }
    }

    override fun onResponse(call: Call<ServiceResponse<Any?>>,
        response: Response<ServiceResponse<Any?>>
    ) {
        // For HTTP 200 or 201 the server's own statusCode from the body is posted, or null if
        // there is no body; any other HTTP code, such as 404, is posted as it is.
        if(response.code() == 200 || response.code() == 201){
            if (response.body()?.resultData != null) {
                fuelResult.value = response.body()?.statusCode
            } else {
                fuelResult.value = response.body()?.statusCode
            }
        }else{
            fuelResult.value = response.code()
        }
    }

    fun callAddFuel(Token: String, id: Int, vehicleId: Int,  quantity: Float
    , ADDRESS: String, LAT: String ,LONG: String
    ,amount: Float, fuelTypeId: Int, REMARKS: String, FUEL_STATION: String, FILE_URL: MultipartBody.Part,  ODOMETER_FILE_URL:MultipartBody.Part): MutableLiveData<Any?> {
        val call: Call<ServiceResponse<Any?>> = webService.wsSaveFuelLogNew( vehicleId  ,quantity
            , ADDRESS, LAT ,LONG,amount, fuelTypeId, REMARKS, FUEL_STATION,FILE_URL,ODOMETER_FILE_URL)
        call.enqueue(this)
        return fuelResult
    }
}
