/*
 * Fetches vehicle lists, chart data, geofence status and check-in/check-out results for the admin
 * dashboard, and hands each result or error to the navigator returned by getNavigator(). Some
 * Retrofit calls enqueue this class as their callback, so paged vehicle lists end in its own
 * onResponse and onFailure. Other Retrofit calls use anonymous callbacks, and repository LiveData
 * is observed with either an activity lifecycle or observeForever. Each direct request first
 * reassigns webService, and both list handlers overwrite vehicleList. Only the journey chart
 * observer is kept, so that a later callGetJourneyChart or onCleared can detach it.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.database.VtsDatabase
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.GeoFenceStatusModel
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.geofence.GeoFenceStatusRepository
import com.mivora.msbtrack.ui.vehicle_checkin_checkout.VehicleIORepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jetbrains.anko.doAsync
import unnamed.LiveDataObserver

/**
 * Implements the Retrofit callback for the paged vehicle list, so getVehiclesAPI and
 * callGetVehiclesAPI both finish in onResponse or onFailure below.
 */
class AdminDashboardViewModel(application: Application) : BaseViewModel<AdminDashboardView>(application), Callback<ServiceResponseList<VehicleModel>> {
    /**
     * Holds the last list received by the paged handler or by getVehicleList;
     * getExpiredVehicleList reads into a local of the same name and leaves this field unchanged.
     */
    var vehicleList: List<VehicleModel>? = null
    val INFENCE = "Infence"
    val OUTFENCE = "Outfence"
    private val app: Application
    /**
     * Every request method that calls the API directly replaces this client before making its
     * call.
     */
    private var webService = ApiClient.getApiClient(application, "gateway.fleet.example")
    /**
     * SessionModel is referenced as an object, so every method here reads the same shared session;
     * orgId and user_id are force-unwrapped below and throw if they are unset.
     */
    private val session: SessionModel = SessionModel
    val vtsDatabase: VtsDatabase
    val lineChartRepository: LineChartRepository
    val geoFenceStatusRepository: GeoFenceStatusRepository
    val vehicleIORepository: VehicleIORepository
    /**
     * A separate repository instance used only by callGetJourneyChart, apart from
     * lineChartRepository used by callDistance.
     */
    var distanceChartRepository: LineChartRepository = LineChartRepository(application)
    /**
     * Detaches the observeForever observer added by callGetJourneyChart; it is null when no
     * observer is registered.
     */
    private var journeyChartObserverRemoval: (() -> Unit)? = null

    /**
     * observeForever has no lifecycle owner to stop it, so the journey chart observer must be
     * removed here before the view model is discarded.
     */
    override fun onCleared() {
        journeyChartObserverRemoval?.invoke()
        journeyChartObserverRemoval = null
        super.onCleared()
    }

    init {
        vtsDatabase = VtsDatabase.getInstance(getApplication())
        this.app = application
        lineChartRepository = LineChartRepository(getApplication())
        geoFenceStatusRepository = GeoFenceStatusRepository(getApplication())
        vehicleIORepository = VehicleIORepository(getApplication())
    }


    /**
     * The HTTP status is checked before the body's statusCode. HTTP 200 with body 200 delivers the
     * list, and HTTP 200 with body 500 is treated as token expiry. Any other body code, for
     * example HTTP 200 with body 404, produces no navigator call. HTTP 401 means session expiry,
     * HTTP 404 goes to handleError with no message, and every other status gives a generic error.
     */
    override fun onResponse(call: Call<ServiceResponseList<VehicleModel>>, response: Response<ServiceResponseList<VehicleModel>>) {
        val responseCode = response.code()

        if (response.isSuccessful && response.code() == 200) {
            when (response.body()?.statusCode) {
                200 -> {
                    vehicleList = response.body()?.resultData
                    getNavigator()?.onVehicleListData(vehicleList)
                }
                500 -> {
                    getNavigator()?.onTokenExpired(response.body()?.statusDescription)
                }
            }

        } else if (responseCode == 401) {
            getNavigator()?.onTokenExpired(app.getString(R.string.msg_session_expired))
        } else if (response.code() == 404) {
            getNavigator()?.handleError(response.code(), null)
        } else getNavigator()?.onError(app.getString(R.string.something_went_wrong))
    }

