/*
 * Loads speed governor records for a screen and saves edits to them, reporting back through the
 * Speed_View navigator. callGetVehiclesAPI starts an asynchronous Retrofit call with this view
 * model as its callback. onResponse passes the record list to the navigator and posts a status
 * model into liveData. callSpeedSave hands the save to SpeedGovEditRepository and turns its result
 * into a getRootData call.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.SpeedGovernerModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedGovEditRepository
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedMasterEditActivity
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Speed_ViewModel(application: Application) : BaseViewModel<Speed_View?>(application),
    Callback<ServiceResponseList<SpeedGovernerModel?>?> {

    private var webService: WebService
    private lateinit var liveData: MutableLiveData<SpeedGovernerModel>
    private val application = application

    init {
        val sessionModel = SessionModel //Session data
        webService = ApiClient.getApiClient(application, "secondary.example")
    }

    /**
     * Both webService and liveData are rebuilt on every call, so a response posts to the LiveData
     * of the most recent request.
     */
    fun callGetVehiclesAPI() {
        webService = ApiClient.getApiClient(
            application,
            "primary.example"
        )
        liveData = MutableLiveData()
        val call: Call<ServiceResponseList<SpeedGovernerModel?>?> = webService.wsGetSpeedGovernanceRecords()
        call.enqueue(this)
    }

    override fun cancelAPICall() {

    }

    override fun onFailure(call: Call<ServiceResponseList<SpeedGovernerModel?>?>, t: Throwable) {
        // Failures are logged, and navigator is told that no data is available.
        AppLog.error("Session api error:", t.message.toString())
        navigator?.NoDataAvailable()
    }

    override fun onResponse(
        call: Call<ServiceResponseList<SpeedGovernerModel?>?>,
        response: Response<ServiceResponseList<SpeedGovernerModel?>?>
    ) {
        // Only HTTP 200 enters this branch. A 204, for example, counts as successful but falls
        // through to the last branch and is posted as 404 "No Record Found". Inside the branch,
        // the body's own statusCode decides whether the list reaches the navigator; any other body
        // status only posts the code and description.
        if (response.isSuccessful && response.code() == 200) {
            if (response.body()?.statusCode == 200) {

                val data = SpeedGovernerModel(
                    response.body()?.statusCode,
                    response.body()?.statusDescription
                )

                liveData.postValue(data)
                navigator?.onVehicleListData(response.body()?.resultData?.toMutableList())
            } else {
                val data = SpeedGovernerModel(
                    response.body()?.statusCode,
                    response.body()?.statusDescription
                )
                liveData.postValue(data)
            }
        } else if (response.code() == 401) {
            // A 401 goes to onTokenExpired and leaves liveData untouched.
            navigator?.onTokenExpired(application.getString(R.string.msg_session_expired))
        } else {
            var data = SpeedGovernerModel(
                404,
                "No Record Found"
            )
            liveData.postValue(data)
        }
    }


    fun callSpeedSave(parameter:HashMap<String, Any?>) {
        val speedEditRepository : SpeedGovEditRepository = SpeedGovEditRepository(getApplication())

        // The navigator must be a SpeedMasterEditActivity, because it acts as the lifecycle owner
        // here; a null or other navigator makes this cast throw. A saved value of true maps to
        // RESPONSE_CODE_200 with record_saved. Anything else, null included, maps to
        // RESPONSE_BAD_REQUEST with something_went_wrong.
        speedEditRepository.getSaveSpeed(parameter as HashMap<String, Any>).observe(navigator as SpeedMasterEditActivity) { saved ->
            // The repository posts whether the save went through.
            navigator!!.getRootData(
                if (saved == true) AppConstants.RESPONSE_CODE_200 else AppConstants.RESPONSE_BAD_REQUEST,
                getApplication<Application>().getString(if (saved == true) R.string.record_saved else R.string.something_went_wrong),
                AppConstants.UPDATE_SPEED
        )
        }
    }

    /**
     * This only forwards to the navigator and does nothing when no navigator is attached.
     */
    fun openMap() {
        navigator?.openMapFragment()
    }

}
