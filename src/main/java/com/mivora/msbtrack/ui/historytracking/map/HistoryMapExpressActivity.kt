/*
 * Displays one vehicle's recorded positions for a chosen time range on a Google map. onCreate
 * reads the time range and vehicle id from the intent, shows a progress dialog and requests the
 * map asynchronously. When the map is ready, onMapReady asks the view model for the positions and
 * the device list. The view model answers through onVehicleListData, which draws a polyline and
 * markers, and through onVehicleStatus, which stores the vehicle record that the trip summary
 * button sends on. Tapping a marker shows its snippet in a card, and tapping the map hides the
 * card.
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
import java.util.HashMap
import java.util.TimeZone
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import org.jetbrains.anko.alert
import unnamed.LocationPermissionDialogHandler2

/**
 * Serves as the map screen, the navigator for History_track_map_ViewModel and the receiver of
 * location and Play services connection callbacks, so all of these callbacks run against the same
 * map and marker fields.
 */
class HistoryMapExpressActivity : BaseActivity<History_track_map_ViewModel>(),
    View.OnClickListener,
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    History_map_trackView,
    LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created and shown in onCreate, then passed to Utils.visibility when the map, the positions
     * or a no-data result arrives.
     */
    private var progressDialog: Dialog? = null
    var liveTrackingViewModel: History_track_map_ViewModel? = null
    /**
     * Throws if read before onCreate assigns liveTrackingViewModel, so the base class must not
     * read it any earlier.
     */
    override val viewModel: History_track_map_ViewModel
        get() = liveTrackingViewModel!!
    private var googleMap: GoogleMap? = null
    @BindView(R.id.layersLayout)
    lateinit var layersLayout: ConstraintLayout
    @BindView(R.id.floating_map_normal)
    lateinit var floating_map_normal: FloatingActionButton
    @BindView(R.id.floating_map_satellite)
    lateinit var floating_map_satellite: FloatingActionButton
    @BindView(R.id.floating_action_menu)
    lateinit var floating_action_menu: FloatingActionButton
    @BindView(R.id.tripSummaryOption)
    lateinit var tripSummaryOption: AppCompatImageView
    @BindView(R.id.txt_speed)
    lateinit var txt_speed: TextView
    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView
    @BindView(R.id.tv_bus_time)
    lateinit var tv_bus_time: TextView
    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView
    @BindView(R.id.cardview_lay_marker)
    lateinit var cardview_lay_marker: CardView

    internal lateinit var mLastLocation: Location
    internal var mCurrLocationMarker: Marker? = null
    internal var mGoogleApiClient: GoogleApiClient? = null
    internal lateinit var mLocationRequest: LocationRequest
    internal var mFusedLocationClient: FusedLocationProviderClient? = null
    internal var mLocationCallback: LocationCallback? = null
    /**
     * Replaced on every onVehicleListData call with that response's positions, in the order the
     * server sent them.
     */
    var arrListVehicle: ArrayList<HistoryBusPositionModel> = ArrayList()
    /**
     * Holds the most recently added history marker and is what movingMarker animates. Reading it
     * before the first point has been drawn throws.
     */
    lateinit var marker: Marker

    var distance: String = ""
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()
    lateinit var newLatLng: LatLng
    lateinit var oldLatLng: LatLng
    var str_Speed: String = "null"
    var str_V_ID: String = "null"
    var str_fromtime: String = "null"
    var str_totime: String = "null"
    private var dailyTravelModel: DailyTravelModel? = null
    /**
     * Gets one entry per position in onVehicleListData. For a point that adds no marker, the entry
     * is the previous marker again, so one marker can appear several times.
     */
    val markers: ArrayList<Marker> = ArrayList()
    var listOfPoints: ArrayList<LatLng> = ArrayList()
    var client: OkHttpClient? = null
    var webSocket: WebSocket? = null

    companion object {
        /**
         * Draws a drawable resource at its intrinsic size onto a new bitmap and wraps it as a
         * marker icon. Returns null when the resource cannot be loaded.
         */
        @JvmStatic
        fun createBitmapDescriptor(context: Context, id: Int): BitmapDescriptor? {
            val vectorDrawable = ContextCompat.getDrawable(context, id)
            if (vectorDrawable != null) {
                vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
                // ARGB_8888 keeps the drawable's transparent areas, so the icon has no background
                // box around it.
                val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                vectorDrawable.draw(canvas)
                val smallMarker = BitmapDescriptorFactory.fromBitmap(bitmap)
                return smallMarker
            }
            return null
        }
    }

    /**
     * Only passes the progress dialog to Utils.visibility, so the map stays at its starting view
     * with nothing drawn.
     */
    override fun NoDataAvailable() {
        Utils.visibility(progressDialog)
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_history_map_tracking)
        ButterKnife.bind(this)
        liveTrackingViewModel = ViewModelProvider(this).get(History_track_map_ViewModel::class.java)
        liveTrackingViewModel?.setNavigator(this)

        // fromtime and vehicle_ID are required, and a missing one throws here; totime is left out
        // when no to-date was picked. onMapReady builds its request from these values.
        str_fromtime = intent.getStringExtra("fromtime")!!
        str_totime = intent.getStringExtra("totime") ?: ""
        str_V_ID = intent.getStringExtra("vehicle_ID")!!

        // The dialog is created once and reused if onCreate runs again on the same instance.
        if (progressDialog == null) {
            progressDialog = Utils.showDialog(this)
        }
        if (progressDialog != null) {
            progressDialog?.show()
        }
        // The cast fails unless the layout holds a SupportMapFragment with this id. getMapAsync
        // later calls onMapReady on the main thread.
        val supportMapFragment = supportFragmentManager.findFragmentById(R.id.mapLiveTracking) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val imgBack = findViewById<ImageView>(R.id.img_back)
        val txtTitle: TextView? = findViewById<TextView>(R.id.txt_title)
        // The title reads as the history tracking label followed by the express label in
        // parentheses.
        txtTitle!!.text =
            getString(R.string.menu_history_tracking).toString() + "(" + getString(R.string.lbl_express) + ")"
        imgBack?.setOnClickListener { onBackPressed() }
        floating_map_normal.setOnClickListener(this)
        floating_map_satellite.setOnClickListener(this)
        floating_action_menu.setOnClickListener(this)
        tripSummaryOption.setOnClickListener(this)
        // Asks for location permission at start. Denials are handled in
        // onRequestPermissionsResult.
        allowLocationPermission(this)
    }

    fun openSettingsMenu() {
        CommonMethods().openSettingsMenu(this)
    }

    /**
     * Connecting leads to onConnected or onConnectionFailed. It is called only from onMapReady,
     * after fine location permission has been checked.
     */
    @Synchronized
    fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(this).addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).addApi(LocationServices.API).build()
        mGoogleApiClient!!.connect()
    }

    override fun onDestroy() {
        // Disconnects before the base teardown so no connection callback arrives on a destroyed
        // screen.
        mGoogleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Fixed starting camera at zoom 14. It is used until onVehicleListData moves the camera to
        // the first recorded position.
        val center = LatLng(23.0268892, 72.5081456)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14.0.toFloat()))
        // A failure to apply the dark style is only logged, so the map still loads with its
        // default style.
        try {
            showDarkMap(googleMap)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The my-location layer throws a SecurityException without this permission, so the client
        // and the layer are set up only when it is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            buildGoogleApiClient()
            googleMap.isMyLocationEnabled = true

        }

        val queryParam1 = HashMap<String, Any>()
        queryParam1["fromDate"] = str_fromtime
        // Holds an empty string when no to-date was passed in the intent.
        queryParam1["toDate"] = str_totime
        queryParam1["VehicleId"] = str_V_ID
        liveTrackingViewModel?.callGetVehiclesAPI(queryParam1);
        // The device list comes back through onVehicleStatus and supplies the record the trip
        // summary button needs.
        liveTrackingViewModel?.callWsGetDevices(5);
        googleMap.setOnMapClickListener(this)
        // Shows the tapped marker's snippet, which onVehicleListData sets to the point's speed, in
        // the info card.
        googleMap.setOnMarkerClickListener { clickedMarker ->
            txt_speed.text = clickedMarker.snippet
            cardview_lay_marker.visibility = View.VISIBLE
            // Returning false keeps the map's default marker tap behaviour, which centres the
            // camera on the marker and opens its title window.
            false
        }
        // onMapReady already runs on the main thread, so this block runs at once.
        runOnUiThread {
            Utils.visibility(progressDialog)
        }

    }

    /**
     * Compares the clicked view with each bound view. Any other view does nothing.
     */
    override fun onClick(v: View?) {
        if (v == floating_map_satellite) {
            // Hybrid shows satellite imagery with road labels. Picking either map type also closes
            // the layers panel.
            googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
            layersLayout.visibility = View.GONE
        } else if (v == floating_map_normal) {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            layersLayout.visibility = View.GONE
        } else if (v == floating_action_menu) {
            layersLayout.visibility =
                if (layersLayout.visibility == View.GONE) View.VISIBLE else View.GONE
        } else if (v == tripSummaryOption) {
            // The extras come from the record matched in onVehicleStatus. When no record matched,
            // the vehicle extras are null. The dates pass through Utils.convertDateTime before
            // they are sent.
            val intent = Intent(this, DailyTravelReportActivity::class.java)
            intent.putExtra("deviceId", dailyTravelModel?.deviceID)
            intent.putExtra("vehicleName", dailyTravelModel?.vehicalName)
            intent.putExtra("vehicle_icon", dailyTravelModel?.icon)
            intent.putExtra("vehicle_ID", dailyTravelModel?.VEHICLE_ID)
            intent.putExtra("FromDate", Utils.convertDateTime(str_fromtime))
            intent.putExtra("ToDate", Utils.convertDateTime(str_totime))
            startActivity(intent)
        }

    }


    /**
     * Each call adds a new green marker at the device's position and zooms the camera to level 18
     * on it.
     */
    override fun onLocationChanged(location: Location) {
        mLastLocation = location
        val latLng = LatLng(location.latitude, location.longitude)
        // Place current location marker
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title("Current Position")
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        mCurrLocationMarker = googleMap!!.addMarker(markerOptions)

        //move map camera
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap!!.animateCamera(CameraUpdateFactory.zoomTo(18f))
        // stop location updates
        if (mGoogleApiClient != null) {
            // Removal needs both the API client and the callback from onConnected. Otherwise this
            // step is skipped.
            mLocationCallback?.let { callback ->
                mFusedLocationClient?.removeLocationUpdates(callback)
            }
        }
    }

    /**
     * method which controls whenever map was clicked.
     */
    override fun onMapClick(latLng: LatLng) {
        cardview_lay_marker.visibility = View.GONE
    }

    /**
     * Called once buildGoogleApiClient's connection succeeds.
     */
    override fun onConnected(p0: Bundle?) {
        mLocationRequest = LocationRequest()
        // Sets a one-second interval and fastest interval at balanced-power accuracy.
        mLocationRequest.interval = 1000
        mLocationRequest.fastestInterval = 1000
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // Sets the callback that onLocationChanged later passes to removeLocationUpdates.
            mLocationCallback = object : LocationCallback() {}
        }
    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    /**
     * For the AppConstants.RUNTIME_PERMISSION_REQ_CODE request, each denied permission raises its
     * own alert. Its OK button opens the settings menu; either button closes the screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            AppConstants.RUNTIME_PERMISSION_REQ_CODE -> {
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        alert(LocationPermissionDialogHandler2(this, 2)).show()
                    }
                }

            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        }
    }

    /**
     * Throws if vehicleInfo is null. An empty position list closes the screen with the no-record
     * message.
     */
    override fun onVehicleListData(vehicleInfo: HistoryTrakingMapModel?) {
        Utils.visibility(progressDialog)
        // The cast throws unless the model's positions list is an ArrayList.
        arrListVehicle = vehicleInfo!!.positions as ArrayList<HistoryBusPositionModel>
        // A single options object is reused for every marker. Title, snippet and position are set
        // again each pass, but an anchor, rotation or flat flag set once stays on all later
        // markers.
        val markerOptions = MarkerOptions()
        vehicle_infowindow_number.text = vehicleInfo.vehicleName
        if (!arrListVehicle.isEmpty()) {
            val polylineOptions = PolylineOptions()
            polylineOptions.width(9f)
            polylineOptions.color(Color.CYAN)
            // Every point goes into the polyline. Markers are added only for the first point and
            // for some points where motion is false. Points in motion only extend the line.
            for (i in 0 until arrListVehicle.size) {
                markerOptions.title(
                    arrListVehicle.get(i).serverTime
                )
                markerOptions.snippet(
                    arrListVehicle.get(i).speed
                )

                // A missing latitude or longitude becomes 0.0, so such a point is plotted at zero
                // on that axis.
                newLatLng = LatLng(
                    if (arrListVehicle.get(i).latitude != null) arrListVehicle.get(i).latitude!!.toDouble() else 0.0,
                    if (arrListVehicle.get(i).longitude != null) arrListVehicle.get(i).longitude!!.toDouble() else 0.0
                )
                polylineOptions.add(newLatLng)
                // The first point gets the vehicle icon, the camera and oldLatLng.
                if (i == 0) {
                    markerOptions.position(LatLng(
                        if (arrListVehicle.get(i).latitude != null) arrListVehicle.get(i).latitude!!.toDouble() else 0.0,
                        if (arrListVehicle.get(i).longitude != null) arrListVehicle.get(i).longitude!!.toDouble() else 0.0
                    ))
                    // School Bus and Bus must match exactly. Car and Ambulance accept only these
                    // capitalised or all-lowercase spellings.
                    if (vehicleInfo.vehicleType.equals("School Bus")) {
                        markerOptions.icon(
                            createBitmapDescriptor(
                                this,
                                R.drawable.ic_schoolbus_online
                            )
                        )
                    } else if (vehicleInfo.vehicleType.equals("Bus")) {
                        markerOptions.icon(
                            createBitmapDescriptor(
                                this,
                                R.drawable.ic_bus_online
                            )
                        )
                    } else if (vehicleInfo.vehicleType.equals("Car")
                        || vehicleInfo.vehicleType.equals("car")
                    ) {
                        // Anchors the car icon at 20% of its width and half its height, so this
                        // point sits on the recorded position.
                        markerOptions.anchor(.2f, 0.5f)
                        markerOptions.icon(
                            createBitmapDescriptor(
                                this,
                                R.drawable.ic_car_online
                            )
                        )
                    } else if (vehicleInfo.vehicleType.equals("Ambulance") || vehicleInfo.vehicleType.equals(
                            "ambulance"
                        )
                    ) {
                        markerOptions.icon(
                            createBitmapDescriptor(
                                this,
                                R.drawable.ic_ambulance_online
                            )
                        )
                    } else {
                        // Matches bike in any letter case. Every other vehicle type gets the truck
                        // icon.
                        if(vehicleInfo.vehicleType.equals("bike",true)){
                            markerOptions.icon(
                                createBitmapDescriptor(
                                    this,
                                    R.drawable.ic_bike_online
                                )
                            )
                        }else{
                            markerOptions.icon(
                                createBitmapDescriptor(
                                    this,
                                    R.drawable.ic_truck_online
                                )
                            )
                        }
                    }
                    // Centres on the first position, then zooms to 18.
                    googleMap!!.moveCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                if (arrListVehicle.get(0).latitude != null) arrListVehicle.get(
                                    0
                                ).latitude!!.toDouble() else 0.0,
                                if (arrListVehicle.get(0).longitude != null) arrListVehicle.get(
                                    0
                                ).longitude!!.toDouble() else 0.0
                            )
                        )
                    )
                    googleMap!!.animateCamera(CameraUpdateFactory.zoomTo(18f))

                    oldLatLng = LatLng(
                        if (arrListVehicle.get(i).latitude != null) arrListVehicle.get(i).latitude!!.toDouble() else 0.0,
                        if (arrListVehicle.get(i).longitude != null) arrListVehicle.get(i).longitude!!.toDouble() else 0.0
                    )

                    marker = googleMap?.addMarker(markerOptions)!!
                    marker?.setDraggable(false)
                } else if (!arrListVehicle.get(i).motion) {
                    // Runs for a stopped point. The previous and current positions become Location
                    // objects so a bearing can be computed between them.
                    var startPoint = Location("service Provider")
                    startPoint.latitude =
                        arrListVehicle.get(i - 1).latitude?.toDouble() ?: 0.0
                    startPoint.longitude =
                        arrListVehicle.get(i - 1).longitude?.toDouble() ?: 0.0
                    var endPoint = Location("service Provider")
                    endPoint.latitude =
                        arrListVehicle.get(i).latitude?.toDouble() ?: 0.0
                    endPoint.longitude =
                        arrListVehicle.get(i).longitude?.toDouble() ?: 0.0
                    // Bearing in degrees from the previous point to this one. The overspeed marker
                    // is rotated by it.
                    val bearingFrom_A_To_B = startPoint.bearingTo(endPoint);
                    var speed = arrListVehicle.get(i).speed.toDouble()
                    // Speed and speed limit come in as strings and throw if they are not numeric.
                    // The limit gets 2 added and is rounded: a limit of 40 gives 42, so a speed of
                    // 42 reaches it and 41.9 does not.
                    val speedLimit = (arrListVehicle.get(i).speedLimit.toDouble() + 2).roundToInt()
                    // When the two Locations compare equal, a marker is added only if the point is
                    // at or over the raised limit. Otherwise the next branch runs.
                    if (startPoint.equals(endPoint)) {
                        if (speed >= speedLimit) {
                            markerOptions.position(LatLng(
                                if (arrListVehicle.get(i).latitude != null) arrListVehicle.get(i).latitude!!.toDouble() else 0.0,
                                if (arrListVehicle.get(i).longitude != null) arrListVehicle.get(i).longitude!!.toDouble() else 0.0
                            ))
                            markerOptions.icon(
                                createBitmapDescriptor(
                                    this,
                                    R.drawable.ic_map_direction_overspeed
                                )
                            )
                            // Flat with a centred anchor, so the arrow turns with the map and
                            // pivots on the point.
                            markerOptions.rotation(bearingFrom_A_To_B.toFloat()).anchor(0.5f, 0.5f)
                                .flat(true)
                            marker = googleMap?.addMarker(markerOptions)!!
                            marker?.setDraggable(false)
                        }
                    } else if (java.lang.Boolean.valueOf(arrListVehicle.get(i).motion).equals(false)) {
                        // This branch sits inside the not-in-motion case, so its test holds
                        // whenever the first one does not. It marks the point with the signal
                        // icon.
                        markerOptions.position(LatLng(
                            if (arrListVehicle.get(i).latitude != null) arrListVehicle.get(i).latitude!!.toDouble() else 0.0,
                            if (arrListVehicle.get(i).longitude != null) arrListVehicle.get(i).longitude!!.toDouble() else 0.0
                        ))
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.ic_signal)
                        )
                        marker = googleMap?.addMarker(markerOptions)!!
                        marker?.setDraggable(false)

                        newLatLng = LatLng(
                            if (arrListVehicle.get(i).latitude != null) arrListVehicle.get(i).latitude!!.toDouble() else 0.0,
                            if (arrListVehicle.get(i).longitude != null) arrListVehicle.get(i).longitude!!.toDouble() else 0.0
                        )
                    }
                }
                // Stores the current marker for every point, including points that added none.
                if (markers != null) {
                    markers.add(marker!!)
                }
            }
            googleMap!!.addPolyline(polylineOptions)
        } else {
            // The polyline is added only after every point is in it.
            onErrorClose(getString(R.string.no_record_found))
        }
    }

    /**
     * Keeps the model whose VEHICLE_ID equals the intent's vehicle id, or null if none matches. An
     * empty list leaves the previous value in place.
     */
    override fun onVehicleStatus(dailyTravelModels: List<DailyTravelModel>) {
        super.onVehicleStatus(dailyTravelModels)
        if (dailyTravelModels.isNotEmpty()) {
            // tripSummaryOption reads deviceID, vehicalName, icon and VEHICLE_ID from this model.
            dailyTravelModel = dailyTravelModels.find { it.VEHICLE_ID == str_V_ID }
        }
    }

    /**
     * Slides the marker field from lastLocation to newLocation. Both coordinates are interpolated
     * together as one two-element array.
     */
    fun movingMarker(lastLocation: LatLng, newLocation: LatLng) {
        val animator = ValueAnimator.ofObject(
            DoubleArrayEvaluator(),
            doubleArrayOf(lastLocation.latitude, lastLocation.longitude),
            doubleArrayOf(newLocation.latitude, newLocation.longitude)
        )
        // The slide takes five seconds and slows towards the end.
        animator.duration = 5000L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            // Moves the marker along the interpolated [latitude, longitude] pair
            val position = animation.animatedValue as DoubleArray
            marker.position = LatLng(position[0], position[1])
        }
        // ValueAnimator needs a thread with a Looper, so it is started on the main thread, where
        // the listener also sets the marker position.
        runOnUiThread { animator.start() }
    }

    /**
     * Reads a time string in UTC with the input pattern and formats it in the device's time zone
     * with the output pattern. With pattern HH:mm, UTC 08:00 shows as 10:00 on a device two hours
     * ahead.
     */
    fun uTCToLocal(dateFormatInPut: String?, dateFomratOutPut: String?, datesToConvertInput: String?):String? {

        var datesToConvert = datesToConvertInput

        // SimpleDateFormat is not thread-safe, so new instances are made on each call.
        val dateFormatInput = SimpleDateFormat(dateFormatInPut)
        dateFormatInput.timeZone = TimeZone.getTimeZone("UTC")

        val dateFormatOutput = SimpleDateFormat(dateFomratOutPut)
        dateFormatOutput.timeZone = TimeZone.getDefault()

        // If parsing fails, the original string is kept and shown as it is.
        try {
            val gpsUTCDate = dateFormatInput.parse(datesToConvert)
            datesToConvert = dateFormatOutput.format(gpsUTCDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Besides returning the text, this also writes it to the bus time view, so the method must
        // run on the main thread.
        tv_bus_time.text = datesToConvert
        return datesToConvert
    }

    /**
     * Defers to the base class only. Trip history rows are not drawn on this map.
     */
    override fun onTripHistory(list: List<DailyTravelReportModel>) {
        super.onTripHistory(list)
    }

}
