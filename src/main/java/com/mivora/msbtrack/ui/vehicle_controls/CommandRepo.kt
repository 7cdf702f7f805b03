/*
 * Requests the command list for a vehicle and turns every outcome into a RootModel posted on one
 * LiveData. The repository is its own Retrofit callback. Every call to wsGetCommandList enqueues
 * with this same callback and returns the same commandResult. Observers therefore see the latest
 * result of any call. A new observer is first handed the previous value, as LiveData does. Network
 * failures and empty bodies become statusCode 300. The message is the exception text or the
 * generic string resource.
 */
package com.mivora.msbtrack.ui.vehicle_controls

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.ServiceResponseList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommandRepo(
    var context: Context,
    val url: String
) : Callback<ServiceResponseList<RootModel>> {
    private val webService = ApiClient.getApiClient(context, url)
    /**
     * One instance serves all requests, so results from overlapping calls replace each other in
     * arrival order.
     */
    private val commandResult = MutableLiveData<RootModel>()


    override fun onFailure(call: Call<ServiceResponseList<RootModel>>, t: Throwable) {
        when {
            // TextUtils.isEmpty is true for both null and an empty string. Either case falls back
            // to the generic message.
            !TextUtils.isEmpty(t.message) -> {
                commandResult.value = RootModel(
                    statusCode = 300,
                    statusDescription = t.message
                )
            }
            else -> {
                commandResult.value = RootModel(
                    statusCode = 300,
                    statusDescription = context.resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    /**
     * Successful and unsuccessful responses are mapped the same way. A missing body becomes
     * statusCode 300 with the generic message. A present body is passed on as it is, a missing
     * description staying null.
     */
    override fun onResponse(
        call: Call<ServiceResponseList<RootModel>>,
        response: Response<ServiceResponseList<RootModel>>
    ) {
        if (response.isSuccessful && response.code() == 200) {
            if (response.body() != null) {
                // Only the wrapper's status code and description are copied. Any other content of
                // the body is not passed on.
                commandResult.value = RootModel(
                    statusCode = response.body()?.statusCode,
                    statusDescription = response.body()?.statusDescription
                )
            } else {
                commandResult.value = RootModel(
                    statusCode = 300,
                    statusDescription = context.resources.getString(R.string.something_went_wrong)
                )
            }
        } else {
            if (response.body() != null) {
                commandResult.value = RootModel(
                    statusCode = response.body()?.statusCode,
                    statusDescription = response.body()?.statusDescription
                )
            } else {
                commandResult.value = RootModel(
                    statusCode = 300,
                    statusDescription = context.resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    fun wsGetCommandList(paramBody: HashMap<String, Any>): LiveData<RootModel> {
        // Both keys must hold Int values. A missing key or a value of another type, such as the
        // String "5", makes the cast throw before any request is sent.
        val reqCommand = paramBody["VEHICLE_ID"] as Int
        val isVehicleStart = paramBody["isVehicleStart"] as Int
        webService.wsGetCommandList(
            vehicleID = reqCommand,
            isVehicleStart = isVehicleStart
        ).enqueue(this)
        // The value arrives later through onResponse or onFailure, not by the time this returns.
        return commandResult
    }
}