    /**
     * A transport failure or a response that cannot be parsed ends here, with the same generic
     * message as an unexpected HTTP status.
     */
    override fun onFailure(call: Call<ServiceResponseList<VehicleModel>>, t: Throwable) { getNavigator()?.onError(app.getString(R.string.something_went_wrong)) }
    override fun cancelAPICall() {}
    /**
     * The caller builds the query map; the result arrives through this class's onResponse.
     */
    fun getVehiclesAPI(hashMap: HashMap<String, Any>) {
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val call = webService.wsGetVehicleListPaging(hashMap)
        call.enqueue(this)
    }

    /**
     * When isChild is false the session org replaces orgId. For example, isChild=false and
     * pageNo=2 sends childId=session.orgId with pageNo 2 and status "all". A null session orgId
     * throws before any request is made.
     */
    fun callGetVehiclesAPI(isChild: Boolean, orgId: Long, pageNo: Int = 0, status: String = "all", withPagination: Boolean = false) {
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val hashMap: HashMap<String, Any> = HashMap()
        if (isChild)
            hashMap["childId"] = orgId
        else
            hashMap["childId"] = session.orgId!!
        hashMap["roleId"] = session.role
        hashMap["pageNo"] = pageNo
        hashMap["status"] = status
        val call = webService.wsGetVehicleListPaging(hashMap)
        call.enqueue(this)
    }

    /**
     * Only the body statusCode is checked, not the HTTP status. A missing body gives a null
     * statusCode, which falls into the generic error branch. The list is read from
     * resultData.vehicleNameList.
     */
    fun getVehicleList(parameter: HashMap<String, Any>) {
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val call = webService.wsGetVehicleNumberList(parameter)
        call.enqueue(object : Callback<ServiceResponse<VehicleModel>> {
            override fun onResponse(call: Call<ServiceResponse<VehicleModel>>, response: Response<ServiceResponse<VehicleModel>>) {
                when (response.body()?.statusCode) {
                    200 -> {
                        vehicleList = response.body()?.resultData?.vehicleNameList
                        getNavigator()?.onVehicleListData(vehicleList)
                    }
                    500 -> {

                        getNavigator()?.onTokenExpired(response.body()?.statusDescription)
                    }
                    else -> {

                        getNavigator()?.onError(app.getString(R.string.something_went_wrong))
                    }
                }
            }

            override fun onFailure(call: Call<ServiceResponse<VehicleModel>>, t: Throwable) {
                getNavigator()?.onError(app.getString(R.string.something_went_wrong))
            }
        })
    }

    /**
     * On this endpoint a body code of 401 means token expiry and 500 has no special case. The when
     * expression yields a list only for 200, and the other branches return from onResponse, so
     * onVehicleListData runs only on success.
     */
    fun getExpiredVehicleList(parameter: HashMap<String, Any>) {
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val call = webService.wsExpiredVehicles(parameter)
        call.enqueue(object : Callback<ServiceResponse<VehicleModel>> {
            override fun onResponse(call: Call<ServiceResponse<VehicleModel>>, response: Response<ServiceResponse<VehicleModel>>) {
                val vehicleList = when (response.body()?.statusCode) {
                    200 -> response.body()?.resultData?.expiredVehicles
                    401 -> {
                        getNavigator()?.onTokenExpired(response.body()?.statusDescription)
                        return
                    }
                    else -> {
                        getNavigator()?.onError(app.getString(R.string.something_went_wrong))
                        return
                    }
                }

                getNavigator()?.onVehicleListData(vehicleList)
            }

            override fun onFailure(call: Call<ServiceResponse<VehicleModel>>, t: Throwable) {
                getNavigator()?.onError(app.getString(R.string.something_went_wrong))
            }

        })
    }

    /**
     * Supplies the status breakdown for the pie chart. When the body code is 200 but resultData is
     * null, the navigator is not called. Other body codes, apart from 500, reach handleError with
     * that code and the error_expired message.
     */
    fun getChartsData(orgId: Long) {
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["childOrgId"] = orgId
        val call = webService.wsGetChartsStatus(hashMap)

        call.enqueue(object : Callback<ServiceResponseList<VehicleStatusModel>> {
            override fun onResponse(call: Call<ServiceResponseList<VehicleStatusModel>>, response: Response<ServiceResponseList<VehicleStatusModel>>) {
                if (response.code() == 200) {
                    when (response.body()?.statusCode) {
                        200 -> {
                            response.body()?.resultData?.let { getNavigator()?.pieChartData(it) }
                        }
                        500 -> {
                            getNavigator()?.onTokenExpired(response.body()?.statusDescription)
                        }
                        else -> {
                            getNavigator()?.handleError(response.body()?.statusCode, app.getString(R.string.error_expired))
                        }
                    }

                } else if (response.code() == 401) {
                    getNavigator()?.onTokenExpired(app.getString(R.string.msg_session_expired))
                } else getNavigator()?.onError(app.getString(R.string.something_went_wrong))
            }

            override fun onFailure(call: Call<ServiceResponseList<VehicleStatusModel>>, t: Throwable) {
                Log.e("getChartsData", "onFailure: ${t.message}")
                getNavigator()?.onError(app.getString(R.string.something_went_wrong))
            }
        })
    }

