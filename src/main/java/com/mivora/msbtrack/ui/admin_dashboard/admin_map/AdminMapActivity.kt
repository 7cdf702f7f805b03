/*
 * Shows an admin's vehicles of one status on a Google map and moves the running ones from live
 * socket updates. onCreate binds the views and asks for location permission. A granted
 * RUNTIME_PERMISSION_REQ_CODE result creates the view model, reads the "position" extra into
 * str_pos, wires the buttons and requests the map. onMapReady centres the camera and calls
 * loadVehicles, whose list arrives in onVehicleListData. That method draws markers, fills markers,
 * arrListVehicle_running and polylineOptions, and asks for a socket session. In running mode,
 * onWebSocketData then updates each known vehicle and animates its marker, while a marker tap
 * stores the vehicle's index in int_open for the floating menu's actions.
 */
package com.mivora.msbtrack.ui.admin_dashboard.admin_map

import android.Manifest
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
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
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.maps.android.ui.IconGenerator
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.CommonWebSocketListener
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleLatLongModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehiclePositionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.DoubleArrayEvaluator
import com.mivora.msbtrack.ui.navigation.LiveTrackingView
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingViewModel
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import org.jetbrains.anko.alert
import org.jetbrains.anko.locationManager
import org.jetbrains.anko.okButton
import org.jetbrains.anko.toast
import org.jetbrains.anko.yesButton
import unnamed.AdminMapDialogLambda

/**
 * Serves as the LiveTrackingView navigator of LiveTrackingViewModel, so the view model's results
 * come back through the overrides below. The activity is also its own click, map-click,
 * camera-callback and Play Services connection listener. Its fields, declared further down, are
 * the state shared between these callbacks.
 */
