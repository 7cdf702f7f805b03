/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method only creates a Call for one request to a path relative to the Retrofit
 * instance's base URL. Nothing is sent until the caller runs execute() synchronously or enqueue()
 * with a callback. A Call runs once, so a retry needs clone(). Request data goes out as map bodies
 * serialized by the configured converter, as path or query values turned into strings, or as form
 * or multipart bodies, and responses decode into either the generic wrappers or bare models.
 */
package com.mivora.msbtrack.network

import com.mivora.msbtrack.network.database.entities.CityModel
import com.mivora.msbtrack.network.database.entities.CountryModel
import com.mivora.msbtrack.network.database.entities.StateModel
import com.mivora.msbtrack.network.model.APIResponse
import com.mivora.msbtrack.network.model.APIResponseList
import com.mivora.msbtrack.network.model.AccessModel
import com.mivora.msbtrack.network.model.AdminTripListM
import com.mivora.msbtrack.network.model.AlertModel
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.DriverProfileModel
import com.mivora.msbtrack.network.model.FeedBackModel
import com.mivora.msbtrack.network.model.FitnessModel
import com.mivora.msbtrack.network.model.FuelDropDownM
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.GeoFenceStatusModel
import com.mivora.msbtrack.network.model.HistoryFeedBackModel
import com.mivora.msbtrack.network.model.HistoryTrakingMapModel
import com.mivora.msbtrack.network.model.ImageUploadModel
import com.mivora.msbtrack.network.model.InsuranceModel
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.network.model.NoIgnitionVehicleModel
import com.mivora.msbtrack.network.model.PUCModel
import com.mivora.msbtrack.network.model.PermitModel
import com.mivora.msbtrack.network.model.ProfileModel
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.RcBookModel
import com.mivora.msbtrack.network.model.RelayVehiclesM
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.ServiceResponse
import com.mivora.msbtrack.network.model.ServiceResponseList
import com.mivora.msbtrack.network.model.SettingModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.SpeedGovernerModel
import com.mivora.msbtrack.network.model.TravelSummaryModel
import com.mivora.msbtrack.network.model.TripReportModel
import com.mivora.msbtrack.network.model.UserModel
import com.mivora.msbtrack.network.model.VehicleByOrgM
import com.mivora.msbtrack.network.model.VehicleLatLongModel
import com.mivora.msbtrack.network.model.VehicleListModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.driver.AttendanceScheduleModel

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WebService {

    /**
     * The whole map becomes the request body, so its keys are the field names the server reads.
     */
    @POST("api/v1/vehicles/expirylist")
    fun wsExpiredVehicles(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<VehicleModel>>

    @GET("api/v1/settings/getsettings")
    fun wsGetSettings(): Call<ServiceResponse<SettingModel>>

    /**
     * Both ints go into the path through toString(), so wsGetCommandList(12, 1) requests
     * api/v1/vehicles/commandlist/vehicleId/12/isVehicleStart/1.
     */
    @GET("api/v1/vehicles/commandlist/vehicleId/{vehicleId}/isVehicleStart/{isVehicleStart}")
    fun wsGetCommandList(@Path("vehicleId") vehicleID: Int,@Path("isVehicleStart") isVehicleStart: Int): Call<ServiceResponseList<RootModel>>

    /**
     * Takes a MutableMap rather than a HashMap. Both the wrapper and its AccessModel type argument
     * are declared nullable, so callers must handle null at each level.
     */
    @POST("api/v1/msbLite/getPDVehicleDetail")
    fun wsGetVehicleDetails(@Body parameter: MutableMap<String, Any>): Call<APIResponseList<AccessModel?>?>

    @GET("api/v1/geofencing/allfence")
    fun wsGetGeoFence(): Call<ServiceResponseList<GeoFenceModel>>

    @POST("api/v1/vehicles/fencestatusadmin")
    fun wsGetGeoFenceStatus(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<GeoFenceStatusModel>>

    /**
     * Sent form-encoded rather than as a serialized body. Each map entry becomes a key=value pair
     * built from the value's toString(), so an Int 5 is sent as the text 5.
     */
    @FormUrlEncoded
    @POST("api/session")
    fun wsCreateTrackerSession(@FieldMap parameter: HashMap<String, Any>): Call<ServiceResponseList<VehicleModel>>


    /**
     * The response decodes with AttendanceScheduleModel as the wrapper's type argument. Retrofit
     * relies only on this declaration, so changing that model changes how every caller's response
     * is parsed.
     */
    @POST("api/v1/breakdown/breakdown")
    fun wsSaveBreakdown(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<AttendanceScheduleModel>>

    /**
     * Country, state and city come from three separate calls with no parameters, and none of them
     * takes a parent id as input.
     */
    @GET("api/v1/geography/country")
    fun wsGetCountry(): Call<ServiceResponseList<CountryModel>>

    @GET("api/v1/geography/state")
    fun wsGetState(): Call<ServiceResponseList<StateModel>>

    @GET("api/v1/geography/city")
    fun wsGetCity(): Call<ServiceResponseList<CityModel>>

    @POST("api/v1/reports/events")
    fun wsGetEventReport(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<AlertModel>>

    @POST("api/v1/vehicles/trips")
    fun wsGetTrips(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<TripReportModel>>

    /**
     * The type argument is Any, so no model class is applied to the payload and the caller reads
     * it without one.
     */
    @POST("api/v1/login/check")
    fun checkLoginSession(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<Any>>

    /**
     * Path values are percent-encoded. A date string containing a space or a slash is sent
     * escaped, with a slash becoming %2F, instead of adding path segments, so callers must format
     * both dates as the server expects.
     */
    @GET("api/v1/history/vehiclehistory/{vehicleId}/fromDate/{fromDate}/toDate/{toDate}")
    fun wsGetVehicleHistory(@Path("vehicleId") vehicleID: Int,@Path("fromDate") fromDate: String,@Path("toDate") toDate: String) :Call<ServiceResponse<HistoryTrakingMapModel>>

    @POST("api/v1/login")
    fun callLoginWs(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<UserModel>>

    @POST("api/v1/logout")
    fun callLogout(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<Any>>

    @POST("api/v1/vehicles")
    fun wsGetVehicleListPaging(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<VehicleModel>>

    /**
     * Another method, wsGetVehicleNumber, also targets api/v1/vehicles/list. The same endpoint is
     * decoded as VehicleModel or VehicleListModel depending on which method the caller picks.
     */
    @POST("api/v1/vehicles/list")
    fun wsGetVehicleNumberList(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<VehicleModel>>

    /**
     * deviceId is typed Any and Retrofit writes its toString() into the path, so both 42 and "42"
     * produce deviceId/42.
     */
    @GET("api/v1/distance/path/deviceId/{deviceId}")
    fun wsGetVehicleRoute(@Path("deviceId") deviceId: Any):
            Call<ServiceResponseList<VehicleLatLongModel>>

    @POST("api/v1/charts/distance")
    fun wsGetDistance(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<LineChartModel>>

    /**
     * The wrapper itself is declared nullable, so callers must handle a null body as well as a
     * failed call.
     */
    @POST("api/v1/device/travellsummary")
    fun callGetTravelSummaryReport(@Body parameter:
                                   HashMap<String, Any>): Call<ServiceResponseList<TravelSummaryModel>?>
    @POST("api/v1/charts/status")
    fun wsGetChartsStatus(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<VehicleStatusModel>>

    @POST("api/v1/device/dailytripreport")
    fun wsGetDailyTripReport(@Body parameter:
                             HashMap<String, Any>):
            Call<ServiceResponseList<DailyTravelReportModel>>

    /**
     * The int fills the path directly, so vehicleStatus 3 requests
     * api/v1/device/devices/vehicleStatus/3.
     */
    @GET("api/v1/device/devices/vehicleStatus/{vehicleStatus}")
    fun wsGetDevices(@Path("vehicleStatus") vehicleStatus: Int): Call<ServiceResponseList<DailyTravelModel>>

    @GET("api/v1/driver/profile")
    fun wsGetProfile(): Call<ServiceResponse<DriverProfileModel>>

    /**
     * Uses PUT and returns the same wrapper type that wsGetProfile decodes, so the caller can
     * refresh its state from the response.
     */
    @PUT("api/v1/driver/updateprofile")
    fun wsUpdateProfile(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<DriverProfileModel>>

    @POST("api/v1/login/resetpassword")
    fun wsResetPassword(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<Any>>

    @POST("api/v1/forgotpassword/forgotpassword")
    fun wsForgotPassword(@Body parameter: HashMap<String, Any>):
            Call<ServiceResponse<UserModel>>

    /**
     * This verifyOTP declares MsbLiteUserModel non-null, while the one under api/v1/msbLite
     * declares it nullable, so only callers of the second must null-check.
     */
    @POST("api/v1/login/verifyOTP")
    fun wsVerifySMSOTP(@Body parameter: HashMap<String, Any>):
            Call<APIResponse<MsbLiteUserModel>>

    @POST("api/v1/msbLite/verifyOTP")
    fun wsVerifyOTP(@Body parameter: HashMap<String, Any>):
            Call<APIResponse<MsbLiteUserModel?>>

    @POST("api/v1/msbLite/sendOTP")
    fun wsSendOTP(@Body parameter: HashMap<String, Any>):
            Call<APIResponse<MsbLiteUserModel?>>

    /**
     * Like wsGetVehicleDetails, it takes a MutableMap. Both the wrapper and its user model are
     * nullable.
     */
    @POST("api/v1/msbLite/refreshToken")
    fun wsRefreshToken(@Body parameter: MutableMap<String, Any>):
            Call<APIResponse<MsbLiteUserModel?>?>


    @POST("api/v1/vehicles/sharelinks")
    fun wsGetShareLink(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<ShareLinkListModel>>

    @GET("api/v1/organization/profile")
    fun wsGetOrganization(): Call<ServiceResponse<ProfileModel>>


    @POST("api/v1/feedback/addfeedback")
    fun wsAddFeedback(@Body parameter:
                      HashMap<String, Any>): Call<ServiceResponseList<FeedBackModel>>

    @GET("api/v1/feedback/feedback")
    fun wsHistoryFeedback(): Call<ServiceResponseList<HistoryFeedBackModel>>

    /**
     * Same endpoint as wsGetVehicleNumberList, but the response decodes into VehicleListModel.
     */
    @POST("api/v1/vehicles/list")
    fun wsGetVehicleNumber(@Body parameter:
                        HashMap<String, Any>): Call<ServiceResponse<VehicleListModel>>

    @GET("api/v1/records/rcbook")
    fun wsGetRCBook(): Call<ServiceResponseList<RcBookModel>>

    /**
     * The record save calls differ in response type (Any?, RootModel, nullable or not), so each
     * caller reads its result through its own declaration.
     */
    @POST("api/v1/records/savercbook")
    fun wsSaveRCBook(@Body parameter:
                     HashMap<String, Any>): Call<ServiceResponse<Any?>>

    /**
     * Unlike the list-returning record getters, the fitness and PUC getters decode one nullable
     * model inside ServiceResponse.
     */
    @GET("api/v1/records/fitnessrecords")
    fun wsGetFitnessRecordsNew(): Call<ServiceResponse<FitnessModel?>>

    @GET("api/v1/records/pucrecords")
    fun wsGetPUCRecordsNew(): Call<ServiceResponse<PUCModel?>?>

    @GET("api/v1/records/permitrecords")
    fun wsGetPermitRecords(): Call<ServiceResponseList<PermitModel>>

    @POST("api/v1/records/permitrecord")
    fun wsSavePermitRecords(@Body parameter:
                            HashMap<String, Any>): Call<ServiceResponse<Any?>>

    @POST("api/v1/records/savepucrecord")
    fun wsSavePUCRecordsNew(@Body parameter:
                            HashMap<String, Any>): Call<ServiceResponse<RootModel?>?>

    @POST("api/v1/records/savefitnessrecord")
    fun wsSaveFitnessRecordsNew(@Body parameter:
                                HashMap<String, Any>): Call<ServiceResponse<RootModel>>

    @GET("api/v1/records/speedgovernancerecords")
    fun wsGetSpeedGovernanceRecords(): Call<ServiceResponseList<SpeedGovernerModel?>?>

    @POST("api/v1/records/speedgovernancerecord")
    fun wsSaveSpeedGovernanceRecords(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<Any>>

    @GET("api/v1/records/insurancelist")
    fun wsGetInsuranceList(): Call<ServiceResponseList<InsuranceModel>>

    /**
     * PUT counterpart of wsGetSettings. Both the wrapper and its payload may be null.
     */
    @PUT("api/v1/settings/savesettings")
    fun wsSaveSettings(@Body parameter:
                       HashMap<String, Any>): Call<ServiceResponse<Any?>?>


    @POST("api/v1/settings/changepassword")
    fun wsChangePassword(@Body parameter: HashMap<String, Any>): Call<ServiceResponse<Any?>>

    @POST("api/v1/noignitionvehiclelist/list/correlationId/{correlationId}")
    fun wsNoIgnitionVehicleList(@Path("correlationId") correlationId: String): Call<ServiceResponseList<NoIgnitionVehicleModel>>

    /**
     * The three values fill the path in order, so (2, 0, "1") requests
     * roleId/2/childId/0/status/1. The response is RelayVehiclesM itself, not a ServiceResponse
     * wrapper.
     */
    @GET("api/v1/vehicles/vehiclelistwithrelay/roleId/{roleId}/childId/{childId}/status/{status}")
    fun wsGetVehicleListWithRelay(@Path("roleId") roleId: Int,@Path("childId") childId: Int,@Path("status") status: String) :Call<RelayVehiclesM>

    @GET("api/v1/attendance/vehiclesbyorg")
    fun wsVehiclesByOrg(): Call<VehicleByOrgM>

    /**
     * These attendance calls decode straight into RootModel or AdminTripListM, without the
     * ServiceResponse wrappers used above.
     */
    @POST("api/v1/vehicleinout/savevehicleinout")
    fun wsSaveVehicleInOut(@Body parameter: HashMap<String, Any>): Call<RootModel>

     @PUT("api/v1/attendance/drivertripdetail")
    fun wsSaveDriverTripDetail(@Body parameter:HashMap<String, Any>): Call<RootModel>

    /**
     * The date string is percent-encoded into one path segment, as in wsGetVehicleHistory.
     */
    @GET("api/v1/attendance/drivertriplist/date/{date}")
    fun wsDriverTripList(@Path("date") date:String): Call<AdminTripListM>

    @POST("api/v1/attendance/driverstartendtripdate")
    fun wsSaveDriverStartEndTripDate(@Body parameter:HashMap<String, Any>): Call<RootModel>

    /**
     * Only the image travels in the multipart body. VehicleId and type are added to the query
     * string in parameter order, so (7, part, "x") posts to
     * api/v1/records/uploadimagefile?VehicleId=7&type=x. The part has no name in its annotation,
     * so the MultipartBody.Part must carry its own form-data name.
     */
    @Multipart
    @POST("api/v1/records/uploadimagefile")
    fun wsUploadImage(@Query("VehicleId") vehicleId:Int,@Part image:MultipartBody.Part,@Query("type") type:String): Call<ImageUploadModel>

    @POST("api/v1/records/insurance")
    fun wssaveInsurance(@Body parameter:HashMap<String, Any>): Call<ServiceResponse<Any>>

    /**
     * The header value is sent exactly as given, so it must include any scheme prefix the server
     * needs. The path has no api/v1 prefix, and the reply decodes as a bare list rather than a
     * wrapper.
     */
    @GET("api/geofences")
    fun wsGetTraccarGeoFence(@Header("Authorization") authkey: String):
            Call<List<GeoFenceModel>>


    @POST("api/v1/attendance/drivertrip")
    fun wsDriverAttendance(@Body parameter: HashMap<String, Any>): Call<ServiceResponseList<QrCodeModel>>

    /**
     * The Long id fills the path, so tripId 15 sends DELETE api/v1/attendance/drivertrip/15.
     */
    @DELETE("api/v1/attendance/drivertrip/{tripid}")
    fun wsDeleteDriverTrip(@Path("tripid") tripId: Long): Call<RootModel>

    /**
     * Nine values go into the query string and only the two parts go in the body. Floats are
     * written with toString(), so 12.5f becomes 12.5, and text such as the address or remarks is
     * percent-encoded. Each part must carry its own form-data name.
     */
    @Multipart
    @POST("api/v1/attendance/fuellog")
    fun wsSaveFuelLogNew(@Query("fuelTypeId") fuelTypeId: Int, @Query("volumn") volumn: Float, @Query("address") location: String,@Query("latitude") latitude: String, @Query("longitude") longitude: String
        ,@Query("amount") amount: Float, @Query("vehicleId") vehicleId: Int, @Query("remarks") remarks: String,@Query("fuelStation")fuelStation: String, @Part part1: MultipartBody.Part, @Part part2: MultipartBody.Part): Call<ServiceResponse<Any?>>

    /**
     * Both the wrapper and FuelDropDownM are nullable, so callers must check each before reading
     * the dropdown data.
     */
    @GET("api/v1/attendance/fueltype")
    fun wsGetFuelType(): Call<ServiceResponse<FuelDropDownM?>?>
}
