/*
 * Callback that turns a VehicleByOrgM response or failure into a value on its private LiveData. It
 * uses the same branches as VehicleByOrgMRepo: full data for a 200 with a list, status only when a
 * list comes with another code, and status 300 with a message otherwise.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.VehicleByOrgM

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleByOrgRepo(var context: Context, val url: String) : Callback<VehicleByOrgM> {

    private val webService = ApiClient.getApiClient(context, url)
    private val liveData = MutableLiveData<VehicleByOrgM>()

    override fun onResponse(call: Call<VehicleByOrgM>, response: Response<VehicleByOrgM>) {
        // All three checks must pass for the list to be kept, and a null body fails the last one.
        if (response.isSuccessful && response.code() == 200 && response.body()?.dropDownML != null) {

            with(response.body()) {
                liveData.value = VehicleByOrgM(this!!.statusCode!!, this.statusDescription!!, this.dropDownML)

            }

        } else {

            // A list here means the code was not 200 or the response was not successful, so only
            // the status and description are posted.
            response.body()?.dropDownML?.let {
                with(response.body()) {
                    liveData.value = VehicleByOrgM(this!!.statusCode!!, this.statusDescription!!)

                }

            } ?: run {
                liveData.value = VehicleByOrgM(300, context.resources.getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onFailure(call: Call<VehicleByOrgM>, t: Throwable) {
        // An empty or null message falls back to the something_went_wrong string.
        if (!TextUtils.isEmpty(t.message)) {
            liveData.value  = VehicleByOrgM(300, t.message)
        } else {
            liveData.value = VehicleByOrgM(300, context.resources.getString(R.string.something_went_wrong))
        }
    }
}
