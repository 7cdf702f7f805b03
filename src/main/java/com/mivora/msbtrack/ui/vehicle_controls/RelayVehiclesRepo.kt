/*
 * Fetches the vehicle list with relay details over Retrofit and hands the outcome to observers as
 * LiveData. wsGetVehicleListWithRelay reads three entries from the parameter map, enqueues the
 * call with this object as its callback and returns the LiveData at once. The value arrives later
 * through onResponse or onFailure, each of which wraps the outcome in a RelayVehiclesM: the
 * server's status and list on success, or status code 300 with a message on any failure.
 */
package com.mivora.msbtrack.ui.vehicle_controls

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.RelayVehiclesM

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelayVehiclesRepo(var context: Context, val url: String) : Callback<RelayVehiclesM> {
    private val webService: WebService
    /**
     * Single LiveData returned by every call on this instance; setValue requires the main thread.
     */
    private val relayVehiclesLiveData: MutableLiveData<RelayVehiclesM?> =
        MutableLiveData<RelayVehiclesM?>()

    init {
        // Built from the url given to the constructor, so each repo can target a different server.
        webService = ApiClient.getApiClient(context, url)
    }

    override fun onFailure(call: Call<RelayVehiclesM>, t: Throwable) {
        // A Throwable with a null or empty message falls back to the localized generic error; both
        // branches use code 300.
        if (!TextUtils.isEmpty(t.message)) {
            relayVehiclesLiveData.setValue(
                RelayVehiclesM(
                    300,
                    t.message
                )
            )
        } else {
            relayVehiclesLiveData.setValue(
                RelayVehiclesM(
                    300,
                    context.resources.getString(R.string.something_went_wrong)
                )
            )
        }
    }

    override fun onResponse(call: Call<RelayVehiclesM>, response: Response<RelayVehiclesM>) {
        // Both tests must pass, so a 2xx code other than 200, such as 201, takes the else branch.
        if (response.isSuccessful && response.code() == 200) {
            // A body whose list is null counts as failure; the !! makes a missing statusCode or
            // statusDescription throw instead of reaching observers.
            if (response.body() != null && response.body()?.relayVehiclesML != null) {
                relayVehiclesLiveData.setValue(
                    RelayVehiclesM(
                        response.body()?.statusCode!!,
                        response.body()?.statusDescription!!,
                        response.body()?.relayVehiclesML
                    )
                )
            } else {
                relayVehiclesLiveData.setValue(
                    RelayVehiclesM(
                        300, context.resources.getString(
                            R.string.something_went_wrong
                        )
                    )
                )
            }
        } else {
            // A non-200 answer that carries a list forwards only the server's status and
            // description, so observers receive no vehicles.
            if (response.body() != null && response.body()?.relayVehiclesML != null) {
                relayVehiclesLiveData.setValue(
                    RelayVehiclesM(
                        response.body()?.statusCode!!,
                        response.body()?.statusDescription!!
                    )
                )
            } else {
                relayVehiclesLiveData.setValue(
                    RelayVehiclesM(
                        300, context.resources.getString(
                            R.string.something_went_wrong
                        )
                    )
                )
            }
        }
    }

    fun wsGetVehicleListWithRelay(paramBody: HashMap<String, Any>): LiveData<RelayVehiclesM?> {
        // Keys are case-sensitive ("roleId", "OrgId", "status"); a missing entry or one of another
        // type makes these casts throw.
        val roleId = paramBody["roleId"] as Int
        val orgId = paramBody["OrgId"] as Int
        val vehicleStatus = paramBody["status"] as String
        // Asynchronous: the returned LiveData stays empty until a callback sets it.
        webService.wsGetVehicleListWithRelay(roleId, orgId, vehicleStatus).enqueue(this)
        return relayVehiclesLiveData
    }
}
