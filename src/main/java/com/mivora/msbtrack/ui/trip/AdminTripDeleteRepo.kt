/*
 * Deletes one trip through the web service and reports the outcome as a RootModel in LiveData. The
 * class acts as its own Retrofit callback. wsDeleteDriverTrip enqueues the call and returns the
 * LiveData immediately. onResponse or onFailure fills it in later, and errors without a body
 * become status 300.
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

class AdminTripDeleteRepo(
    var context: Context, val url : String
)
    :
    Callback<RootModel> {

    private val apiService: WebService = ApiClient.getApiClient(context, url)
    /**
     * Each instance owns a single result, so a second delete through the same instance overwrites
     * the first outcome.
     */
    private val result = MutableLiveData<RootModel>()

    override fun onFailure(call: Call<RootModel>, t: Throwable) {
        if (!TextUtils.isEmpty(t.message )) {
            // The throwable's message is used when non-empty, and otherwise the localized generic
            // text; both cases carry code 300.
            result.value = RootModel(300, t.message)
        } else {
            result.value = RootModel(300, context.resources.getString(R.string.something_went_wrong))
        }
    }

    override fun onResponse(call: Call<RootModel>, response: Response<RootModel>) {
        if (response.isSuccessful && response.code() == 200) {
            result.value = RootModel(response.body()?.statusCode!!, response.body()?.statusDescription!!)
        } else if (response.body() != null) {
            result.value = RootModel(response.body()?.statusCode!!, response.body()?.statusDescription!!)
        } else {
            result.value = RootModel(300, context.resources.getString(R.string.something_went_wrong))
        }
    }

    fun wsDeleteDriverTrip(paramBody: HashMap<String, Any>): LiveData<RootModel> {
        // paramBody must hold "tripId" boxed as a Long; a missing key or a value of another type,
        // such as an Int, makes this cast throw before any request is sent.
        val tripId = paramBody["tripId"] as Long

        apiService.wsDeleteDriverTrip(
            tripId
        ).enqueue(this)
        // The returned LiveData is empty until a callback runs.
        return result
    }
}
