/*
 * Requests the admin trip list and hands the outcome back as one LiveData value. The repository is
 * its own Retrofit callback, so onResponse and onFailure both write an AdminTripListM into the
 * same MutableLiveData that wsDriverTripList returns. Errors are never thrown to the caller; they
 * arrive as a model with status 300 and a message.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.AdminTripListM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdminTripListRepo(var context: Context, val url: String) : Callback<AdminTripListM> {
    private val webService = ApiClient.getApiClient(context, url)
    private val tripListLiveData = MutableLiveData<AdminTripListM>()

    /**
     * The LiveData is returned before the request finishes, and observers receive the value once
     * Retrofit calls back; a second call on the same instance reuses this LiveData.
     */
    fun wsDriverTripList(paramBody: String): LiveData<AdminTripListM> {

        webService.wsDriverTripList(paramBody).enqueue(this)
        return tripListLiveData
    }

    override fun onResponse(call: Call<AdminTripListM>, response: Response<AdminTripListM>) {
        // A response must be 2xx and exactly 200, so a 204, for example, falls to the else branch;
        // only a body with a non-null list copies status, description and list.
        if (response.isSuccessful && response.code() == 200) {
            val body = response.body()
            if (body != null && body.adminTripDetailML != null) {
                tripListLiveData.value = AdminTripListM(body.statusCode!!, body.statusDescription!!, body.adminTripDetailML)
            } else {
                tripListLiveData.value =
                    AdminTripListM(300, context.resources.getString(R.string.something_went_wrong))
            }
        } else {
            val body = response.body()
            // Here status and description are passed on but the list is dropped.
            if (body != null && body.adminTripDetailML != null) {
                tripListLiveData.value =
                    AdminTripListM(body.statusCode!!, body.statusDescription!!)
            } else {
                tripListLiveData.value = AdminTripListM(
                    300,
                    context.resources.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    override fun onFailure(call: Call<AdminTripListM>, t: Throwable) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // generic string; the status is 300 in both branches.
        if (!TextUtils.isEmpty(t.message)) {
            tripListLiveData.value = AdminTripListM(300, t.message!!)
        } else {
            val error =context.resources.getString(R.string.something_went_wrong)
            tripListLiveData.value = AdminTripListM(300, error)
        }
    }

}
