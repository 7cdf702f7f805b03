/*
 * Sends the driver attendance request through Retrofit and reports every outcome through one
 * MutableLiveData, so observers read success and failure from the same stream. callHistory
 * enqueues the call with this class as its callback and returns the LiveData at once. onResponse
 * or onFailure later sets its value. Failures and non-200 status codes become a
 * ServiceResponseList holding a single QrCodeModel whose code and text carry the error, so an
 * observer finds the error in the first list item.
 */
package com.mivora.msbtrack.ui.qrcodescanner

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.ServiceResponseList

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QRCodeScannerRepository(private val application: Application) : Callback<ServiceResponseList<QrCodeModel>>{

    /**
     * Shared by every call made through this instance, so a later result overwrites an earlier
     * one.
     */
    private val resultLiveData = MutableLiveData<ServiceResponseList<QrCodeModel>>()
    private val webService: WebService = ApiClient.getApiClient(application, "tracking-server.example")

    fun callHistory(parameter: HashMap<String, Any>): MutableLiveData<ServiceResponseList<QrCodeModel>> {
        val request: Call<ServiceResponseList<QrCodeModel>>? = ApiClient.getApiClient(application, "tracking-server.example").wsDriverAttendance(parameter)
        // The !! throws if the client returns no call.
        request!!.enqueue(this)
        return resultLiveData
    }

    fun cancelCall() {

    }

    override fun onFailure(call: Call<ServiceResponseList<QrCodeModel>>, t: Throwable?) {


        // A null throwable, or one without a message, takes the generic something-went-wrong
        // branch; onResponse relies on this by passing null.
        if (!TextUtils.isEmpty(t?.message)) {

            if (t is ConnectException){

                // ConnectException means the server could not be reached, so the localized
                // no-network text replaces the exception message; every failure item uses 404 as
                // its code.
                val noNetwork = QrCodeModel( null, 404, application.getString(R.string.no_network))
                val dummyList = ArrayList<QrCodeModel>()
                val dummyResult = ServiceResponseList<QrCodeModel>()
                dummyList.add(noNetwork)
                dummyResult.resultData = dummyList
                resultLiveData.value = dummyResult

            }else{
                val noNetwork = QrCodeModel( null, 404, t?.message)
                val dummyList = ArrayList<QrCodeModel>()
                val dummyResult = ServiceResponseList<QrCodeModel>()
                dummyList.add(noNetwork)
                dummyResult.resultData = dummyList
                resultLiveData.value = dummyResult

            }




        } else {

            val somethingWrongPleaseTryAgain = QrCodeModel( null, 404,application.getString(R.string.something_went_wrong))
            val dummyList = ArrayList<QrCodeModel>()
            val dummyResult = ServiceResponseList<QrCodeModel>()
            dummyList.add(somethingWrongPleaseTryAgain)
            dummyResult.resultData = dummyList
            resultLiveData.value = dummyResult

        }
    }

    override fun onResponse(call: Call<ServiceResponseList<QrCodeModel>>, response: Response<ServiceResponseList<QrCodeModel>>) {
        // Non-200 HTTP responses and empty bodies are reported through onFailure.
        if (response.code() == 200 && response.body() != null) {
            // Read up front so the error branch can copy them into both the item and the list.
            val responseCode = response.body()?.statusCode
            val responseDescription = response.body()?.statusDescription
            // A status code other than 200 in the body takes the else branch.
            if (response.body()?.statusCode == 200) {
                response.body()?.resultData

                // Success: the server's body is passed on unchanged.
                resultLiveData.value = response.body()
            } else {
                val dummy = QrCodeModel( null, responseCode, responseDescription)
                val dummyList = ArrayList<QrCodeModel>()
                val dummyResult = ServiceResponseList<QrCodeModel>()
                dummyList.add(dummy)
                dummyResult.resultData = dummyList
                // The !! throws if the body has no statusCode. For example, a body with statusCode
                // 500 and description "Server error" yields one item (null, 500, "Server error")
                // and a list whose statusCode is 500.
                dummyResult.statusCode = responseCode!!
                dummyResult.statusDescription = responseDescription

                resultLiveData.value = dummyResult

            }
        } else {
            // Passing null sends this case to the generic error message in onFailure.
            onFailure(call, null)
        }


    }
}