    fun callGetGeoFenceStatusAPI(childOrgId: Long, activity: FragmentActivity) {
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val hashMap: HashMap<String, Any> = HashMap()
        // A childOrgId of 0 means the logged-in organisation, so 0 with a session orgId of 12
        // sends childOrgId 12.
        hashMap["childOrgId"] = if (childOrgId == 0L) session.orgId!! else childOrgId
        val response = geoFenceStatusRepository.getAllGeoFenceStatus(hashMap)
        // Observing with the activity as lifecycle owner stops delivery once it is destroyed. The
        // in/out fence counts go to onGeoFenceVehicles; an empty list is reported as an error.
        response.observe(activity, LiveDataObserver({ result: List<GeoFenceStatusModel>? ->
            if (!result.isNullOrEmpty()) {
                getNavigator()!!.onGeoFenceVehicles(result)
            } else getNavigator()!!.onError(app.getString(R.string.something_went_wrong))
        }))
    }

    /**
     * Shows the distance rows held by distanceChartRepository; an empty or null result is reported
     * as an error.
     */
    fun callGetJourneyChart() {
        val response = distanceChartRepository.callGetDistance()
        // Detach the observer from any earlier call first, so repeated calls leave exactly one
        // observer on the LiveData.
        journeyChartObserverRemoval?.invoke()
        val observer = LiveDataObserver({ result: List<LineChartModel>? ->
            if (!result.isNullOrEmpty()) {
                getNavigator()?.fillDistanceData(result)
            } else getNavigator()?.onError(app.getString(R.string.something_went_wrong))
        })
        response.observeForever(observer)
        // The lambda captures this response and observer, so that onCleared or the next call
        // removes exactly the pair registered here.
        journeyChartObserverRemoval = { response.removeObserver(observer) }
    }

    /**
     * Any vehicle's non-empty rows go to chartData. A null or empty result produces no navigator
     * call and no error.
     */
    fun callDistance(orgID: Long, vehicleID: Int) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["childOrgId"] = orgID
        hashMap["vehicleId"] = vehicleID
        val response = lineChartRepository.callChildren(hashMap)
        response.observeForever(LiveDataObserver({ result: LineChartModel? ->
            val rows = result?.lineChartModelList
            if (!rows.isNullOrEmpty()) {
                // The "All" answer (vehicle 0) replaces the rows of the local distance chart table,
                // off the main thread as Room requires; callGetJourneyChart's observer then sees them.
                if (vehicleID == 0) doAsync {
                    // Because delete and insert share a transaction, a failing insertAll rolls
                    // back the delete instead of leaving the table empty.
                    vtsDatabase.runInTransaction { vtsDatabase.distanceChartDao().run { delete(); insertAll(rows) } }
                }
                getNavigator()?.chartData(rows)
            }
        }))
    }

    /**
     * A null or blank id is rejected before any request is built, and type is passed through
     * unchanged. The user id stored in the session must parse as an Int, or toInt throws.
     */
    fun callSaveVehicleIOAPI(vehicleID: String?, type: Int) {
        if (vehicleID.isNullOrBlank()) {
            getNavigator()?.onError(app.getString(R.string.error_check_in_out))
            return
        }
        webService = ApiClient.getApiClient(app, "api.fleet.example")
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["orgId"] = session.orgId!!
        hashMap["vehicleId"] = vehicleID
        hashMap["type"] = type
        hashMap["userId"] = session.user_id!!.toInt()
        val response = vehicleIORepository.wsSaveVehicleIOStatus(hashMap)
        // Body code -1 means expiry, -3 means already checked in, and 1 means success with the
        // server's description. Any other code, or a null result, produces no navigator call.
        response.observeForever(LiveDataObserver({ result: RootModel? ->
            when (result?.statusCode) {
                -1 -> getNavigator()?.onError(app.getString(R.string.error_expired))
                -3 -> getNavigator()?.onError(app.getString(R.string.error_vehicle_checkedin))
                1 -> getNavigator()?.onSuccess(result.statusDescription)
            }
        }))
    }
}
