/*
 * Sends the trip screen's two network requests and passes their results to the attached
 * Trip_report_View (navigator), which must be set before either call. Trip requests go through
 * Retrofit with this object as the callback: a response passes the body's resultData on, and a
 * failure passes null. The vehicle list comes from VehicleListRepository as LiveData, which is
 * observed for one value and then dropped.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.Trip

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.TripReportModel
import com.mivora.msbtrack.network.model.VehicleListModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Trip_Report_ViewModel( application: Application) : BaseViewModel<Trip_report_View>(application),
    Callback<ServiceResponseList<TripReportModel>> {
    private val application: Application

    var webService: WebService
    fun callGetTripAPI(parameter: HashMap<String, Any?>) {
        // Each trip request builds a client for a host other than the one set up in init.
        webService =
            ApiClient.getApiClient(application, "data.fleet.example")
        val call: LiveData<TripReportModel> = MutableLiveData<TripReportModel>()
        webService.wsGetTrips(parameter as HashMap<String, Any>).enqueue(this)
    }

    override fun onResponse(
        call: Call<ServiceResponseList<TripReportModel>>,
        response: Response<ServiceResponseList<TripReportModel>>
    ) {
        // For a non-2xx status Retrofit gives a null body, so the view then receives null.
        val tripReportModelResponse: ServiceResponseList<TripReportModel>? = response.body()
        val tripReportModel: List<TripReportModel>? = tripReportModelResponse?.resultData
        this.navigator?.onTripReport(tripReportModel)
    }

    fun callVehicleList(map: HashMap<String, Any?>) {
        val tokenResponseLiveData: LiveData<VehicleListModel> = vehicleListRepository.getVehicleList(map)
        // Runs on the first value of the repository LiveData, then stops observing.
        tokenResponseLiveData.observeForever(object : Observer<VehicleListModel> {
            override fun onChanged(value: VehicleListModel) {
                tokenResponseLiveData.removeObserver(this)
                // Passes the list inside the repository's result to the view.
                navigator?.onVehicleListData(value.resultData)
                cancelAPICall()
            }
        })

    }

    override fun onFailure(
        call: Call<ServiceResponseList<TripReportModel>>,
        t: Throwable
    ) {
        this.navigator?.onTripReport(null)
    }

    fun openMap() {
        navigator?.openMapFragment()
    }

    override fun cancelAPICall() {

    }

    init {
        this.application = application
        webService =
            ApiClient.getApiClient(application, "api.fleet.example")
        val sessionModel: SessionModel? = SessionModel
    }

    /**
     * Built once with the view model, so every callVehicleList call reuses the same repository and
     * LiveData.
     */
    val vehicleListRepository = VehicleListRepository(getApplication())
}
