/*
 * Loads PUC records and saves PUC edits for screens behind PUC_View. callGetVehiclesAPI points the
 * client at the records host and enqueues the list request with this object as callback;
 * onResponse or onFailure then passes the result, or null, to onVehicleListData. callPUCSave and
 * callPUCSaveImage both send their map through PucEditRepository.getSavePUC. They observe the
 * result with a PucObserver coded 0 or 1, and the navigator must then be a PucMasterEditActivity.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import android.app.Application

import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.PUCModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucEditRepository
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity
import com.mivora.msbtrack.util.AppLog

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.RequestHelper
import unnamed.PucObserver

class PUC_ViewModel (private val application: Application): BaseViewModel<PUC_View>(application), Callback<ServiceResponse<PUCModel?>?> {

    /**
     * The client starts on the main host, and callGetVehiclesAPI replaces it.
     */
    private var webService: WebService = ApiClient.getApiClient(application, "api-main.fleet.example")
    private val sessionModel = SessionModel

    fun callGetVehiclesAPI() {
        // Every list request rebuilds the client for the records host.
        webService = ApiClient.getApiClient(application, "api-records.fleet.example")

        val parameter: HashMap<String, String> = HashMap()
        parameter["Org_Id"] = sessionModel.orgId.toString()

        // If the service returns no Call, nothing is sent and the view receives no callback.
        webService.wsGetPUCRecordsNew()?.enqueue(this)
    }




    fun callPUCSave(parameter: HashMap<String, Any>) {
        // The result LiveData is observed with the edit activity as lifecycle owner, using code 0;
        // callPUCSaveImage sends the same request with code 1.
        val get_pucSave = PucEditRepository(getApplication()).getSavePUC(parameter as HashMap<String, Any?>)
        (getNavigator() as PucMasterEditActivity).let {
                get_pucSave.observe(it, PucObserver(this, 0))
            }
    }

    override fun cancelAPICall() {

    }

    override fun onResponse(call: Call<ServiceResponse<PUCModel?>?>, response: Response<ServiceResponse<PUCModel?>?>) {

        if (RequestHelper.isResponseSuccessful(call, "call", response, "response")) {

            val body = response.body()
            // resultData may be null and is passed on unchanged, so the view can receive null both
            // here and on failure.
            val resultData = body?.resultData
            getNavigator()?.onVehicleListData(resultData)
        }

    }

    override fun onFailure(call: Call<ServiceResponse<PUCModel?>?>, t: Throwable) {

        // A failure is logged, and the view gets null as for a response without data.
        AppLog.error("Session api error:", t.message.toString())
        getNavigator()?.onVehicleListData(null)
    }

    fun openMap(){
        // The view model only relays the request; the view decides how to show the map.
        getNavigator()?.openMapFragment()
    }

    fun callPUCSaveImage(parameter: HashMap<String, Any>) {
        // This is the same request as callPUCSave; only the PucObserver code, 1, differs.
        val get_pucSave = PucEditRepository(getApplication()).getSavePUC(parameter as HashMap<String, Any?>)
        (getNavigator() as PucMasterEditActivity).let {
            get_pucSave.observe(it, PucObserver(this, 1))
        }
    }


}
