/*
 * Replays a vehicle's recorded positions on a Google Map as a marker that glides from point to
 * point and leaves a red line behind it. onCreate reads the time range, vehicle id and speed label
 * from the intent and picks the step delay. onMapReady asks the view model for the positions, and
 * onVehicleListData places the marker on the first one and starts playback. From there
 * scheduleNextPlaybackStep and movingMarker call each other through one Handler, sharing int_check
 * (the next index), oldLatLng (the segment start) and marker, until the list runs out. Clearing
 * the Handler on back and on destroy stops any step still pending.
 */
package com.mivora.msbtrack.ui.historytracking.map

import android.Manifest
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.HistoryBusPositionModel
import com.mivora.msbtrack.network.model.HistoryTrakingMapModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport.DailyTravelReportActivity
import com.mivora.msbtrack.ui.navigation.DoubleArrayEvaluator
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import okhttp3.OkHttpClient
import okhttp3.WebSocket

import org.jetbrains.anko.alert
import unnamed.LocationPermissionDialogHandler

/**
 * Registers itself as the view model's navigator in onCreate; the History_map_trackView overrides
 * below are the callbacks it implements.
 */
class HistoryMapNormalActivity : BaseActivity<History_track_map_ViewModel>(), History_map_trackView,
    View.OnClickListener, OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    var liveTrackingViewModel: History_track_map_ViewModel? = null

    @BindView(R.id.floating_map_normal)
    lateinit var floating_map_normal: FloatingActionButton
    @BindView(R.id.floating_map_satellite)
    lateinit var floating_map_satellite: FloatingActionButton
    @BindView(R.id.floating_action_menu)
    lateinit var floating_action_menu: FloatingActionButton
    @BindView(R.id.layersLayout)
    lateinit var layersLayout: ConstraintLayout
    @BindView(R.id.tripSummaryOption)
    lateinit var tripSummaryOption: AppCompatImageView
    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView
    @BindView(R.id.cardview_lay_marker)
    lateinit var cardview_lay_marker: CardView
    @BindView(R.id.tv_bus_time)
    lateinit var tv_bus_time: TextView
    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView
    @BindView(R.id.txt_speed)
    lateinit var txt_speed: TextView

    private var progressDialog: Dialog? = null
    private var dailyTravelModel: DailyTravelModel? = null

    var arrListVehicle = ArrayList<HistoryBusPositionModel>()
    var str_fromtime = "null"
    var str_totime = "null"
    var distance = ""
    var str_Speed = "null"
    var str_V_ID = "null"
    /**
     * Milliseconds from the start of a marker animation until its segment is drawn and the next
     * step is queued. onCreate sets 8000, 5000 or 4000 from the speed label and leaves 5000
     * otherwise.
     */
    var delay: Int = 5000
    /**
     * Created with the activity on the main thread, so every posted playback step runs on the UI
     * thread; onBackPressed and onDestroy clear it.
     */
    var handler = Handler()
    val markers = ArrayList<Marker>()
    internal lateinit var mLastLocation: Location
    internal var map: GoogleMap? = null
    /**
     * Index of the next position to play; starts at 1 because position 0 is where
     * onVehicleListData places the marker.
     */
    var int_check = 1
    internal var mGoogleApiClient: GoogleApiClient? = null
    internal var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * One options object shared by all positions; onVehicleListData rewrites it on every pass and
     * builds the marker from it once.
     */
    val markerOption = MarkerOptions()
    var str_speed_info = ""
    var str_time_info = ""
    // unnamed.HistoryMapTask's and MarkerAnimationListener2's names for the playback state, and
    // the index of the marker moved (markers holds the one playback marker).
    var intCheck by this::int_check
    val vehicles get() = arrListVehicle
    val markerOptions get() = markerOption
    var speedInfo by this::str_speed_info
    var timeInfo by this::str_time_info
    var markerIndex = 0
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Start of the next segment: the first position after onVehicleListData, then each segment's
     * end once it is drawn. Reading it before the data arrives throws.
     */
    lateinit var oldLatLng: LatLng

    /**
     * The single playback marker, added at position 0 and then moved by the animator.
     */
    lateinit var marker: Marker

    var webSocket: WebSocket? = null
    var client: OkHttpClient? = null
    internal var mCurrLocationMarker: Marker? = null
    internal var mLocationCallback: LocationCallback? = null
    internal lateinit var mLocationRequest: LocationRequest

    override fun getViewModel(): History_track_map_ViewModel {
        // Throws if called before onCreate has created the view model.
        return liveTrackingViewModel!!
    }

    override fun NoDataAvailable() {
        // Hands the progress dialog to Utils.visibility when the request returns no data.
        Utils.visibility(progressDialog)
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return onOptionsItemSelected(item!!)
    }

    @Synchronized
    fun buildGoogleApiClient() {
        // connect() returns at once; success arrives in onConnected and failure in
        // onConnectionFailed on this activity.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient!!.connect()
    }

    fun openSettingsMenu() {
        CommonMethods().openSettingsMenu(this)
    }

    /**
     * Waits one second, then animates from oldLatLng to the position at int_check and advances the
     * index. With three positions the marker moves to index 1, then to index 2, and at int_check 3
     * nothing is posted, so playback ends. A missing latitude or longitude becomes 0.0.
     */
    private fun scheduleNextPlaybackStep() {
        handler.postDelayed({
            // Move on to the next recorded position, if there is one
            if (int_check < arrListVehicle.size) {
                val next = arrListVehicle[int_check]
                int_check++
                movingMarker(
                    oldLatLng,
                    LatLng(next.latitude?.toDouble() ?: 0.0, next.longitude?.toDouble() ?: 0.0)
                )
            }
        }, 1000)
    }

    fun moveCameraToMarker() {
        if (marker != null) {
            // Pans only when the marker has left the visible region, so the camera stays still
            // while the marker moves within view.
            if (!this.map!!.projection.visibleRegion.latLngBounds.contains(this.marker.position)) {
                this.map!!.animateCamera(CameraUpdateFactory.newLatLng(this.marker.position))
            }
        }
    }

    fun movingMarker(lastLocation: LatLng, newLocation: LatLng) {
        // The animator blends the two lat/lng pairs, and the decelerate interpolator slows the
        // marker near the end. Each step lasts delay plus the one-second wait in
        // scheduleNextPlaybackStep: 9 s on slow, 6 s on normal and 5 s on fast, against a fixed
        // 5-second animation.
        val valueAnimator = ValueAnimator.ofObject(
            DoubleArrayEvaluator(),
            doubleArrayOf(lastLocation.latitude, lastLocation.longitude),
            doubleArrayOf(newLocation.latitude, newLocation.longitude)
        )
        valueAnimator.duration = 5000
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as DoubleArray
            // Runs on every animation frame and moves the marker to the blended pair.
            marker.position = LatLng(value[0], value[1])
        }
        try {
            runOnUiThread {
                // The start and the camera check go to the same handler in this order, so the
                // check runs just after the animation begins, near the segment's start.
                handler.post(object : Runnable {
                    override fun run() {
                        valueAnimator.start()
                    }
                })
                handler.post(object : Runnable {
                    override fun run() {
                        moveCameraToMarker()
                    }
                })
                // Draw the travelled segment once the animation step is over
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        cardview_lay_marker.visibility = View.GONE
                        map!!.addPolyline(
                            PolylineOptions()
                                .add(lastLocation, newLocation)
                                .geodesic(true)
                                .width(3f)
                                .color(Color.RED)
                        )
                        // Setting oldLatLng before scheduling makes the next segment begin where
                        // this one ended, so the red line stays continuous.
                        oldLatLng = newLocation
                        scheduleNextPlaybackStep()
                    }
                }, delay.toLong())
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dropping pending callbacks stops playback steps that would otherwise still run against
        // the map after the screen closes.
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    override fun onDestroy() {
        // Runs before super so no queued step touches views during teardown; the client is null
        // when it was never built because fine location was not granted.
        handler.removeCallbacksAndMessages(null)
        mGoogleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        if (v == floating_map_satellite) {
            // The satellite button selects the hybrid type, imagery with labels; both type buttons
            // also close the layers panel.
            map?.mapType = GoogleMap.MAP_TYPE_HYBRID
            layersLayout.visibility = View.GONE
        } else if (v == floating_map_normal) {
            map?.mapType = GoogleMap.MAP_TYPE_NORMAL
            layersLayout.visibility = View.GONE
        } else if (v == floating_action_menu) {
            // The menu button toggles the layers panel between shown and hidden.
            layersLayout.visibility =
                if (layersLayout.visibility == View.GONE) View.VISIBLE else View.GONE
        } else if (v == tripSummaryOption) {
            // The vehicle extras are null when onVehicleStatus found no model for this vehicle;
            // the time strings pass through Utils.convertDateTime before they go out.
            val intent = Intent(this, DailyTravelReportActivity::class.java)
            intent.putExtra("deviceId", dailyTravelModel?.deviceID)
            intent.putExtra("vehicleName", dailyTravelModel?.vehicalName)
            intent.putExtra("vehicle_icon", dailyTravelModel?.icon)
            intent.putExtra("vehicle_ID", dailyTravelModel?.VEHICLE_ID)

            val fromDate = Utils.convertDateTime(str_fromtime)
            val toDate = Utils.convertDateTime(str_totime)
            intent.putExtra("FromDate", fromDate)
            intent.putExtra("ToDate", toDate)
            startActivity(intent)
        }
    }


    override fun onConnected(p0: Bundle?) {
        // Builds a one-second, balanced-power request that is only stored here; the fused client
        // is fetched only when fine location is granted.
        mLocationRequest = LocationRequest()
        mLocationRequest.interval = 1000
        mLocationRequest.fastestInterval = 1000
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        }
    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_map_tracking)
        ButterKnife.bind(this)
        liveTrackingViewModel = ViewModelProvider(this).get(History_track_map_ViewModel::class.java)
        liveTrackingViewModel?.navigator = this

        // The other three extras are required. A missing one throws here; totime is left out when
        // no to-date was picked.
        str_fromtime = intent.getStringExtra("fromtime")!!
        str_totime = intent.getStringExtra("totime") ?: ""
        str_V_ID = intent.getStringExtra("vehicle_ID")!!
        str_Speed = intent.getStringExtra("speed")!!
        if (intent.getBooleanExtra("fromReport", false))
            tripSummaryOption.visibility = View.GONE
        val txt_title = findViewById<TextView>(R.id.txt_title)
        // The label is compared with the localized strings, so the extra must carry the same text
        // as those resources. An unmatched label keeps delay at 5000 and leaves the title as laid
        // out.
        if (str_Speed.equals(getString(R.string.lbl_slow))) {
            delay = 8000
            txt_title!!.setText(getString(R.string.menu_history_tracking) + "(" + getString(R.string.lbl_slow) + ")")
        } else if (str_Speed.equals(getString(R.string.lbl_normal))) {
            delay = 5000
            txt_title!!.setText(getString(R.string.menu_history_tracking) + "(" + getString(R.string.lbl_normal) + ")")
        } else if (str_Speed.equals(getString(R.string.lbl_fast))) {
            delay = 4000
            txt_title!!.setText(getString(R.string.menu_history_tracking) + "(" + getString(R.string.lbl_fast) + ")")
        }


        // The dialog shown here is next handed to Utils.visibility, either in NoDataAvailable or
        // in onVehicleListData.
        if (progressDialog == null) {
            progressDialog = Utils.showDialog(this, false)
        }

        progressDialog?.show()


        // getMapAsync calls onMapReady later, which starts the data requests; the cast throws if
        // the layout has no map fragment.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mapLiveTracking) as SupportMapFragment?
        (mapFragment as SupportMapFragment).getMapAsync(this)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        val backImage = findViewById<ImageView>(R.id.img_back)

        floating_action_menu.setOnClickListener(this)
        floating_map_normal.setOnClickListener(this)
        floating_map_satellite.setOnClickListener(this)
        tripSummaryOption.setOnClickListener(this)
        backImage?.setOnClickListener {
            finish()
        }

        allowLocationPermission(this)
    }

    /**
     * Each call adds another green marker at the device position and zooms the camera to 11.
     * Updates are removed only when both the API client and mLocationCallback exist.
     */
    override fun onLocationChanged(location: Location) {
        mLastLocation = location
        val latLng = LatLng(location.latitude, location.longitude)
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title("Current Position")
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        mCurrLocationMarker = map!!.addMarker(markerOptions)
        map!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        map!!.animateCamera(CameraUpdateFactory.zoomTo(11f))
        if (mGoogleApiClient != null) {
            if (mLocationCallback != null) {
                mFusedLocationClient?.removeLocationUpdates(mLocationCallback!!)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        // The camera opens at a fixed point at zoom 12 until onVehicleListData moves it to the
        // first recorded position at zoom 18.
        val cameraUpdate =
            CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), 12f)
        googleMap.moveCamera(cameraUpdate)
        // Without fine location the API client is not built and the my-location layer stays off,
        // but playback still loads.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            buildGoogleApiClient()
            googleMap.isMyLocationEnabled = true
        }


        // A styling failure is only logged, so the data requests below still run.
        try {
            showDarkMap(googleMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The range and vehicle id read in onCreate go into the request; toDate is an empty string
        // when no totime extra was passed.
        val params = HashMap<String, Any>()
        params["fromDate"] = str_fromtime
        params["toDate"] = str_totime
        params["VehicleId"] = str_V_ID

        liveTrackingViewModel?.callGetVehiclesAPI(params)
        liveTrackingViewModel?.callWsGetDevices(5)

        // Tapping empty map closes the info card.
        googleMap.setOnMapClickListener {
            cardview_lay_marker.visibility = View.GONE

        }

        // A tap on the playback marker fills the card with the stored time, converted from UTC to
        // local, and the stored speed. A tap while its info window is open hides the card instead.
        // Returning false keeps the map's default handling, which opens the info window and
        // centres the camera.
        googleMap.setOnMarkerClickListener { mark ->
            when {
                mark.isInfoWindowShown -> {
                    cardview_lay_marker.visibility = View.GONE
                }
                markers.contains(mark) -> {
                    tv_bus_time.text = uTCToLocal(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy hh:mm a",
                        str_time_info
                    )
                    txt_speed.text = str_speed_info + " " + "Km/h"
                    cardview_lay_marker.visibility = View.VISIBLE
                }
                else -> {
                    cardview_lay_marker.visibility = View.GONE
                }
            }

            false
        }

        runOnUiThread {
            cardview_lay_marker.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Shows one alert per denied permission. Each alert's OK button opens the settings menu;
        // either button closes the screen.
        if (requestCode == AppConstants.RUNTIME_PERMISSION_REQ_CODE) {
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    alert(LocationPermissionDialogHandler(this, 2)).show()
                }
            }
        } else {
            // Other request codes go to the base handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onTripHistory(travelReportModel: List<DailyTravelReportModel>) {
        super.onTripHistory(travelReportModel)
        if (!travelReportModel.isEmpty()) {
        }
    }



    /**
     * Only index 0 adds the marker and moves the camera. Every pass overwrites the title, the
     * snippet and the speed and time info, so after the loop they hold the last position's values.
     * The same marker is added to markers once per position, which lets the click listener match
     * it.
     */
    override fun onVehicleListData(vehicleInfo: HistoryTrakingMapModel?) {
        if (vehicleInfo != null) {
            arrListVehicle.clear()
            arrListVehicle = vehicleInfo.positions!!
            vehicle_infowindow_number.text = vehicleInfo.vehicleName
            if (arrListVehicle.isNotEmpty()) {
                for (i in 0 until arrListVehicle.size) {
                    markerOption.anchor(0.63f, 0.5f);
                    markerOption.title(arrListVehicle[i].serverTime)
                    markerOption.snippet(arrListVehicle[i].speed)
                    str_speed_info = arrListVehicle[i].speed
                    str_time_info = arrListVehicle[i].serverTime
                    if (i == ZERO) {

                        markerOption.position(
                            LatLng(
                                arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                                arrListVehicle[i].longitude?.toDouble() ?: 0.0
                            )
                        )
                        val vehicleType = vehicleInfo.vehicleType
                        // The vehicle type picks the icon, and car icons get their own anchor. Any
                        // type not matched, including other casings of the bus names, falls back
                        // to the truck icon.
                        if (vehicleType.equals("School Bus")) {
                            markerOption.icon(drawableToBitmapDescriptor(this, R.drawable.ic_schoolbus_online))
                        } else if (vehicleType.equals("Bus")) {
                            markerOption.icon(drawableToBitmapDescriptor(this, R.drawable.ic_bus_online))
                        } else if (vehicleType.equals("Car") || vehicleType.equals("car")) {
                            markerOption.anchor(0.2f, 0.5f);
                            markerOption.icon(drawableToBitmapDescriptor(this, R.drawable.ic_car_online))
                        } else if (vehicleType.equals("Ambulance") || vehicleType.equals("ambulance")) {
                            markerOption.icon(drawableToBitmapDescriptor(this, R.drawable.ic_ambulance_online))
                        } else {
                            markerOption.icon(drawableToBitmapDescriptor(this, R.drawable.ic_truck_online))
                        }
                        map!!.moveCamera(
                            CameraUpdateFactory.newLatLng(
                                LatLng(
                                    arrListVehicle[0].latitude?.toDouble() ?: 0.0,
                                    arrListVehicle[0].longitude?.toDouble() ?: 0.0
                                )
                            )
                        )
                        map!!.animateCamera(CameraUpdateFactory.zoomTo(18f))

                        oldLatLng = LatLng(
                            arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                            arrListVehicle[i].longitude?.toDouble() ?: 0.0
                        )
                        // The marker is built from the options at this point, so it carries the
                        // first position's title and snippet.
                        marker = map?.addMarker(markerOption)!!
                        marker.isDraggable = false
                    }
                    markers.add(marker)
                }
                // Playback starts one second after the marker appears, through
                // scheduleNextPlaybackStep.
                Utils.visibility(progressDialog)
                runOnUiThread {
                    cardview_lay_marker.visibility = View.GONE
                    scheduleNextPlaybackStep()
                }
            } else {
                Utils.visibility(progressDialog)
            }
        }
    }

    override fun onVehicleStatus(dailyTravelModels: List<DailyTravelModel>) {
        super.onVehicleStatus(dailyTravelModels)
        if (!dailyTravelModels.isEmpty()) {
            // Picks the first model with this vehicle id; no match sets null, while an empty list
            // keeps the previous value.
            dailyTravelModel = dailyTravelModels.firstOrNull { it.VEHICLE_ID == str_V_ID }
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Draws the drawable into an ARGB bitmap at its intrinsic size so it can serve as a marker
         * icon. Returns null when the resource is missing; Bitmap.createBitmap throws for a
         * drawable whose intrinsic size is not positive.
         */
        fun drawableToBitmapDescriptor(context: Context, drawableId: Int): BitmapDescriptor? {
            val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    /**
     * Parses the input in UTC and formats it in the device's zone, for example from yyyy-MM-dd
     * HH:mm:ss to dd MMM yyyy hh:mm a. If parsing fails the input comes back unchanged; either way
     * the result is also written to tv_bus_time.
     */
    fun uTCToLocal(dateFormatInPut: String?, dateFomratOutPut: String?, datesToConvert: String?): String? {

        var dateToReturn = datesToConvert

        val sdf = SimpleDateFormat(dateFormatInPut)
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        var gmt: Date? = null

        val sdfOutPutToSend = SimpleDateFormat(dateFomratOutPut)
        sdfOutPutToSend.timeZone = TimeZone.getDefault()

        try {
            gmt = sdf.parse(datesToConvert)
            dateToReturn = sdfOutPutToSend.format(gmt)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        tv_bus_time.text = dateToReturn
        return dateToReturn
    }


}
