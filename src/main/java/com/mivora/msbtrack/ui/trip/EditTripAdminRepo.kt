/*
 * Sends a trip-edit request through Retrofit and reports the result as a RootModel on one
 * LiveData, acting as its own callback. A success or error body gives its statusCode and
 * statusDescription, while a transport failure or bodyless error gives 300 with a message.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.RootModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.RequestHelper

class EditTripAdminRepo(var context: Context, val url: String) : Callback<RootModel> {

    private val webService: WebService = ApiClient.getApiClient(context, url)
    private val liveData = MutableLiveData<RootModel>()

    override fun onFailure(call: Call<RootModel>, t: Throwable) {
        if (!TextUtils.isEmpty(t.message)) {
            // The same code 300 is used for transport failures and for error responses that have
            // no body.
            liveData.value = RootModel(300, t.message)
        } else {
            liveData.value = RootModel(300, context.resources.getString(R.string.something_went_wrong))
        }
    }

    override fun onResponse(call: Call<RootModel>, response: Response<RootModel>) {
        // Success needs both the RequestHelper check and HTTP 200; the body's fields are unwrapped
        // with !!, so a missing body or field throws.
        if (RequestHelper.isResponseSuccessful(call, "call", response, "response") && response.code() == 200) {
            liveData.value = RootModel(response.body()?.statusCode!!, response.body()?.statusDescription!!)
        } else {
            if (response.body() != null) {
                liveData.value = RootModel(response.body()?.statusCode!!, response.body()?.statusDescription!!)
            } else {
                liveData.value = RootModel(300, context.resources.getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * enqueue returns at once; the returned LiveData gets its value later, when Retrofit invokes
     * onResponse or onFailure.
     */
    fun wsEditDriverTripDetail(paramBody: HashMap<String, Any>): LiveData<RootModel>  {
        webService.wsSaveDriverTripDetail(paramBody).enqueue(this)
        return liveData
    }
}
