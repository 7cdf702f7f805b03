/*
 * Sends a save-trip request through the web service and reports the outcome as a RootModel in
 * LiveData. The class is its own Retrofit callback. wsVehiclesByOrg enqueues the call and returns
 * the result LiveData at once. Later, onResponse or onFailure sets that LiveData. Transport
 * failures and replies without a body become status 300 with a message.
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

class AddTripAdminRepo(
    var context: Context, val url : String
)
    :
    Callback<RootModel> {

    private val apiService: WebService = ApiClient.getApiClient(context, url)
    /**
     * There is one LiveData per repository instance, so every call made through the same instance
     * overwrites the same value; the view model creates a new repository for each request.
     */
    private val result = MutableLiveData<RootModel>()

    override fun onFailure(call: Call<RootModel>, t: Throwable) {
        if (!TextUtils.isEmpty(t.message )) {
            // A non-empty throwable message is passed through as-is, and otherwise the localized
            // generic message is used; both cases carry code 300.
            result.value = RootModel(300, t.message)
        } else {
            result.value = RootModel(300, context.resources.getString(R.string.something_went_wrong))
        }
    }

    override fun onResponse(call: Call<RootModel>, response: Response<RootModel>) {
        if (response.isSuccessful && response.code() == 200) {
            // On HTTP 200 the server's own statusCode and statusDescription are copied into a new
            // RootModel.
            result.value = RootModel(response.body()?.statusCode!!, response.body()?.statusDescription!!)
        } else if (response.body() != null) {
            result.value = RootModel(response.body()?.statusCode!!, response.body()?.statusDescription!!)
        } else {
            result.value = RootModel(300, context.resources.getString(R.string.something_went_wrong))
        }
    }

    fun wsVehiclesByOrg(paramBody: HashMap<String, Any>): LiveData<RootModel> {
        apiService.wsSaveDriverTripDetail(
            paramBody
        ).enqueue(this)
        // This returns before the request finishes, and observers receive the value once a
        // callback sets it.
        return result
    }
}
