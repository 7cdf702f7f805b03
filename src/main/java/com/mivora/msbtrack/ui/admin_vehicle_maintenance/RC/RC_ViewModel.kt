/*
 * Loads the RC book list through Retrofit and reports the result to the attached RC_View, with the
 * view model acting as the call's own callback. callGetVehiclesAPI must run first, because it
 * builds the liveData that onResponse posts to. A failed outcome posts a status-only RcBookModel
 * and calls NoDataAvailable, with two exceptions: HTTP 401 calls onTokenExpired, and network
 * failures only log and notify. callRCBookSave hands saves to RcBookEditRepository instead.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.WebService
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.RcBookModel
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RcBookEditRepository
import com.mivora.msbtrack.util.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.RcSaveObserver

class RC_ViewModel(private val application: Application) :BaseViewModel<RC_View>(application),Callback<ServiceResponseList<RcBookModel>> {


    private var  webService:WebService
    private lateinit var sessionModel :SessionModel
    var imei:String ="server-one.fleet.example"

    /**
     * Created anew by each callGetVehiclesAPI call; reading it before that first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var liveData: MutableLiveData<RcBookModel>

    init {
        // Builds the client with imei; callGetVehiclesAPI replaces it before each request.
        webService= ApiClient.getApiClient(application,imei)
         sessionModel = SessionModel
    }


    override fun cancelAPICall() {

    }

    fun openMap() {
        navigator?.openMapFragment()

    }

    fun callGetVehiclesAPI() {

        webService= ApiClient.getApiClient(application,"server-two.fleet.example")
        liveData = MutableLiveData()
        var call :Call<ServiceResponseList<RcBookModel>>  = webService.wsGetRCBook()
        // Runs asynchronously, and onResponse or onFailure on this object receives the result.
        call.enqueue(this)
    }


    /**
     * Failures are logged, and navigator is told that no data is available; liveData is not told.
     */
    override fun onFailure(call: Call<ServiceResponseList<RcBookModel>>, t: Throwable) {
        AppLog.error("Session api error:", t.message.toString())
        navigator?.NoDataAvailable()
    }

    override fun onResponse(
        call: Call<ServiceResponseList<RcBookModel>>,
        response: Response<ServiceResponseList<RcBookModel>> ) {

        // Outside the 2xx range, 401 only reports token expiry, while any other code, such as 500,
        // posts 404 and "No Record Found".
        if (response.isSuccessful.not()) {
            if (response.code()==401){
                navigator?.onTokenExpired(application.getString(R.string.msg_session_expired))
            }else{
                val userList = RcBookModel(
                    statusCode = 404,
                    statusDescription = "No Record Found"
                )

                liveData.postValue(userList)
                navigator?.NoDataAvailable()
            }
            return
        }
        // Only an exact 200 reaches the list; another 2xx code such as 204 falls to the last
        // branch and is treated as no record.
        if (response.code()==200){
            // A null body posts a model whose status fields are null.
            if (response.body()==null || response.body()!!.statusCode != 200) {
                val r = RcBookModel(statusCode = response.body()?.statusCode
                    ,statusDescription = response.body()?.statusDescription
                )

                liveData.postValue(r)
                navigator?.NoDataAvailable()
                return
            }else{
                val r = RcBookModel(statusCode = response.body()?.statusCode
                    ,statusDescription = response.body()?.statusDescription
                )

                // Even on success, liveData gets only the status; the list itself goes to the
                // navigator.
                liveData.postValue(r)
            }

            navigator?.onRCBookListData(response.body()?.resultData)
        }else if (response.code()==401){
            navigator?.onTokenExpired(application.getString(R.string.msg_session_expired))

        }else{
            val r = RcBookModel(statusCode = 404
                ,statusDescription = "No Record Found"
            )

            liveData.postValue(r)
            navigator?.NoDataAvailable()
        }
    }

    /**
     * navigator must be an RCMasterEditActivity, which serves as lifecycle owner for the save
     * result; otherwise the cast throws.
     */
    fun callRCBookSave(parameter: HashMap<String, Any>) {
        RcBookEditRepository(getApplication()).getSaveRcBook(parameter).observe(
                navigator as RCMasterEditActivity, RcSaveObserver(this, 1)
            )
    }

}
