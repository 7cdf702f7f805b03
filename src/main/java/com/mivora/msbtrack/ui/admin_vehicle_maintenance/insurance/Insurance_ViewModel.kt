/*
 * Loads the insurance list over Retrofit and reports it to the screen through an Insurance_View
 * navigator. It also saves an edited insurance record through a repository. callGetVehiclesAPI
 * switches the client to a second host, creates the status LiveData and enqueues the request with
 * this object as the callback, so onResponse and onFailure receive the result. Each response also
 * posts a status-only InsuranceModel to that LiveData.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.InsuranceModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit.InsuranceEditRepository
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit.InsuranceMasterEditActivity
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Insurance_ViewModel(private val application: Application) :
    BaseViewModel<Insurance_View>(application),
    Callback<ServiceResponseList<InsuranceModel>> {
    /**
     * Built for one host at construction; callGetVehiclesAPI replaces it before requesting the
     * list.
     */
    private var webService = ApiClient.getApiClient(application, "api-main.example")
    /**
     * Created in callGetVehiclesAPI just before that method enqueues its request. onResponse posts
     * to it, so it is set before the request it enqueues can answer.
     */
    private lateinit var liveData: MutableLiveData<InsuranceModel>

    init {
        SessionModel
    }

    fun callGetVehiclesAPI() {
        webService = ApiClient.getApiClient(application, "api-data.example")
        liveData = MutableLiveData()
        webService.wsGetInsuranceList().enqueue(this)
    }

    /**
     * Observes the repository result with the edit activity as lifecycle owner. The navigator must
     * be an InsuranceMasterEditActivity, or the cast throws ClassCastException.
     */
    fun callInsuranceSave(parameter: HashMap<String, Any>) {
     InsuranceEditRepository(getApplication()).getSaveInsurance(
            parameter).observe((navigator as InsuranceMasterEditActivity)
        ) { saved ->
            // The repository posts false for a failed save.
            if (saved == false) navigator?.handleError(null, getApplication<Application>().getString(R.string.something_went_wrong))
            else navigator?.onSuccess(getApplication<Application>().getString(R.string.record_saved))
        }
    }

    override fun cancelAPICall() {}

    override fun onFailure(
        call: Call<ServiceResponseList<InsuranceModel>>,
        t: Throwable
    ) {
        // Failures are logged, and navigator is told that no data is available.
        AppLog.error("Session api error:", t.message.toString())
        navigator?.NoDataAvailable()
    }

    override fun onResponse(
        call: Call<ServiceResponseList<InsuranceModel>>,
        response: Response<ServiceResponseList<InsuranceModel>>
    ) {
        // There are three outcomes. HTTP 200 with body statusCode 200 passes resultData to
        // navigator. HTTP 200 with any other statusCode posts that status. Any other HTTP
        // result posts 404 "No Record Found". Both of these also call NoDataAvailable.
        if (response.isSuccessful && response.code() == 200
        ) {
            // A null body also falls to the else branch, which posts a model with a null code and
            // a null description.
            if (response.body() != null && response.body()!!.statusCode == 200) {
                // The posted model carries only the status code and description. The list itself
                // goes to the navigator.
                val insuranceModel = InsuranceModel(
                    response.body()?.statusCode,
                    response.body()?.statusDescription
                )

                liveData.postValue(insuranceModel)
                navigator?.getInsuranceList(response.body()?.resultData)

            } else {
                val insuranceModel = InsuranceModel(
                    response.body()?.statusCode,
                    response.body()?.statusDescription
                )
                liveData.postValue(insuranceModel)
                navigator?.NoDataAvailable()
            }
        } else {
            // Reached for any HTTP code other than 200, including other 2xx codes such as 201 and
            // error codes such as 500.
            val insuranceModel = InsuranceModel(
                404,
                "No Record Found"
            )
            liveData.postValue(insuranceModel)
            navigator?.NoDataAvailable()
        }
    }


    /**
     * Does nothing when no navigator is attached.
     */
    fun openMap() {
        navigator?.openMapFragment()
    }
}
