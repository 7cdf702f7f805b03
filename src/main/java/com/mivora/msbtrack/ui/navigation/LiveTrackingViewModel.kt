/*
 * Drives a live-tracking screen by calling the tracking servers and passing results to a
 * LiveTrackingView navigator. Vehicle-list and tracker-session requests both end in the class's
 * own onResponse, which uses the shared requestType to decide how to read the body. Geofences load
 * in a fixed chain: org geofences first, then TraccarGeoFenceRepository geofences, then a merge
 * sent to onGeoFenceData. The shared webService field is reassigned to a server before each call
 * that uses it, so a call must pick its server before it enqueues.
 */
package com.mivora.msbtrack.ui.navigation

import android.app.Application
import android.util.Base64

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.BaseViewModel
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleLatLongModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.driver.AttendanceScheduleRepository
import com.mivora.msbtrack.ui.driver.TripRepository
import com.mivora.msbtrack.ui.geofence.GeoFenceRepository
import com.mivora.msbtrack.ui.geofence.TraccarGeoFenceRepository
import com.mivora.msbtrack.util.AppLog

import java.io.UnsupportedEncodingException
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveTrackingViewModel(application: Application) :
    BaseViewModel<LiveTrackingView>(application), Callback<ServiceResponseList<VehicleModel>> {

    /**
     * Set by each request's own callback just before onResponse runs; onResponse reads it to decide
     * how to interpret the body.
     */
    private var requestType: Int = 0

    /**
     * Kept so results can be turned into localized messages with getString.
     */
    private val application: Application
    /**
     * Starts on the auth server; callVehicleRouteAPI, getVehicleList and getVehiclesByStatus
     * switch it to the data server and getWebSocketSession switches it back.
     */
    private var webService = ApiClient.getApiClient(application, "auth-server.example")
    private val sessionModel = SessionModel

    private val attendanceScheduleRepository: AttendanceScheduleRepository
    private val shareLinkListRepository: ShareLinkListRepository
    private val geoFenceRepository: GeoFenceRepository
    private val traccarGeoFenceRepository: TraccarGeoFenceRepository

    /**
     * Compared with a geofence's fenceType after that is lowercased with Locale.ROOT, so "Polygon"
     * and "POLYGON" both match.
     */
    val POLYGON_FENCE_TYPE = "polygon"
    val CIRCLE_FENCE_TYPE = "circle"
    val POLYLINE_FENCE_TYPE = "polyline"
    /**
     * Holds the org geofences between the org request and the TraccarGeoFenceRepository request;
     * filterGeoFenceData reads it and empties the result when it is empty.
     */
    private var geoFences: List<GeoFenceModel> = ArrayList()


    init {
        this.application = application
        attendanceScheduleRepository = AttendanceScheduleRepository(application)
        shareLinkListRepository = ShareLinkListRepository(getApplication())
        geoFenceRepository = GeoFenceRepository(getApplication())
        traccarGeoFenceRepository = TraccarGeoFenceRepository(getApplication())
    }

    fun callGeoFenceApis() {
        // Call ORG geofence API
        getAllGeoFenceAPI()
    }

    fun callShareLink(map: HashMap<String, Any>) {
        val livedata = shareLinkListRepository.getSaveVehicle(map)
        livedata.observeForever {
        }
    }

    /**
     * Asks the server for the vehicle's share links; they arrive in onShareLink.
     */
    fun getShareLink(vehicleNumber: String, orgId: Int?) {
        val map = HashMap<String, Any>()
        // orgId must be non-null here, because the cast to Int fails on null.
        map["OrgId"] = orgId as Int
        map["VehicleId"] = vehicleNumber
        ShareLinkListRepository(getApplication()).getSaveVehicle(map).observeForever {
            navigator?.onShareLink(it.ShareLinkListModel)
        }
    }

    override fun cancelAPICall() {
    }

    fun callVehicleRouteAPI(deviceIds: Any) {

        webService = ApiClient.getApiClient(application, "data-server.example")
        // Has its own callback, so requestType does not matter; any non-200 reply or null
        // resultData is reported as an error with empty text.
        webService.wsGetVehicleRoute(deviceIds).enqueue(object :
            Callback<ServiceResponseList<VehicleLatLongModel>> {
            override fun onFailure(
                call: Call<ServiceResponseList<VehicleLatLongModel>>,
                t: Throwable
            ) {
                navigator?.onError(t.message)
            }

            override fun onResponse(
                call: Call<ServiceResponseList<VehicleLatLongModel>>,
                response: Response<ServiceResponseList<VehicleLatLongModel>>
            ) {
                if (response.code() == 200 && response.body()?.resultData != null) {
                    navigator?.drawVehicleRoute(response.body()?.resultData)
                } else {
                    navigator?.onError("")
                }
            }

        })

    }

    fun getAllGeoFenceAPI() {
        val hashMap = HashMap<String, Any>()
        // The session must already hold orgId, user_id and token, because each cast fails on null.
        hashMap["ORG_ID"] = sessionModel.orgId as Int
        hashMap["UserId"] = sessionModel.user_id as String
        hashMap["Token"] = sessionModel.token as String
        val livedata = geoFenceRepository.getAllGeoFenceAPILiveData(hashMap)
        // The TraccarGeoFenceRepository request starts only after the org list has been stored, so
        // filterGeoFenceData always sees this response's geoFences.
        livedata.observeForever { response ->
            geoFences = response?.resultData ?: ArrayList()
            getTraccarGeoFencesAPI(getAuthToken())
        }
    }

    // Get Traccar geofences API call
    fun getTraccarGeoFencesAPI(authToken: String) {
        val livedata = traccarGeoFenceRepository.getTraccarGeoFenceLiveData(authToken)

        livedata.observeForever { response ->
            filterGeoFenceData(response?.resultData)
        }
    }

    // Basic auth header for the Traccar server
    private fun getAuthToken(): String {
        var bytes = ByteArray(0)
        try {
            // ISO-8859-1 turns each character into one byte for the user:password pair of HTTP
            // Basic auth.
            bytes = "YOUR_USERNAME:YOUR_PASSWORD".toByteArray(charset(Charsets.ISO_8859_1.name()))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // NO_WRAP keeps the Base64 text on one line with no trailing newline, so it can be used as
        // a header value.
        return "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    // Matches the org geofences with the Traccar geofences and parses their area into points
    private fun filterGeoFenceData(traccarGeoFences: List<GeoFenceModel>?) {
        val filteredList = ArrayList<GeoFenceModel>()
        // With no org geofences, or a null TraccarGeoFenceRepository list, an empty list is still
        // sent to onGeoFenceData.
        if (geoFences.isNotEmpty()) {
            geoFences.map { geoFence ->
                traccarGeoFences?.let {
                    for (traccarGeoFence in it) {
                        // Matching is by traccarGeoFenceId. If two TraccarGeoFenceRepository
                        // entries share an id, the same org geofence is added twice.
                        if (traccarGeoFence.id == geoFence.traccarGeoFenceId) {
                            geoFence.id = traccarGeoFence.id
                            geoFence.name = traccarGeoFence.name
                            val area = traccarGeoFence.area
                            // The shape comes from the org record, but the text parsed comes from
                            // the matched area. An unknown type gives an empty point list.
                            val points = when (geoFence.fenceType?.lowercase(Locale.ROOT)) {
                                // "POLYGON((1 2, 3 4))" becomes "1 2, 3 4", which splits into "1
                                // 2" and " 3 4". Items after the first keep their leading space.
                                POLYGON_FENCE_TYPE -> area?.replace("POLYGON((", "")?.replace("))", "")?.split(",")
                                // "CIRCLE (1 2, 30)" becomes the single item "1 2, 30", with
                                // centre and radius left together.
                                CIRCLE_FENCE_TYPE -> listOfNotNull(area?.replace("CIRCLE (", "")?.replace(")", ""))
                                // "LINESTRING (1 2, 3 4)" becomes "1 2, 3 4" after trimming, which
                                // splits into two point strings.
                                POLYLINE_FENCE_TYPE -> area?.replace("LINESTRING", "")?.replace("(", "")?.replace(")", "")?.trim()?.split(",")
                                else -> emptyList()
                            }
                            geoFence.arrListLatLong = points?.toMutableList()
                            geoFence.area = traccarGeoFence.area
                            filteredList.add(geoFence)
                        }
                    }
                }
            }
        }
        navigator?.onGeoFenceData(filteredList)
    }

    fun getVehicleList(orgID: Int?) {
        requestType = TYPE_GET_VEHICLE_LIST
        webService = ApiClient.getApiClient(application, "data-server.example")
        val params = HashMap<String, Any>()
        params["orgId"] = orgID as Int
        params["userId"] = sessionModel.user_id!!
        params["pageNo"] = 0
        params["pageSize"] = 0
        // Has its own callback, so it does not go through requestType; failures are reported
        // as errors.
        webService.wsGetVehicleNumberList(params).enqueue(object : Callback<ServiceResponse<VehicleModel>> {
            override fun onFailure(call: Call<ServiceResponse<VehicleModel>>, t: Throwable) {
                navigator?.onError(t.message)
            }

            override fun onResponse(call: Call<ServiceResponse<VehicleModel>>, response: Response<ServiceResponse<VehicleModel>>) {
                // The service status in the body decides the outcome, not the HTTP code. A null
                // body gives a null status, which falls through to the generic error.
                val statusCode = response.body()?.statusCode
                if (statusCode == 200) {
                    val vehicleModel = response.body()?.resultData
                    navigator?.getVehicleNames(vehicleModel?.vehicleNameList)
                }
                else if (statusCode == 500)
                {
                    navigator?.onTokenExpired(response.body()?.statusDescription)
                }
                else
                {
                    navigator?.onError(application.getString(R.string.something_went_wrong))
                }
            }

        })
    }

    fun getVehiclesByStatus(orgID: Int?, vehicleStatus: String?, vehicleId: Int?) {
        requestType = TYPE_GET_VEHICLE_LIST
        webService = ApiClient.getApiClient(application, "data-server.example")
        val params = HashMap<String, Any>()
        // A null orgID falls back to the session org. A null vehicleId is sent as 0.
        params["childId"] = orgID ?: sessionModel.orgId as Int
        params["roleId"] = sessionModel.role
        params["pageNo"] = 0
        params["pageSize"] = 0
        // A null status turns into the text "null" through toString().
        params["status"] = vehicleStatus?.lowercase(Locale.ROOT).toString()
        params["vehicleId"] = vehicleId ?: 0
        webService.wsGetVehicleListPaging(params).enqueue(callbackFor(TYPE_GET_VEHICLE_LIST))
    }

    /**
     * Wraps the class callback so that requestType is set to this request's type just before the
     * shared onResponse runs. Another request started in the meantime cannot change how this reply
     * is read.
     */
    private fun callbackFor(type: Int): Callback<ServiceResponseList<VehicleModel>> =
        object : Callback<ServiceResponseList<VehicleModel>> {
            override fun onFailure(call: Call<ServiceResponseList<VehicleModel>>, t: Throwable) {
                this@LiveTrackingViewModel.onFailure(call, t)
            }

            override fun onResponse(call: Call<ServiceResponseList<VehicleModel>>, response: Response<ServiceResponseList<VehicleModel>>) {
                requestType = type
                this@LiveTrackingViewModel.onResponse(call, response)
            }
        }

    override fun onFailure(call: Call<ServiceResponseList<VehicleModel>>, t: Throwable) {
        AppLog.error("Session api error:",t.message.toString())
        navigator?.onError(t.message)
    }

    override fun onResponse(call: Call<ServiceResponseList<VehicleModel>>, response: Response<ServiceResponseList<VehicleModel>>) {
        // Only HTTP 200 reaches the requestType branches. A 401 reports an expired session, and
        // any other code reports nothing.
        if (response.isSuccessful && response.code() == 200) {
            if (requestType == TYPE_GET_VEHICLE_LIST)
            {
                val statusCode = response.body()?.statusCode
                if (statusCode == 200) {
                    val vehicleModel = response.body()?.resultData

                    // Both a null and an empty list count as no record found.
                    if (vehicleModel.isNullOrEmpty()) {
                        navigator?.onError(application.getString(R.string.no_record_found))
                    } else {
                        navigator?.onVehicleListData(vehicleModel)
                    }
                } else {
                    navigator?.onError(response.body()?.statusDescription)

                }

            }
            else if (requestType == TYPE_SESSION_CREATED)
            {
                navigator?.onSessionCreated()
            }

        } else if (response.code() == 401) {
            navigator?.onTokenExpired(application.getString(R.string.msg_session_expired))

        }
    }

    fun getWebSocketSession(deviceId: Any, userName: String? = null, password: String? = null) {
        requestType = TYPE_SESSION_CREATED
        val checkWebSocketSession = SessionModel
        webService = ApiClient.getApiClient(application, "auth-server.example")
        val map = HashMap<String, Any>()
        // Credentials passed in win when they are not empty; otherwise the values stored in
        // SessionModel are used.
        val uname = if (!userName.isNullOrEmpty()) userName else checkWebSocketSession.webSocketUsername
        val password =  if (!password.isNullOrEmpty()) password else checkWebSocketSession.webSocketPassword
        map["email"] = uname
        map["password"] = password
        map["deviceId"] = deviceId

        webService.wsCreateTrackerSession(map).enqueue(callbackFor(TYPE_SESSION_CREATED))
    }


    fun wsSaveBreakdown(map: HashMap<String, Any>) {
        // The repository takes nullable values, so the map is cast to that type. The result is
        // observed but not used.
        val livedata = attendanceScheduleRepository.callSaveBreakdown(map as HashMap<String, Any?>)
        livedata.observeForever {
        }
    }

    fun wsSaveDriverStartEndTripDate(paramBody: HashMap<String, Any>) {
        val livedata = TripRepository(application).callSaveDriverStartEndTripDate(paramBody as HashMap<String, Any?>)
        livedata.observeForever { result ->
        }
    }

    companion object {
        /**
         * These values tell the shared onResponse which kind of reply it is reading.
         */
        private const val TYPE_SESSION_CREATED = 1
        private const val TYPE_GET_VEHICLE_LIST = 0
    }
}