open class AdminMapActivity : BaseActivity<LiveTrackingViewModel>(), LiveTrackingView, View.OnClickListener,
    OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMapClickListener,
    GoogleMap.CancelableCallback {

    /**
     * The `!!` throws until liveTrackingViewModel is assigned, and that happens only in
     * onRequestPermissionsResult after a granted entry. Any use of viewModel before that point
     * fails with a NullPointerException.
     */
    override val viewModel: LiveTrackingViewModel
        get() = liveTrackingViewModel!!

    /**
     * Runs after the GoogleApiClient made in buildGoogleApiClient connects. It prepares a
     * one-second, balanced-power request. When fine location is granted, it also creates the fused
     * client and an empty callback, and onLocationChanged requires both of these before it removes
     * updates.
     */
    override fun onConnected(p0: Bundle?) {
        mLocationRequest = LocationRequest()
        mLocationRequest.interval = 1000
        mLocationRequest.fastestInterval = 1000
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            mLocationCallback = object : LocationCallback() {}
        }
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    /**
     * CancelableCallback hooks for the single-vehicle animateCamera call in onVehicleListData;
     * nothing follows when that animation ends or is cancelled.
     */
    override fun onFinish() {
    }

    override fun onCancel() {
    }

    /**
     * Synchronized on the activity instance. connect() returns at once, and the outcome arrives
     * later in onConnected or onConnectionFailed.
     */
    @Synchronized
    fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient!!.connect()
    }

    /**
     * Each call adds a new "Current Position" marker and points mCurrLocationMarker at it. It then
     * moves the camera there and animates to zoomLevel 16. Updates are removed only when the API
     * client, the callback and the fused client all exist.
     */
    override fun onLocationChanged(location: Location) {
        mLastLocation = location

        val latLng = LatLng(location.latitude, location.longitude)
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title("Current Position")
        mCurrLocationMarker = googleMap!!.addMarker(markerOptions)

        googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        googleMap!!.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))

        if (mGoogleApiClient != null && mLocationCallback != null && mFusedLocationClient != null) {
            // Turn off the location updates
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
        }
    }


    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        // The geofence request goes out before the list is checked, so fences are fetched even
        // when no vehicles come back; they are drawn in onGeoFenceData.
        liveTrackingViewModel?.callGeoFenceApis()
        Utils.visibility(progressDialog)
        // A null or empty list closes the screen through onErrorClose with the vehicle-not-found
        // message.
        if (!vehicleList.isNullOrEmpty()) {
            arrListVehicle = vehicleList as ArrayList<VehicleModel>
            if (arrListVehicle.isNotEmpty()) {
                // Keeps only vehicles whose latitude and longitude strings are both non-empty.
                // From here on, every index stored in a marker snippet refers to this filtered
                // list.
                arrListVehicle = arrListVehicle.filter { (it.latitude?.isNotEmpty() == true && it.longitude?.isNotEmpty() == true) } as ArrayList<VehicleModel>
                val vehicleNames = arrayListOf<String?>()
                val builder = LatLngBounds.Builder()
                for (e in arrListVehicle) {
                    // This index is written into both markers' snippets, and infoWindow reads it
                    // back to know which vehicle was tapped.
                    val indexOfElement = arrListVehicle.indexOf(e)
                    vehicleNames.add(
                        e.deviceId
                    )
                    // Rewrites reachTime in place, from the UTC pattern ending in 'Z' to a local
                    // day-month-year, 12-hour display string.
                    e.reachTime = CommonMethods().uTCToLocal(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd-MM-yyyy hh:mm:ss a",
                        e.reachTime
                    ).toString()
                    // The text-label marker is built only while mapSettingsEnabled is set, and
                    // that flag is refreshed in onResume. Its icon is the infowindow_space layout
                    // showing the vehicle number. zIndex 100 draws it above the vehicle marker.
                    // Anchor (0, 0.5) puts the label's left-edge middle on the vehicle position,
                    // so the text sits to its right.
                    val markerOptions = MarkerOptions()
                    if (mapSettingsEnabled) {
                        markerOptions.zIndex(100F)
                        markerOptions.title(e.vehicleNumber)
                        markerOptions.snippet(indexOfElement.toString())
                        val iconGenerator = IconGenerator(this)
                        iconGenerator.setBackground(null)
                        val view =
                            this.layoutInflater.inflate(R.layout.infowindow_space, null, false)
                        view.findViewById<TextView>(R.id.tvInfoWindow).text = e.vehicleNumber
                        iconGenerator.setContentView(view)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                        markerOptions.position(
                            LatLng(
                                e.latitude?.toDouble() ?: 0.0,
                                e.longitude?.toDouble() ?: 0.0,
                            )
                        )
                        markerOptions.flat(true)
                        markerOptions.anchor(0f, 0.5f)
                    }
                    // This is the vehicle marker itself. It carries the same title and index
                    // snippet as the label. The options returned by commonMethods.compareVehicle
                    // are the ones actually added to the map.
                    val markerOptions1 = MarkerOptions()
                    markerOptions1.anchor(0.63F, 0.5F)
                    markerOptions1.title(e.vehicleNumber)
                    markerOptions1.snippet(indexOfElement.toString())
                    val location =
                        LatLng(e.latitude?.toDouble() ?: 0.0, e.longitude?.toDouble() ?: 0.0)
                    markerOptions1.position(
                        location
                    )
                    markerOptions1.flat(true)
                    val markerOptBus = commonMethods.compareVehicle(this, e, markerOptions1)
                    // Every filtered vehicle is added to the bounds before the status check, so
                    // the camera fit covers vehicles that get no marker as well.
                    builder.include(location)
                    // str_pos chooses the filter: "3" online, "0" running, "1" offline, "2"
                    // unknown, and anything else draws every vehicle. Status matching accepts only
                    // the lower-case or capitalised spelling, so with str_pos "0" a status of
                    // "RUNNING" gets no marker. Except in the "3" branch, each drawn vehicle is
                    // also appended to arrListVehicle_running, which onWebSocketData searches by
                    // deviceId.
                    when {
                        (str_pos == "3") -> {
                            if ((e.deviceStatus == "Online" || e.deviceStatus == "online")) { // for online
                                val vehicleMarker = googleMap?.addMarker(markerOptBus)!!
                                vehicleMarker.isDraggable = false
                                markers.add(vehicleMarker)
                                if (mapSettingsEnabled) {
                                    val markerWindow = googleMap?.addMarker(markerOptions)!!
                                    infoMarkers.add(markerWindow)
                                }
                            }
                        }
                        str_pos == "0" -> { // for running
                            if ((e.deviceStatus == "Running" || e.deviceStatus == "running")) {
                                val vehicleMarker = googleMap?.addMarker(markerOptBus)!!
                                vehicleMarker.isDraggable = false
                                markers.add(vehicleMarker)
                                arrListVehicle_running.add(e)
                                if (mapSettingsEnabled) {
                                    val markerWindow = googleMap?.addMarker(markerOptions)!!
                                    infoMarkers.add(markerWindow)
                                }
                            }
                        }
                        str_pos == "1" -> { // for offline
                            if (e.deviceStatus == "offline" || e.deviceStatus == "Offline") {
                                val vehicleMarker = googleMap?.addMarker(markerOptBus)!!
                                vehicleMarker.isDraggable = false
                                markers.add(vehicleMarker)
                                arrListVehicle_running.add(e)
                                if (mapSettingsEnabled) {
                                    val markerWindow = googleMap?.addMarker(markerOptions)!!
                                    infoMarkers.add(markerWindow)
                                }
                            }
                        }
                        str_pos == "2" -> { // for unknown
                            if (e.deviceStatus == "unknown" || e.deviceStatus == "Unknown") {
                                val vehicleMarker = googleMap?.addMarker(markerOptBus)!!
                                vehicleMarker.isDraggable = false
                                markers.add(vehicleMarker)
                                arrListVehicle_running.add(e)
                                if (mapSettingsEnabled) {
                                    val markerWindow = googleMap?.addMarker(markerOptions)!!
                                    infoMarkers.add(markerWindow)
                                }
                            }
                        }
                        else -> {
                            val vehicleMarker = googleMap?.addMarker(markerOptBus)!!
                            vehicleMarker.isDraggable = false
                            markers.add(vehicleMarker)
                            arrListVehicle_running.add(e)
                            if (mapSettingsEnabled) {
                                val markerWindow = googleMap?.addMarker(markerOptions)!!
                                infoMarkers.add(markerWindow)
                            }
                        }
                    }

                    // random opaque color
                    val randomColor = (Math.random() * 16777215).toInt() or 0xff000000.toInt()
                    // One PolylineOptions is appended for every filtered vehicle, whether or not a
                    // marker was drawn for it. movingMarker later hands this list to
                    // setAnimationListener.
                    val polylineOption = PolylineOptions()
                    polylineOption.width(9F)
                    polylineOption.color(randomColor)
                    polylineOptions.add(polylineOption)
                }

                // Device ids are joined with commas, so ids "A1" and "B2" become "A1,B2", and this
                // string is passed to getWebSocketSession.
                val transform = vehicleNames.joinToString(",")
                liveTrackingViewModel?.getWebSocketSession(transform)
                // With two or more vehicles, the camera fits them all with 100 px padding. With
                // exactly one, it animates to that vehicle over 500 ms, keeps the current zoom,
                // and reports to onFinish/onCancel. If no vehicle survives the filter, the camera
                // stays where onMapReady put it.
                if (arrListVehicle.size > 1) {
                    val bounds = builder.build()
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                } else {
                    if (arrListVehicle.size == 1) {
                        val latLng = LatLng(
                            arrListVehicle[0].latitude?.toDouble() ?: 0.0,
                            arrListVehicle[0].longitude?.toDouble() ?: 0.0
                        )
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLng(
                                latLng
                            ), 500, this
                        )
                    }
                }
            }
        } else {
            onErrorClose(getString(R.string.vehicle_is_not_found))
        }
    }

    /**
     * Buttons are matched by view identity. The layer buttons act and then hide layersLayout. The
     * menu button only toggles it between GONE and VISIBLE, so any other state counts as visible
     * and is hidden.
     */
    override fun onClick(v: View?) {
        when (v) {
            fabEmergencyCall -> {
                alert(AdminMapDialogLambda(this, 7)).show()
                layersLayout.visibility = View.GONE
            }
            floating_map_satellite -> {
                googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
                layersLayout.visibility = View.GONE
            }
            floating_map_normal -> {
                googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                layersLayout.visibility = View.GONE
            }
            floating_map_traffic -> {
                // is_traffic mirrors the map's traffic layer: 0 means off, and a tap switches it
                // to 1 and turns traffic on, or back the other way.
                if (is_traffic == 0) {
                    is_traffic = 1
                    googleMap?.isTrafficEnabled = true

                } else {
                    is_traffic = 0
                    googleMap?.isTrafficEnabled = false
                }
                layersLayout.visibility = View.GONE
            }
            floating_action_menu -> {
                layersLayout.visibility =
                    when (layersLayout.visibility) {
                        View.GONE -> View.VISIBLE
                        else -> View.GONE
                    }
            }
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // grantResults is read at the same position i as the permission being visited, and i
        // advances once per entry.
        when (requestCode) {
            AppConstants.RUNTIME_PERMISSION_REQ_CODE -> {
                var i = 0
                for (dataDetail in permissions) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // On request AppConstants.RUNTIME_PERMISSION_REQ_CODE, a denied entry
                        // offers the app settings screen instead of running the setup; either
                        // answer closes the screen.
                        alert(AdminMapDialogLambda(this, 3)).show()
                    } else {

                        // The setup below follows a grant. The map, the view model and every menu
                        // listener exist only once this block has run.
                        liveTrackingViewModel =
                            ViewModelProvider(this).get(LiveTrackingViewModel::class.java)
                        liveTrackingViewModel?.setNavigator(this)
                        // The "position" extra is required, and the `!!` throws if it is missing.
                        // Its values "0" to "3" drive the filter, the title, loadVehicles and the
                        // socket.
                        str_pos = intent.getStringExtra("position")!!
                        if (progressDialog == null) {
                            progressDialog = Utils.showDialog(this)
                        }
                        if (sessionModel == null) {
                            sessionModel = SessionModel
                            sessionModel?.setSessionModel(this)
                        }
                        // childOrgID comes from the intent and falls back to the session's org id
                        // in two cases. When the extra is absent, it defaults to orgId. When the
                        // extra is 0, it is replaced by orgId as well.
                        childOrgID = intent.getLongExtra("childOrgID", sessionModel?.orgId!!.toLong())
                        if (childOrgID == 0L) {
                            childOrgID = sessionModel?.orgId!!.toLong()
                        }
                        progressDialog?.show()
                        // getMapAsync is asynchronous, so googleMap stays null until onMapReady
                        // runs.
                        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapLiveTracking) as SupportMapFragment

                        mapFragment.getMapAsync(this)
                        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                        val toolbar = findViewById<Toolbar>(R.id.toolbar)
                        val img_back: ImageView? = findViewById(R.id.img_back)
                        val txt_title: TextView = findViewById(R.id.txt_title)
                        // The suffix is appended to the live-tracking title; for any other str_pos
                        // it stays empty.
                        if (str_pos == "3") {
                            str_dynemic_title = " (Online)"
                        } else if (str_pos == "0") {
                            str_dynemic_title = " (Running)"
                        } else if (str_pos == "1") {
                            str_dynemic_title = " (Disconnected)"
                        } else if (str_pos == "2") {
                            str_dynemic_title = " (Idle)"
                        }
                        txt_title.text = getString(R.string.menu_live_tracking) + str_dynemic_title
                        img_back?.setOnClickListener {
                            finish()
                        }
                        fabEmergencyCall.setOnClickListener(this)
                        floating_map_normal.setOnClickListener(this)
                        floating_map_satellite.setOnClickListener(this)
                        floating_map_traffic.setOnClickListener(this)
                        floating_action_menu.setOnClickListener(this)
                        img_expand_up.setOnClickListener {
                            cardview_lay_marker.visibility =
                                if (cardview_lay_marker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        }
                        lay_floating.setOnClickListener {
                            cardViewComputedFuel.visibility =
                                if (cardViewComputedFuel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        }
                        // Opens history for the vehicle at int_open in arrListVehicle, passing its
                        // device id, its number and the session's organisation name.
                        lay_history_tracking.setOnClickListener {
                            Utils.startActivityOnTop(
                                Intent(
                                    this,
                                    LiveHistoryTrackingMapActivity::class.java
                                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                                    .putExtra(
                                        "orgName",
                                        sessionModel?.organizationName
                                    ),
                                this
                            )
                        }
                        // For the trip summary, str_vId holds the device id, and timeSpanDialog
                        // reads int_open again when an option is picked.
                        lay_trip_summary.setOnClickListener {
                            if (int_open == -1) {
                                alert {
                                    okButton { dialogInterfaces -> dialogInterfaces?.dismiss() }
                                }.show()
                            } else {
                                str_vId = arrListVehicle[int_open].deviceId.toString()
                                timeSpanDialog()
                            }
                        }
                        lay_information.setOnClickListener {
                            if (int_open == -1) {
                                alert {
                                    okButton { dialogInterfaces -> dialogInterfaces?.dismiss() }
                                }.show()
                            } else {
                                vehicle_infowindow_number.text = arrListVehicle[int_open].vehicleNumber
                                cardview_lay_marker.visibility = View.VISIBLE
                            }
                        }
                        // Stores the vehicle's id, number and the type "Vehicle". onShareLink
                        // later builds the share text from str_v_type and str_vId once the link
                        // request for childOrgID returns.
                        lay_trip_share.setOnClickListener {
                            if (int_open == -1) {
                                alert {
                                    okButton { dialogInterfaces -> dialogInterfaces?.dismiss() }
                                }.show()
                            } else {
                                str_vehicle_id = arrListVehicle[int_open].vehicleId.toString()
                                str_vId = arrListVehicle[int_open].vehicleNumber.toString()
                                str_v_type = "Vehicle"
                                liveTrackingViewModel?.getShareLink(
                                    arrListVehicle[int_open].vehicleNumber.toString(),
                                    childOrgID.toInt()
                                )
                            }
                        }
                        // Navigation uses the coordinates saved by the last marker tap. Both must
                        // be non-zero, so a vehicle lying exactly on the equator or the prime
                        // meridian gets the toast instead.
                        lay_navigate.setOnClickListener {
                            if (int_open == -1) {
                                alert {
                                    okButton { dialogInterfaces -> dialogInterfaces?.dismiss() }
                                }.show()
                            } else {
                                if (latitudeNavigate != 0.0 && longitudeNavigate != 0.0) {
                                    val gmmIntentUri =
                                        Uri.parse("google.navigation:q=$latitudeNavigate,$longitudeNavigate")
                                    // Create a Uri from an intent string. Use the result to create an Intent.
                                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                    // The intent is limited to the Google Maps app. When
                                    // resolveActivity finds no handler, nothing is started and no
                                    // message is shown.
                                    mapIntent.setPackage("com.google.android.apps.maps")
                                    mapIntent.resolveActivity(packageManager)?.let {
                                        startActivity(mapIntent)
                                    }
                                    int_marker_click = 0
                                } else {
                                    toast("Latitude and Longitude is not valid for navigation")
                                }
                            }
                        }
                    }
                    i++
                }
            }
            AppConstants.CALL_PHONE_REQUEST -> {
                var i = 0
                for (dataDetail in permissions) {
                    // On request AppConstants.CALL_PHONE_REQUEST, a denial offers the app settings
                    // screen. A grant only shows a dismissible dialog.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        alert(AdminMapDialogLambda(this, 5)).show()
                    } else {
                        alert {
                            yesButton { dialogInterface ->
                                dialogInterface?.dismiss()
                            }
                        }.show()
                    }
                    i++
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * The live socket opens only in running mode ("0"). Markers in the other modes stay where
     * onVehicleListData placed them.
     */
    override fun onSessionCreated() {
        if (str_pos == "0") {
            ApiClient.startSocket(CommonWebSocketListener(this))
        }
    }

    /**
     * Each position in the message is matched by deviceId against arrListVehicle_running, and
     * positions for unknown devices are skipped. The stored vehicle is updated in place: ignition,
     * speed, GPS flag, address, reach time, AC flag and status. Its marker is animated only when
     * it both moved and reports motion.
     */
    override fun onWebSocketData(result: String?) {
        val vehiclePositionValue = Gson().fromJson(result, VehiclePositionModel::class.java)

        vehiclePositionValue.vehiclePositionModel?.let {

            for (e in it) {
                val indexMain = arrListVehicle_running.indexOfFirst { it.deviceId == e.deviceId }
                if (indexMain > -1) {
                    val oldLocationModel: VehicleModel? = arrListVehicle_running[indexMain]
                    val oldLocation = LatLng(
                        oldLocationModel?.latitude?.toDouble() ?: 0.0,
                        oldLocationModel?.longitude?.toDouble() ?: 0.0,
                    )

                    val currentLocation = LatLng(
                        e.latitude?.toDouble() ?: 0.0,
                        e.longitude?.toDouble() ?: 0.0,
                    )
                    val oldloc = Location("old")
                    oldloc.latitude = oldLocation.latitude
                    oldloc.longitude = oldLocation.longitude

                    val newLoc = Location("new")
                    newLoc.latitude = currentLocation.latitude
                    newLoc.longitude = currentLocation.longitude

                    // distanceTo gives the distance in metres. It is non-zero whenever the two
                    // points differ at all.
                    val distance = oldloc.distanceTo(newLoc)
                    oldLocationModel?.ignition = e.attributes.ignition
                    oldLocationModel?.r_IGNITION = e.attributes.ignition
                    // Speed is scaled by 1.852 and stored as text, so a speed of 10 becomes
                    // "18.52".
                    oldLocationModel?.vehicleSpeed =
                        (e.speed.toDouble() * 1.852).toString()
                    oldLocationModel?.deviceId = e.deviceId
                    oldLocationModel?.r_GPS = e.valid
                    oldLocationModel?.address = e.address
                    // serverTime is parsed with a pattern that has no trailing 'Z', unlike the
                    // list pattern in onVehicleListData.
                    oldLocationModel?.reachTime =
                        CommonMethods().uTCToLocal(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd-MM-yyyy hh:mm:ss a",
                            e.serverTime
                        ).toString()
                    // r_AC becomes "1" when adc1 lies within [ADCMin, ADCMax], bounds included.
                    // With min 2.0 and max 5.0, "3.1" gives "1" and "5.0" gives "1". A non-numeric
                    // adc1 or a null bound throws, and the catch sets "0".
                    try {
                        if ((e.attributes.adc1.toDouble() >= oldLocationModel?.ADCMin!!) && (e.attributes.adc1.toDouble() <= oldLocationModel.ADCMax!!)) {
                            oldLocationModel.r_AC = "1"
                        } else {
                            oldLocationModel?.r_AC = "0"
                        }
                    } catch (ex: Exception) {
                        oldLocationModel?.r_AC = "0"
                    }
                    oldLocationModel?.deviceStatus = com.mivora.msbtrack.util.Utils.getTimeWithStatus(
                        e.serverTime,
                        (e.attributes.motion.equals("true", true)),
                        this,
                        false,
                        e.speed.toFloat()
                    )

                    // The motion flag is compared ignoring case, so "TRUE" counts as moving. The
                    // animation uses indexMain as the marker position.
                    if (distance != 0f && e.attributes.motion.equals("true", true)) {
                        movingMarker(indexMain, oldLocation, currentLocation)
                    }

                    // Coordinates are replaced only when their numeric value changed. The next
                    // message therefore measures its distance from the latest stored point.
                    if (oldLocation.latitude != currentLocation.latitude) {
                        oldLocationModel?.latitude = e.latitude
                    }
                    if (oldLocation.longitude != currentLocation.longitude) {
                        oldLocationModel?.longitude = e.longitude
                    }
                    if (oldLocationModel != null) {
                        arrListVehicle_running[indexMain] = oldLocationModel
                    }
                }
            }
        }
    }

    /**
     * Only close code 1001 restarts the socket, with a new listener. Other codes get no restart
     * here.
     */
    override fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String) {
        super.onWebSocketError(webSocket, code, reason)
        if (code == 1001) {
            ApiClient.startSocket(CommonWebSocketListener(this))
        }
    }

    /**
     * A null list fails the cast and ends in the catch's toast, while an empty list does nothing.
     * With several links, forEach leaves str_link holding the last one, so links L1 and L2 share
     * L2. The text goes out through a plain-text ACTION_SEND chooser-less intent.
     */
    override fun onShareLink(linkList: List<ShareLinkListModel>?) {
        try {
            arrListLinks = linkList as ArrayList<ShareLinkListModel>
            if (arrListLinks.isNotEmpty()) {
                arrListLinks.forEach { str_link = it.sharelink }

                val shareMessage = " Hello from ${sessionModel!!.organizationName}, you can track  $str_v_type $str_vId : $str_link"
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                    type = "text/plain"
                }
                startActivity(sendIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("Unable to share the link")
        }
    }

    override fun onTrackingStartEnd(statusDescription: String?) {
        TODO("Not yet implemented")
    }

    override fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    /**
     * Each fence is drawn by its lower-cased fenceType, compared against the view model's type
     * constants. Polyline fences draw nothing.
     */
    override fun onGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        if (geoFenceData.isNotEmpty()) {
            geoFenceData.map { model ->
                var shape: Any? = null
                when (model.fenceType?.lowercase()) {
                    liveTrackingViewModel?.POLYGON_FENCE_TYPE -> {
                        var poly = PolygonOptions().fillColor(getColor(R.color.polygon_fill_color))
                            .strokeColor(getColor(R.color.stock_gray_trans)).strokeWidth(1f)
                        model.arrListLatLong?.map {
                            poly.add(
                                LatLng(
                                    it.split(" ")[0].toDouble(), it.split(" ")[1].toDouble()
                                )
                            )
                        }
                        shape = googleMap?.addPolygon(poly)
                    }
                    liveTrackingViewModel?.CIRCLE_FENCE_TYPE -> {
                        val circleOptions =
                            CircleOptions().fillColor(getColor(R.color.polygon_fill_color))
                                .strokeColor(getColor(R.color.stock_gray_trans)).strokeWidth(1f)
                        // Circle entries read "lat lng, radius", so "10.5 20.25, 150" gives centre
                        // (10.5, 20.25) and radius 150 metres. If there are several entries, each
                        // overwrites the last, and the final one wins.
                        model.arrListLatLong?.map {
                            val split = it.split(", ")
                            val center =
                                split[0].trim().split(" ")
                            circleOptions.center(LatLng(center[0].toDouble(), center[1].toDouble()))
                            circleOptions.radius(split[1].trim().toDouble())
                        }
                        shape = googleMap?.addCircle(circleOptions)
                    }
                    liveTrackingViewModel?.POLYLINE_FENCE_TYPE -> {

                    }
                }
            }
        }
    }

    override fun drawVehicleRoute(list: List<VehicleLatLongModel>?) {
        super.drawVehicleRoute(list)
    }

    override fun getVehicleNames(list: List<VehicleModel>?) {
        super.getVehicleNames(list)
    }

    /**
     * The dialog is shown before its listeners are attached. Each option dismisses it and opens
     * history for the vehicle at int_open with a timeSpan code. Tapping the dialog's root view
     * also dismisses it.
     */
    fun timeSpanDialog() {
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.activity_dialog_timespan_menu, null)
        val dialog = AlertDialog.Builder(this).setView(view)
        val txt30min = view.findViewById<View>(R.id.txt30min) as TextView
        val txtOneHour = view.findViewById<View>(R.id.txtOneHour) as TextView
        val txtTwoHr = view.findViewById<View>(R.id.txt_two_hr) as TextView
        val txtSixHr = view.findViewById<View>(R.id.txt_six_hr) as TextView
        val txtTwelveHr = view.findViewById<View>(R.id.txt_twelve_hr) as TextView
        val txtTwentyHr = view.findViewById<View>(R.id.txt_twetnty_hr) as TextView
        val imgCloseWindow = view.findViewById<View>(R.id.img_close_window) as ImageView
        val buildShowDialog = dialog.show()
        imgCloseWindow.setOnClickListener {
            buildShowDialog.dismiss()
        }
        // timeSpan codes by button: txt30min 0, txtOneHour 1, txt_two_hr 2, txt_six_hr 3,
        // txt_twelve_hr 4, txt_twetnty_hr 5.
        txtOneHour.setOnClickListener {
            buildShowDialog.dismiss()
            Utils.startActivityOnTop(
                Intent(
                    this,
                    LiveHistoryTrackingMapActivity::class.java
                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                    .putExtra("orgName", sessionModel!!.organizationName)
                    .putExtra("timeSpan", 1),
                this
            )

        }
        txt30min.setOnClickListener {
            buildShowDialog.dismiss()
            Utils.startActivityOnTop(
                Intent(
                    this,
                    LiveHistoryTrackingMapActivity::class.java
                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                    .putExtra("orgName", sessionModel!!.organizationName)
                    .putExtra("timeSpan", 0),
                this
            )

        }
        txtTwoHr.setOnClickListener {
            buildShowDialog.dismiss()
            Utils.startActivityOnTop(
                Intent(
                    this,
                    LiveHistoryTrackingMapActivity::class.java
                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                    .putExtra("orgName", sessionModel!!.organizationName)
                    .putExtra("timeSpan", 2),
                this
            )

        }
        txtSixHr.setOnClickListener {
            buildShowDialog.dismiss()
            Utils.startActivityOnTop(
                Intent(
                    this,
                    LiveHistoryTrackingMapActivity::class.java
                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                    .putExtra("orgName", sessionModel!!.organizationName)
                    .putExtra("timeSpan", 3),
                this
            )

        }
        txtTwelveHr.setOnClickListener {
            buildShowDialog.dismiss()
            Utils.startActivityOnTop(
                Intent(
                    this,
                    LiveHistoryTrackingMapActivity::class.java
                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                    .putExtra("orgName", sessionModel!!.organizationName)
                    .putExtra("timeSpan", 4),
                this
            )

        }
        txtTwentyHr.setOnClickListener {
            buildShowDialog.dismiss()
            Utils.startActivityOnTop(
                Intent(
                    this,
                    LiveHistoryTrackingMapActivity::class.java
                ).putExtra("vehicleCode", arrListVehicle[int_open].deviceId)
                    .putExtra("vehicleName", arrListVehicle[int_open].vehicleNumber)
                    .putExtra("orgName", sessionModel!!.organizationName)
                    .putExtra("timeSpan", 5),
                this
            )

        }
        view.setOnClickListener {
            buildShowDialog.dismiss()
        }
    }

    fun openSettingsMenu() {
        CommonMethods().openSettingsMenu(this)
    }

    internal var mGoogleApiClient: GoogleApiClient? = null
    internal lateinit var mLocationRequest: LocationRequest
    var googleMap: GoogleMap? = null
    /**
     * Zoom used by onLocationChanged; onMapReady declares its own local copy with the same value.
     */
    private val zoomLevel = 16f
    /**
     * Vehicle markers in the order they were added. movingMarker indexes this list with the same
     * position it uses for arrListVehicle_running.
     */
    val markers: ArrayList<Marker> = ArrayList()
    internal lateinit var mLastLocation: Location
    internal var mCurrLocationMarker: Marker? = null
    /**
     * Decides whether onVehicleListData adds the text-label markers as well. It is re-read in
     * every onResume.
     */
    var mapSettingsEnabled = false
    /**
     * One entry per filtered vehicle, in loop order.
     */
    val polylineOptions: ArrayList<PolylineOptions> = ArrayList()
    val infoMarkers: java.util.ArrayList<Marker> = java.util.ArrayList()

    /**
     * Index into arrListVehicle of the selected vehicle. It starts at 0, and onMapClick also
     * resets it to 0. The menu listeners read it, and their -1 checks guard against no selection.
     */
    var int_open = 0

    /**
     * The filtered vehicle list, whose indexes are stored in marker snippets.
     */
    var arrListVehicle: ArrayList<VehicleModel> = ArrayList()
    var arrListVehicle1: ArrayList<String> = ArrayList()

    /**
     * Holds "0" to "3" from the "position" extra, or stays empty until permission setup runs.
     */
    var str_pos: String = ""
    /**
     * Reused: the trip summary stores a device id here, while sharing stores the vehicle number
     * for the share text.
     */
    var str_vId: String = ""
    var str_vehicle_id: String = ""
    var str_link: String = ""
    var arrListLinks: ArrayList<ShareLinkListModel> = ArrayList()
    /**
     * Vehicles whose markers were drawn in onVehicleListData, outside the "3" branch. They are
     * updated in place by onWebSocketData.
     */
    var arrListVehicle_running: ArrayList<VehicleModel> = ArrayList()
    var str_dynemic_title: String = ""

    private val commonMethods: CommonMethods = CommonMethods()

    var str_v_type: String = ""

    internal var mFusedLocationClient: FusedLocationProviderClient? = null
    internal var mLocationCallback: LocationCallback? = null

    var client: OkHttpClient? = null
    var liveTrackingViewModel: LiveTrackingViewModel? = null
    var sessionModel: SessionModel? = null
    /**
     * Org id sent with the vehicle and share-link requests; it falls back to the session's org id.
     */
    var childOrgID: Long = 0L

    /**
     * These views are filled by ButterKnife.bind in onCreate. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.img_driver)
    lateinit var img_driver: ImageView

    @BindView(R.id.lay_navigate)
    lateinit var lay_navigate: LinearLayout

    @BindView(R.id.lay_trip_share)
    lateinit var lay_trip_share: LinearLayout

    @BindView(R.id.lay_information)
    lateinit var lay_information: LinearLayout

    @BindView(R.id.lay_trip_summary)
    lateinit var lay_trip_summary: LinearLayout

    @BindView(R.id.lay_floating)
    lateinit var lay_floating: LinearLayout

    @BindView(R.id.lay_history_tracking)
    lateinit var lay_history_tracking: LinearLayout

    @BindView(R.id.fab_call_emergency)
    lateinit var fabEmergencyCall: FloatingActionButton

    @BindView(R.id.floating_action_menu)
    lateinit var floating_action_menu: FloatingActionButton

    @BindView(R.id.floating_map_normal)
    lateinit var floating_map_normal: FloatingActionButton

    @BindView(R.id.floating_map_satellite)
    lateinit var floating_map_satellite: FloatingActionButton

    @BindView(R.id.floating_map_traffic)
    lateinit var floating_map_traffic: FloatingActionButton


    @BindView(R.id.img_expand_up)
    lateinit var img_expand_up: ImageView


    @BindView(R.id.imgStatus)
    lateinit var imgStatus: ImageView

    @BindView(R.id.cardview_lay_marker)
    lateinit var cardview_lay_marker: RelativeLayout

    @BindView(R.id.txtViewVehicleDuration)
    lateinit var txtViewVehicleDuration: AppCompatTextView

    @BindView(R.id.cardViewComputedFuel)
    lateinit var cardViewComputedFuel: CardView

    @BindView(R.id.tvComputedFuelMap)
    lateinit var tvComputedFuelMap: AppCompatTextView

    @BindView(R.id.img_ac)
    lateinit var img_ac: ImageView

    @BindView(R.id.img_battery)
    lateinit var img_battery: ImageView

    @BindView(R.id.img_battery2)
    lateinit var img_battery2: ImageView

    @BindView(R.id.img_gps)
    lateinit var img_gps: ImageView

    @BindView(R.id.img_ignition)
    lateinit var img_ignition: ImageView

    @BindView(R.id.img_power)
    lateinit var img_power: ImageView

    @BindView(R.id.img_rh)
    lateinit var img_rh: ImageView

    @BindView(R.id.img_rh2)
    lateinit var img_rh2: ImageView

    @BindView(R.id.img_temprature)
    lateinit var img_temprature: ImageView

    @BindView(R.id.img_temprature2)
    lateinit var img_temprature2: ImageView

    @BindView(R.id.lay_temprature)
    lateinit var lay_temprature: LinearLayout

    @BindView(R.id.lay_temprature2)
    lateinit var lay_temprature2: LinearLayout

    @BindView(R.id.tv_bus_time)
    lateinit var tv_bus_time: TextView

    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView

    @BindView(R.id.txt_s1_sensor_disconnected)
    lateinit var txt_s1_sensor_disconnected: AppCompatTextView

    @BindView(R.id.txt_s2_sensor_disconnected)
    lateinit var txt_s2_sensor_disconnected: AppCompatTextView

    @BindView(R.id.txt_speed)
    lateinit var txt_speed: TextView

    @BindView(R.id.value_battery)
    lateinit var value_battery: TextView

    @BindView(R.id.value_battery2)
    lateinit var value_battery2: TextView

    @BindView(R.id.value_rh)
    lateinit var value_rh: TextView

    @BindView(R.id.value_rh2)
    lateinit var value_rh2: TextView

    @BindView(R.id.value_temprature)
    lateinit var value_temprature: TextView

    @BindView(R.id.value_temprature2)
    lateinit var value_temprature2: TextView

    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView

    //Map Icon Layout
    @BindView(R.id.layersLayout)
    lateinit var layersLayout: ConstraintLayout

    //Variables
    var int_marker_click = 0
    // The vehicle picked on the map, for the floating menu's listeners: its number (vehicleCode)
    // and id; openMode is 1 while the menu is shown.
    var vehicleCode = ""
    var vehicleId = ""
    var openMode = 0
    /**
     * Set from the tapped vehicle in infoWindow. A value of 0.0 makes the navigate action refuse.
     */
    var latitudeNavigate = 0.0
    var longitudeNavigate = 0.0
    /**
     * Traffic layer state toggled in onClick: 0 off, 1 on.
     */
    var is_traffic = 0


    /**
     * setContentView must come before ButterKnife.bind so the bound ids exist. The rest of setup
     * waits in onRequestPermissionsResult under RUNTIME_PERMISSION_REQ_CODE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_live_track)
        ButterKnife.bind(this)
        allowLocationPermission(this)
    }


    /**
     * Enables compass, rotate gestures and the map toolbar, then applies the dark style. A style
     * failure is printed and does not stop setup. If neither location permission is granted,
     * nothing after the style runs, so no vehicles are loaded and marker taps are not handled.
     */
    override fun onMapReady(gMap: GoogleMap) {

        googleMap = gMap
        val zoomLevel = 16f
        val mCompass: UiSettings? = googleMap?.uiSettings
        mCompass?.isCompassEnabled = true
        val mRotate: UiSettings? = googleMap?.uiSettings
        mRotate?.isRotateGesturesEnabled = true
        val mMapToolbar: UiSettings? = googleMap?.uiSettings
        mMapToolbar?.isMapToolbarEnabled = true
        try {
            showDarkMap(gMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Centres on the network provider's last known fix at zoom 16. A null fix or any other
            // exception falls back to a fixed coordinate at the same zoom.
            try {
                val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(LatLng(location!!.latitude, location.longitude),
                        zoomLevel)

                googleMap!!.moveCamera(cameraUpdate)

            } catch (e: Exception) {
                e.toString()
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), zoomLevel)
                googleMap!!.moveCamera(cameraUpdate)
            }

            // The Play Services client is built only with fine location. The my-location layer
            // stays off either way.
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                buildGoogleApiClient()
                googleMap?.setMyLocationEnabled(false)
            }
            loadVehicles()
            googleMap?.setOnMapClickListener(this)
            infoWindow()
        }
    }

    /**
     * Asks the server for the vehicles of the chosen status; they arrive in onVehicleListData.
     */
    open fun loadVehicles() {
        // Maps str_pos to the status string the server filters by, and any unexpected value asks
        // for offline vehicles.
        liveTrackingViewModel?.getVehiclesByStatus(
            childOrgID.toInt(),
            when (str_pos) {
                "0" -> getString(R.string.Running)
                "1" -> getString(R.string.offline)
                "2" -> getString(R.string.unknown)
                "3" -> getString(R.string.online)
                else -> {
                    getString(R.string.offline)
                }
            },
            0
        )
    }

    /**
     * Hides the marker card, the floating menu and the fuel card. int_open goes back to 0, not -1,
     * so later menu actions refer to vehicle 0.
     */
    override fun onMapClick(p0: LatLng) {
        int_marker_click = 0
        int_open = 0
        cardview_lay_marker.visibility = View.GONE
        lay_floating.visibility = View.GONE
        cardViewComputedFuel.visibility = View.GONE
    }

    fun infoWindow() {
        // Only markers with a numeric snippet inside arrListVehicle's range select a vehicle. A
        // "Current Position" marker, with no snippet, is ignored. The label markers carry the same
        // index, so tapping either selects the vehicle. Returning false keeps the map's default
        // tap behaviour of centring and showing the info window.
        googleMap!!.setOnMarkerClickListener { marker ->
            // the marker snippet holds the vehicle's index in arrListVehicle
            val index = marker.snippet?.toIntOrNull() ?: -1
            if (index > -1 && index < arrListVehicle.size) {
                int_marker_click = 1
                int_open = index
                val vehicleData = arrListVehicle[index]
                latitudeNavigate = vehicleData.latitude?.toDouble() ?: 0.0
                longitudeNavigate = vehicleData.longitude?.toDouble() ?: 0.0
                str_vehicle_id = vehicleData.deviceId.toString()
                vehicleCode = vehicleData.vehicleNumber
                vehicleId = vehicleData.vehicleId
                vehicle_infowindow_number.text = vehicleData.vehicleNumber
                tv_location_address.text = vehicleData.address
                cardview_lay_marker.visibility = View.VISIBLE
                lay_floating.visibility = View.VISIBLE
            }
            false
        }
    }


    /**
     * Created once during permission setup and reused after that.
     */
    private var progressDialog: Dialog? = null
    override fun onResume() {
        super.onResume()
        // The new value affects only the next list drawn by onVehicleListData; markers already on
        // the map keep their label state.
        mapSettingsEnabled = SessionModel.isEnabledMapSettings(this)
    }


    /**
     * position is an index into arrListVehicle_running, and it also indexes markers. So it relies
     * on those lists holding the same vehicle at the same index.
     */
    fun movingMarker(position: Int, lastLocation: LatLng, newLocation: LatLng) {
        // Animates the marker at position from lastLocation to newLocation over 5 seconds, using
        // [lat, lng] double arrays. DecelerateInterpolator front-loads the motion: going from
        // latitude 10.000 to 10.001, the fraction at 2.5 s is 0.75, so the marker sits near
        // 10.00075.
        val vehicleModel = arrListVehicle_running[position]
        val valueAnimator = ValueAnimator.ofObject(DoubleArrayEvaluator(),
            doubleArrayOf(lastLocation.latitude, lastLocation.longitude),
            doubleArrayOf(newLocation.latitude, newLocation.longitude))
        valueAnimator.duration = 5000
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val doubleValues = animation.animatedValue as DoubleArray
            markers[position].position = LatLng(doubleValues[0], doubleValues[1])
        })

        // The vehicle, its position, the target point and the shared polylineOptions list are
        // handed to CommonMethods' listener for the animation.
        CommonMethods().setAnimationListener(valueAnimator,
            vehicleModel,
            position,
            newLocation,
            polylineOptions)
        // Socket callbacks may arrive off the main thread. The marker is turned to the bearing
        // between the two points before the animation starts, and both happen on the UI thread,
        // where marker changes are allowed.
        runOnUiThread {
            markers[position].rotation =
                commonMethods.calculateBearing(lastLocation, newLocation).toFloat()
            valueAnimator.start()
        }
    }

    /**
     * Disconnects the Play Services client if one was built and stops the live socket, so updates
     * stop once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mGoogleApiClient?.disconnect()
        ApiClient.stopSocket()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
