/*
 * Loads permit records and saves permit edits for a screen reached through the navigator.
 * callGetVehiclesAPI switches webService to the main host and enqueues the records request with
 * this view model as its callback. A successful response passes resultData to onVehicleListData,
 * and a failure logs the error and calls NoDataAvailable. callPermitSave hands the save to
 * PermitEditRepository and observes its LiveData with the navigator as the lifecycle owner.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.PermitModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PermitEditRepository
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity
import com.mivora.msbtrack.util.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.RequestHelper

class Permit_ViewModel(application: Application) : BaseViewModel<Permit_View?>(application), Callback<ServiceResponseList<PermitModel>> {

    private val application: Application = application
    /**
     * Starts on a different host; each records load replaces it with the main-host client.
     */
    var webService: WebService
            = ApiClient.getApiClient(application, "api-alt.example")

    init {
        val model: SessionModel = SessionModel
    }

    fun callGetVehiclesAPI() {
        webService = ApiClient.getApiClient(application, "api-main.example")
        val liveData = MutableLiveData<Any>()
        val vehicleDataResposne: Call<ServiceResponseList<PermitModel>> =
            webService.wsGetPermitRecords()
        vehicleDataResposne.enqueue(this)

    }

    override fun onFailure(call: Call<ServiceResponseList<PermitModel>>, t: Throwable) {

        // Failures are logged, and navigator is told that no data is available.
        AppLog.error("Session api error:", t.message.toString())
        navigator?.NoDataAvailable()
    }

    override fun onResponse(call: Call<ServiceResponseList<PermitModel>>, response: Response<ServiceResponseList<PermitModel>>) {

        // If this check fails, the navigator gets neither data nor NoDataAvailable.
        if (RequestHelper.isResponseSuccessful(call, "call", response, "response")) {

            // A null resultData is passed on unchanged, and the list itself may hold null entries.
            val list: List<PermitModel?>? = response.body()?.resultData
            navigator?.onVehicleListData(list)
        }
    }

    fun openMap() {
        // Does nothing when no navigator is attached.
        if (navigator != null) {
            (navigator as Permit_View?)!!.openMapFragment()
        }
    }

    fun callPermitSave(parameter: HashMap<String, Any>) {
        var repo= PermitEditRepository(getApplication())
        var liveData : LiveData<Any?>  = repo.getSavePermit(parameter)
        // The cast throws if the navigator is null or not a PertmitMasterEditActivity; any result
        // other than false, including null, is treated as a successful save.
        liveData.observe(navigator as PertmitMasterEditActivity) { result ->
            // The repository posts false for a failed save.
            if (result == false) navigator?.handleError(null, getApplication<Application>().getString(R.string.something_went_wrong))
            else navigator?.onSuccess(getApplication<Application>().getString(R.string.record_saved))
        }
    }

    /**
     * Left empty, so enqueued requests are not cancelled from here.
     */
    override fun cancelAPICall() {

    }
}
