/*
 * Loads fitness records for the fitness screen and passes save results on to the fitness edit
 * activity. callGetVehiclesAPI switches the client to a host and enqueues the list request with
 * this ViewModel as its callback. onResponse passes resultData to navigator.onVehicleListData; an
 * unsuccessful HTTP response or onFailure passes null. callFitnessSave hands the save to
 * FitnessEditRepository and observes its LiveData, using the navigator as lifecycle owner.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness

import android.app.Application
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.FitnessModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessEditRepository
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity
import com.mivora.msbtrack.util.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Fitness_ViewModel(application: Application) : BaseViewModel<Fitness_View?>(application),
    Callback<ServiceResponse<FitnessModel?>> {
    /**
     * Initial client for one host; callGetVehiclesAPI replaces it before it is used here.
     */
    private var webService: WebService =
        ApiClient.getApiClient(application, "api2.tracker.example")
    private val application: Application
    private val session: SessionModel


    fun callFitnessSave(parameter: HashMap<String, Any>) {
        val productSaved =
            FitnessEditRepository(getApplication()).getSaveFitness(parameter)
        // The cast requires the navigator to be a FitnessMasterEditActivity, or it throws
        // ClassCastException; the observer is removed when that activity's lifecycle is destroyed.
        productSaved.observe(
            navigator as FitnessMasterEditActivity
        ) { result ->
            (navigator as FitnessMasterEditActivity?)?.onSaveFitnessResponse(result)
        }
    }

    fun callGetVehiclesAPI() {
        webService =
            ApiClient.getApiClient(
                application,
                "api.tracker.example"
            )

        val param = HashMap<String, Any>()
        param.put("Org_Id", session.orgId.toString())

        // The result arrives in onResponse or onFailure below.
        webService.wsGetFitnessRecordsNew().enqueue(this)
    }

    override fun onFailure(call: Call<ServiceResponse<FitnessModel?>>, t: Throwable) {
        AppLog.error("Session api error:", t.message.toString())
        // If no navigator is attached, the result is dropped.
        if (navigator != null) navigator!!.onVehicleListData(null)
    }

    override fun onResponse(
        call: Call<ServiceResponse<FitnessModel?>>,
        response: Response<ServiceResponse<FitnessModel?>>
    ) {
        // Unsuccessful responses and failures reach navigator with no data.
        if (response.isSuccessful) {
            // Even on HTTP success this can be null, for example with an empty body, and it is
            // passed on as null just like a failure.
            val arrExpenseTypeModelList = response.body()?.resultData

            if (navigator != null) navigator!!.onVehicleListData(arrExpenseTypeModelList)

        } else if (navigator != null) navigator!!.onVehicleListData(null)
    }

    override fun cancelAPICall() {

    }

    fun openMap() {
        if (navigator != null) navigator!!.openMapFragment()
    }


    init {
        this.application = application
        session = SessionModel
    }
}
