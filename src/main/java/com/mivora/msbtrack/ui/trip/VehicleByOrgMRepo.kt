/*
 * Runs one web-service call through an ApiClient built from the given context and url, and reports
 * the outcome through one LiveData. wsVehiclesByOrg enqueues the call with this object as callback
 * and returns the LiveData at once. Later, onResponse or onFailure sets a VehicleByOrgM on it.
 * Repeated calls reuse the same LiveData, so observers see each later result.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.VehicleByOrgM

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleByOrgMRepo(var context: Context, val url: String) : Callback<VehicleByOrgM> {

    private val webService = ApiClient.getApiClient(context, url)
    private val liveData = MutableLiveData<VehicleByOrgM>()

    fun wsVehiclesByOrg(): LiveData<VehicleByOrgM> {
        webService.wsVehiclesByOrg().enqueue(this)
        return liveData
    }

    override fun onResponse(call: Call<VehicleByOrgM>, response: Response<VehicleByOrgM>) {
        // Full data, list included, is posted only for a successful response with code exactly 200
        // and a non-null dropDownML.
        if (response.isSuccessful && response.code() == 200 && response.body()?.dropDownML != null) {

            with(response.body()) {
                // Setting value directly is allowed only on the main thread.
                liveData.value = VehicleByOrgM(
                    this!!.statusCode!!,
                    this.statusDescription!!,
                    this.dropDownML
                )

            }

        } else {

            // Reached with a list only when the code is not 200. For example, a 201 with a list
            // posts its status and description without the list.
            response.body()?.dropDownML?.let {
                with(response.body()) {
                    liveData.value = VehicleByOrgM(
                        this!!.statusCode!!,
                        this.statusDescription!!
                    )

                }

            } ?: run {
                // Without a body or list, the fallback is status 300 with the something_went_wrong
                // text.
                liveData.value = VehicleByOrgM(
                    300,
                    context.resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    override fun onFailure(call: Call<VehicleByOrgM>, t: Throwable) {
        // Uses the throwable's message when it is non-empty and the generic text otherwise, both
        // with status 300.
        if (!TextUtils.isEmpty(t.message)) {
            liveData.value = VehicleByOrgM(
                300,
                t.message
            )
        } else {
            liveData.value = VehicleByOrgM(
                300,
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }
}
