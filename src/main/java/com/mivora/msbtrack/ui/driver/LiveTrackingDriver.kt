/*
 * Shows a driver's live map of the organization's vehicles and of the selected trip, moving
 * vehicle markers as web socket updates arrive. Loading is a chain: initComponents requests the
 * map, onMapReady asks the view model for vehicles and draws the trip's start and stop markers,
 * onVehicleListData builds markers and requests a socket session, onSessionCreated starts the
 * socket, and onWebSocketData animates markers through movingMarker. vehicleList, markers and
 * markerLabels share indexes for the same vehicle. Trip status from SessionModel picks which trip
 * buttons show, and markerID picks the navigation target.
 */
package com.mivora.msbtrack.ui.driver

import android.Manifest
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.ui.IconGenerator
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.CommonWebSocketListener
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehiclePositionModel
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.navigation.DoubleArrayEvaluator
import com.mivora.msbtrack.ui.navigation.LiveTrackingView
import com.mivora.msbtrack.ui.navigation.LiveTrackingViewModel
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionButton
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionMenu
import com.mivora.msbtrack.util.Utils
import com.mivora.msbtrack.util.VehicleAdapter

import java.util.Locale

import okhttp3.WebSocket

/**
 * Acts both as the screen and as the callback target. initComponents registers it with the view
 * model through setNavigator, so the LiveTrackingView methods below run when the view model's
 * requests finish, and every button routes to the single onClick.
 */
class LiveTrackingDriver : BaseFragment<LiveTrackingViewModel>(), OnVehicleSelection,
    LiveTrackingView, View.OnClickListener, OnMapReadyCallback {
    /**
     * Assigned in initComponents; the viewModel getter force-unwraps it, so reading viewModel
     * before initComponents runs throws a NullPointerException.
     */
    private var liveTrackingViewModel: LiveTrackingViewModel? = null

    /**
     * Null until onMapReady; the places that use googleMap!! (the map type buttons and the delayed
     * camera move in onVehicleListData) rely on the map having loaded first.
     */
    private var googleMap: GoogleMap? = null
    private var fabTripStart: FloatingActionButton? = null
    private var fabTripNavigation: FloatingActionButton? = null
    private var fabTripEnd: FloatingActionButton? = null
    private var fabMapNormal: FloatingActionButton? = null
    private var fabMapSatellite: FloatingActionButton? = null
    var floating_action_menu_main: FloatingActionMenu? = null
    private var fabMapTraffic: FloatingActionButton? = null
    private var fabCallEmergency: FloatingActionButton? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned only when the fused location client returns a non-null fix, which arrives
     * asynchronously after onMapReady; every reader checks ::lastLocation.isInitialized first.
     */
    lateinit var lastLocation: Location
    /**
     * markerStart and markerEnd are assigned only in onMapReady, when a trip is selected and has
     * stop points; showNavigationChoice and the bounds code check isInitialized before touching
     * them.
     */
    lateinit var markerStart: Marker
    lateinit var markerEnd: Marker
    /**
     * 0 means the traffic layer is off and 1 means it is on; the traffic button flips it.
     */
    var is_traffic = 0
    var latitude_navigate = 0.0
    var longitute_navigate = 0.0
    /**
     * Holds one vehicle marker per entry of vehicleList, added in the same loop, so markers[i]
     * belongs to vehicleList[i]. The spinner handlers and movingMarker rely on this pairing.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Entries here exist only if labelsEnabled was true when onVehicleListData built the markers.
     * onResume can turn the flag on later, so this list may be shorter than markers.
     */
    private val markerLabels = ArrayList<Marker>()
    /**
     * Copied from SessionModel in onResume and read when markers are built and shown.
     */
    private var labelsEnabled = false
    /**
     * -1 stands for no trip selected; any other value makes onMapReady load the trip from
     * SessionModel.
     */
    private var selectedTripId = -1
    var tripDetails = QrCodeModel()
    private var popupWindow: PopupWindow? = null
    private var overlayView: View? = null
    private var windowManager: WindowManager? = null
    /**
     * Replaced by the list given to onVehicleListData and updated in place by onWebSocketData.
     */
    private var vehicleList = ArrayList<VehicleModel>()
    var sessionModel: SessionModel? = null
    var loadingDialog: Dialog? = null
    /**
     * Spinner entries: "All" at index 0, then each vehicle number in vehicleList order, so entry p
     * for p > 0 names vehicleList[p - 1].
     */
    private val vehicleNumbers = ArrayList<String>()
    /**
     * Holds markerStart.id when navigation should go to the trip start; any other value makes
     * showNavigationChoice use markerEnd.
     */
    var markerID = ""
    // unnamed.LiveTrackingClickListener2's name for markerID.
    var selectedMarkerId by this::markerID
    val markerIDPickUp = "pickup"
    /**
     * str_vId and str_v_type are placed into the share text built in onShareLink.
     */
    var str_vId = ""
    var str_vehicle_id = ""
    /**
     * Set by onShareLink; the trip share button passes it back into onShareLink.
     */
    var arrListLinks = ArrayList<ShareLinkListModel>()
    var str_link = ""
    private val commonMethods = CommonMethods()
    var temp_snippet = ""
    var str_v_type = ""
    var int_open = 0
    var int_marker_click = 0
    var vehicle_info_recyler: RecyclerView? = null


    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView

    @BindView(R.id.img_expand_up)
    lateinit var img_expand_up: ImageView

    @BindView(R.id.tv_bus_time)
    lateinit var tv_bus_time: TextView

    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView

    @BindView(R.id.txt_speed)
    lateinit var txt_speed: TextView

    @BindView(R.id.img_driver)
    lateinit var img_driver: ImageView

    @BindView(R.id.sp_vehicle_number)
    lateinit var sp_vehicle_number: SearchableSpinner

    @BindView(R.id.lay_temprature)
    lateinit var lay_temprature: LinearLayout

    @BindView(R.id.value_temprature)
    lateinit var value_temprature: TextView

    @BindView(R.id.img_temprature)
    lateinit var img_temprature: ImageView

    @BindView(R.id.value_rh)
    lateinit var value_rh: TextView

    @BindView(R.id.img_rh)
    lateinit var img_rh: ImageView

    @BindView(R.id.lay_temprature2)
    lateinit var lay_temprature2: LinearLayout

    @BindView(R.id.value_temprature2)
    lateinit var value_temprature2: TextView

    @BindView(R.id.img_temprature2)
    lateinit var img_temprature2: ImageView

    @BindView(R.id.value_rh2)
    lateinit var value_rh2: TextView

    @BindView(R.id.img_rh2)
    lateinit var img_rh2: ImageView

    @BindView(R.id.txt_s1_sensor_disconnected)
    lateinit var txt_s1_sensor_disconnected: AppCompatTextView

    @BindView(R.id.txt_s2_sensor_disconnected)
    lateinit var txt_s2_sensor_disconnected: AppCompatTextView

    @BindView(R.id.value_battery)
    lateinit var value_battery: TextView

    @BindView(R.id.img_battery)
    lateinit var img_battery: ImageView

    @BindView(R.id.value_battery2)
    lateinit var value_battery2: TextView

    @BindView(R.id.img_battery2)
    lateinit var img_battery2: ImageView

    @BindView(R.id.img_power)
    lateinit var img_power: ImageView

    @BindView(R.id.img_ac)
    lateinit var img_ac: ImageView

    @BindView(R.id.img_ignition)
    lateinit var img_ignition: ImageView

    @BindView(R.id.img_gps)
    lateinit var img_gps: ImageView

    @BindView(R.id.lay_history_tracking)
    lateinit var lay_history_tracking: LinearLayout


    @BindView(R.id.lay_information)
    lateinit var lay_information: LinearLayout

    @BindView(R.id.lay_navigate)
    lateinit var lay_navigate: LinearLayout

    @BindView(R.id.lay_trip_share)
    lateinit var lay_trip_share: LinearLayout

    @BindView(R.id.fabBusBreakDown)
    lateinit var fabBusBreakDown: FloatingActionButton

    @BindView(R.id.imgStatus)
    lateinit var imgStatus: ImageView

    @BindView(R.id.et_v_no)
    lateinit var et_v_no: EditText

    @BindView(R.id.lay_trip_summary)
    lateinit var lay_trip_summary: LinearLayout

    @BindView(R.id.cardview_lay_marker)
    lateinit var cardview_lay_marker: RelativeLayout

    @BindView(R.id.lay_floating)
    lateinit var lay_floating: LinearLayout


    override val viewModel: LiveTrackingViewModel get() = liveTrackingViewModel!!


    /**
     * Inflates the map layout and binds the annotated view fields to it before returning the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.live_tracking_driver_map, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Creates the view model, finds the buttons, starts asynchronous map loading and sets trip
     * button visibility. The loading dialog shown here stays up until a later
     * Utils.visibility(loadingDialog) call.
     */
    override fun initComponents(view: View) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of the fragment.
        liveTrackingViewModel =
            ViewModelProviders.of(this).get(LiveTrackingViewModel::class.java)
        liveTrackingViewModel?.setNavigator(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        vehicle_info_recyler = view.findViewById(R.id.vehicle_info_recyler)
        fabCallEmergency = view.findViewById(R.id.fab_call_emergency)
        fabMapNormal = view.findViewById(R.id.floating_map_normal)
        fabMapSatellite = view.findViewById(R.id.floating_map_satellite)
        fabMapTraffic = view.findViewById(R.id.floating_map_traffic)
        fabTripStart = view.findViewById(R.id.fabTripStart)
        fabTripNavigation = view.findViewById(R.id.fabTripNavigation)
        fabTripEnd = view.findViewById(R.id.fabTripEnd)
        floating_action_menu_main = view.findViewById(R.id.floating_action_menu_main)


        // All these buttons share onClick, which tells them apart by comparing the clicked view
        // with each field.
        fabCallEmergency?.setOnClickListener(this)
        fabMapNormal?.setOnClickListener(this)
        fabMapSatellite?.setOnClickListener(this)
        fabMapTraffic?.setOnClickListener(this)
        fabBusBreakDown.setOnClickListener(this)
        fabTripStart?.setOnClickListener(this)
        fabTripNavigation?.setOnClickListener(this)
        fabTripEnd?.setOnClickListener(this)

        // Actionbar title
        activity?.title = getString(R.string.menu_live_tracking)

        // this is for closing the fab on touch outside
        floating_action_menu_main!!.setClosedOnTouchOutside(true)
        // setSessionModel is called with the activity before orgId, contactNo and organizationName
        // are read from sessionModel later in this class.
        if (sessionModel == null) {
            sessionModel = SessionModel
            sessionModel?.setSessionModel(requireActivity())
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapLiveTracking) as SupportMapFragment
        // onMapReady runs once the map is ready; the cast above throws if the layout lacks a
        // SupportMapFragment with that id.
        mapFragment.getMapAsync(this)
        // The dialog is created once and reused by every later show call.
        if (loadingDialog == null) {
            loadingDialog = Utils.showDialog(requireActivity())
        }
        // Trip status 1 shows navigation and hides start, 2 hides navigation and shows end, and 0
        // hides all three. Any other value leaves the layout's defaults, and onMapReady may still
        // show fabTripStart afterwards.
        if (SessionModel.getTripStatus(requireActivity()) == 1) {
            fabTripNavigation?.visibility = View.VISIBLE
            fabTripStart?.visibility = View.GONE
        } else if (SessionModel.getTripStatus(requireActivity()) == 2) {
            fabTripNavigation?.visibility = View.GONE
            fabTripEnd?.visibility = View.VISIBLE
        } else if (SessionModel.getTripStatus(requireActivity()) == 0) {
            fabTripEnd?.visibility = View.GONE
            fabTripStart?.visibility = View.GONE
            fabTripNavigation?.visibility = View.GONE
        }
        loadingDialog?.show()

        // The text field cannot be typed into or focused. A tap opens the searchable spinner
        // instead, and onVehicleSelect later writes the chosen name back into it.
        et_v_no.inputType = InputType.TYPE_NULL
        et_v_no.isFocusable = false
        et_v_no.setOnClickListener {
            sp_vehicle_number.performClick()
        }

        // Choosing "All" shows every marker. Choosing a vehicle number shows only the markers
        // whose vehicle has that number, hides the rest and moves the camera to that vehicle at
        // zoom 8. Example: with entries "All", "A1", "B2", picking position 2 keeps markers[1]
        // visible and hides markers[0].
        sp_vehicle_number.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any new selection closes the info card and the floating panel first.
                cardview_lay_marker.visibility = View.GONE
                lay_floating.visibility = View.GONE
                if (vehicleNumbers.get(position) == "All") {
                    for (i in markers.indices) {
                        markers[i].isVisible = true
                        if (labelsEnabled && i < markerLabels.size) markerLabels[i].isVisible = true
                    }
                } else {
                    for (vehicleModel in vehicleList) {
                        try {
                            loadingDialog?.show()
                            for (i in markers.indices) {
                                // Vehicles are matched by number text, not by spinner index, so
                                // two vehicles sharing a number both stay visible and the camera
                                // ends on the last of them.
                                if (vehicleList[i].vehicleNumber == vehicleNumbers.get(position)) {
                                    markers[i].isVisible = true
                                    if (labelsEnabled) markerLabels[i].isVisible = true

                                    // A null latitude or longitude throws here; the catch below
                                    // then calls Utils.visibility(loadingDialog), and markers
                                    // after this index keep their previous visibility.
                                    val update =
                                        CameraUpdateFactory.newLatLngZoom(
                                            LatLng(
                                                vehicleList[i].latitude!!.toDouble(),
                                                vehicleList[i].longitude!!.toDouble()
                                            ), 8f
                                        )
                                    googleMap?.moveCamera(update)
                                    Utils.visibility(loadingDialog)
                                } else if (vehicleList[i].vehicleNumber != vehicleNumbers.get(
                                        position
                                    )
                                ) {
                                    markers[i].isVisible = false
                                    if (labelsEnabled) markerLabels[i].isVisible = false
                                    Utils.visibility(loadingDialog)
                                }
                            }
                        } catch (e: Exception) {
                            e.toString()
                            Utils.visibility(loadingDialog)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Tapping the arrow toggles the floating panel; tapping the panel itself hides it.
        img_expand_up.setOnClickListener {
            lay_floating.visibility =
                if (lay_floating.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        lay_floating.setOnClickListener {
            lay_floating.visibility = View.GONE
        }
        // History and trip summary both open the same time span dialog.
        lay_history_tracking.setOnClickListener {
            timeSpanDialog()
        }
        lay_trip_summary.setOnClickListener {
            timeSpanDialog()
        }
        lay_information.setOnClickListener {
            cardview_lay_marker.visibility = View.VISIBLE
        }
        // Shares through onShareLink with whatever link list was stored last; an empty list shares
        // nothing.
        lay_trip_share.setOnClickListener {
            onShareLink(arrListLinks)
        }
        // Navigates to latitude_navigate and longitute_navigate, with no dialog to dismiss.
        lay_navigate.setOnClickListener {
            openNavigationApp(LatLng(latitude_navigate, longitute_navigate), null)
        }
    }

    /**
     * Sends a breakdown with vehicleId 0 and the given type and remarks to the view model.
     */
    private fun saveBusBreakDown(type: Int, remarks: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["vehicleId"] = 0
        params["remarks"] = remarks
        params["type"] = type
        // The map was created as a HashMap, so this cast holds.
        liveTrackingViewModel?.wsSaveBreakdown(params as HashMap<String, Any>)
    }

    /**
     * Rebuilds all vehicle markers from a fresh list and fits the camera to them. A null or empty
     * list keeps the current markers and spinner entries, but the bounds step still runs on the
     * trip markers and the phone location.
     */
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        val builder = LatLngBounds.Builder()
        if (vehicleList != null && vehicleList.isNotEmpty()) {
            // Old markers are removed from the map before the lists are cleared; clearing alone
            // would leave them drawn with no reference left to remove them.
            for (marker in markers) marker.remove()
            for (label in markerLabels) label.remove()
            markers.clear()
            markerLabels.clear()
            vehicleNumbers.clear()
            // The cast keeps the caller's list object itself, so it must be an ArrayList.
            // onWebSocketData later changes its entries in place.
            this.vehicleList = vehicleList as ArrayList<VehicleModel>
            if (this.vehicleList.size > 0) {
                // The socket session is requested with the first vehicle's deviceId only;
                // onSessionCreated is the callback that then starts the socket.
                liveTrackingViewModel?.getWebSocketSession(this.vehicleList[0].deviceId)
            }
            vehicleNumbers.add("All")
            if (this.vehicleList.isNotEmpty()) {
                for (vehicle in this.vehicleList) {
                    // Rewrites reachTime from UTC in the form yyyy-MM-dd'T'HH:mm:ss'Z' into local
                    // time in the form dd-MM-yyyy hh:mm:ss a, and stores it back on the model.
                    vehicle.reachTime = CommonMethods().uTCToLocal(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd-MM-yyyy hh:mm:ss a",
                        vehicle.reachTime
                    ).toString()

                    vehicleNumbers.add(vehicle.vehicleNumber)

                    // Labels are built only if labelsEnabled is true at this moment. Turning it on
                    // later in onResume adds no labels until the next list arrives.
                    if (labelsEnabled) {
                        val markerOptions = MarkerOptions()

                        // A z-index of 100 draws the label above vehicle markers, which keep the
                        // default z-index of 0.
                        markerOptions.zIndex(100f)
                        markerOptions.title(vehicle.vehicleNumber)
                        val iconGen = IconGenerator(requireActivity())
                        // Removing the generator's background leaves only the inflated text view
                        // in the icon.
                        iconGen.setBackground(null)
                        val layMarker = layoutInflater
                            .inflate(R.layout.infowindow_space, null, false)
                        val txtMarker = layMarker.findViewById<TextView>(R.id.tvInfoWindow)
                        txtMarker.text = vehicle.vehicleNumber
                        iconGen.setContentView(layMarker)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon()))
                        markerOptions.position(
                            LatLng(
                                vehicle.latitude?.toDouble() ?: 0.0,
                                vehicle.longitude?.toDouble() ?: 0.0
                            )
                        )

                        // Anchor x 0 and y 0.5 puts the label's left edge, at mid-height, on the
                        // vehicle position, so the text sits to the right of the point.
                        markerOptions.anchor(0.00f, 0.5f)
                        val marker = googleMap?.addMarker(markerOptions)!!
                        markerLabels.add(marker)
                    }

                    val options = MarkerOptions()
                    // Anchor 0.63, 0.5 sets the point of the icon that sits on the coordinate: 63
                    // percent across its width and half its height.
                    options.anchor(0.63f, 0.5f)
                    options.title(vehicle.vehicleNumber)
                    // Missing coordinates fall back to 0.0, which places the marker at latitude 0,
                    // longitude 0 and also pulls that point into the camera bounds.
                    val latitude = vehicle.latitude?.toDouble() ?: 0.0
                    val longitude = vehicle.longitude?.toDouble() ?: 0.0
                    val position = LatLng(latitude, longitude)
                    options.position(position)
                    // The marker is added from the options compareVehicle returns for this
                    // vehicle, not from options directly.
                    val vehicleOptions = commonMethods.compareVehicle(context, vehicle, options)
                    builder.include(position)
                    // The force-unwrap relies on googleMap being set; the vehicle request in this
                    // class is sent from onMapReady after googleMap is assigned.
                    val marker = googleMap?.addMarker(vehicleOptions)!!
                    marker.isDraggable = false
                    markers.add(marker)
                    // The adapter is replaced on every iteration, so after the last vehicle the
                    // spinner holds the full vehicleNumbers list.
                    val vehicleAdapter = VehicleAdapter(
                        requireActivity(),
                        R.layout.simple_spinner_item,
                        vehicleNumbers
                    )
                    sp_vehicle_number.setAdapter(vehicleAdapter)
                    sp_vehicle_number.setTitle("Select vehicle")
                }
            }
        }

        // The trip markers and the phone's own fix are added to the bounds when they exist, so the
        // camera frames the vehicles and the trip together.
        try {
            if (::markerStart.isInitialized) builder.include(markerStart.position)
            if (::markerEnd.isInitialized) builder.include(markerEnd.position)
            if (::lastLocation.isInitialized) builder.include(
                LatLng(
                    lastLocation.latitude,
                    lastLocation.longitude
                )
            )
            val bounds = builder.build()
            // The camera move runs 2000 ms later on the main thread with 150 px padding;
            // googleMap!! there assumes the map is still present at that time.
            Handler(Looper.getMainLooper()).postDelayed({
                googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 150)
                )
            }, 2000)
        } catch (i: Exception) {
            // build() throws when no point was included
        }
        Utils.visibility(loadingDialog)
    }

    /**
     * When the app may not draw over other apps, opens the system screen where that can be
     * granted. startDrawOverApp needs this permission to add its window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!Settings.canDrawOverlays(requireContext())) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireActivity().packageName)
            )
            // The result callback is empty, so returning from the settings screen triggers nothing
            // here; the permission is checked again on the next onViewCreated.
            val result = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { }
            result.launch(intent)
        }
    }

    /**
     * With "All" selected, markerStart and markerEnd are included in the bounds when onMapReady
     * has assigned them.
     */
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {
        // The loop below compares each vehicle number with this text, so it must be set first.
        et_v_no.setText(selectedName)
        cardview_lay_marker.visibility = View.GONE
        lay_floating.visibility = View.GONE

        val builder = LatLngBounds.Builder()
        var latitude: Double
        var longitude: Double
        // show stays false when there are no markers, so build, which throws on an empty builder,
        // is called only after at least one point was included.
        var show = false
        if (selectedName == "All") {
            for (i in markers.indices) {
                markers[i].isVisible = true
                if (labelsEnabled && i < markerLabels.size) markerLabels[i].isVisible = true
                latitude = markers[i].position.latitude
                longitude = markers[i].position.longitude
                builder.include(LatLng(latitude, longitude))
                show = true
            }
            if (show) {
                if (::markerStart.isInitialized) builder.include(markerStart.position)
                if (::markerEnd.isInitialized) builder.include(markerEnd.position)
                val bounds = builder.build()
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 150)
                )
            }
        } else

            for (vehicleModel in vehicleList) {
                // For a single vehicle the steps match the spinner listener in initComponents, but
                // the zoom here is 9 instead of 8.
                try {
                    loadingDialog?.show()
                    for (i in markers.indices) {
                        if (vehicleList[i].vehicleNumber == et_v_no.getText().toString()) {
                            markers[i].isVisible = true
                            if (labelsEnabled) markerLabels[i].isVisible = true
                            val update =
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        vehicleList[i].latitude!!.toDouble(),
                                        vehicleList[i].longitude!!.toDouble()
                                    ), 9f
                                )
                            googleMap?.moveCamera(update)
                            Utils.visibility(loadingDialog)
                        } else if (vehicleList[i].vehicleNumber != et_v_no.getText().toString()) {
                            // markerLabels[i] is read whenever labelsEnabled is true, which
                            // assumes labels were built for every vehicle in the last
                            // onVehicleListData; an index error lands in the catch below.
                            if (labelsEnabled) markerLabels[i].isVisible = false
                            markers[i].isVisible = false
                            Utils.visibility(loadingDialog)
                        }
                    }
                } catch (e: Exception) {
                    e.toString()
                    Utils.visibility(loadingDialog)
                }
            }
    }


    /**
     * Stops the socket started by onSessionCreated, or by the reconnect in onWebSocketError, once
     * the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        ApiClient.stopSocket()
    }

    /**
     * Stores the map and configures its UI. When location permission is held, it also starts the
     * location lookup, requests vehicles and draws the selected trip's start and stop markers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Compass and rotate gestures are off, so the map stays north-up; the map toolbar is kept
        // on.
        googleMap.uiSettings.isCompassEnabled = false
        this.googleMap?.uiSettings?.isRotateGesturesEnabled = false
        this.googleMap?.uiSettings?.isMapToolbarEnabled = true
        // Any failure in showDarkMap is printed, and the rest of the setup still runs.
        try {
            showDarkMap(googleMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without fine or coarse location permission the loading dialog is dismissed and setup
        // stops here, so no vehicles are requested and no trip markers are drawn.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Utils.visibility(loadingDialog)
            return
        }
        // The fix arrives asynchronously, so the bounds built below and in onVehicleListData may
        // be computed before lastLocation is set. A null fix leaves it unset.
        fusedLocationClient.lastLocation.addOnSuccessListener(
            requireActivity()
        ) { location: Location? ->
            if (location != null) {
                lastLocation = location
            }
        }
        // Requests all vehicles for the organization; the answer comes back through
        // onVehicleListData.
        liveTrackingViewModel?.getVehiclesByStatus(sessionModel?.orgId, "all", 0)
        // Tapping the map closes the info card and the floating panel.
        googleMap.setOnMapClickListener {
            cardview_lay_marker.visibility = View.GONE
            lay_floating.visibility = View.GONE
        }
        selectedTripId = SessionModel.getTripSelectedID(requireActivity())
        if (selectedTripId != -1) {
            tripDetails = SessionModel.getTripSelectedResult(requireActivity())
            // Index 0 of stopPointResultML is taken as the start and index 1 as the stop. Fewer
            // than two points, or a null coordinate, throws from here.
            if (tripDetails.stopPointResultML != null) {
                // The start button appears for every status except 1, including status 0, where
                // initComponents had hidden it.
                if (SessionModel.getTripStatus(requireActivity()) != 1) {
                    fabTripStart?.visibility = View.VISIBLE
                }
                val latLongStart = LatLng(
                    tripDetails.stopPointResultML?.get(0)?.lat!!.toDouble(),
                    tripDetails.stopPointResultML?.get(0)?.long!!.toDouble()
                )
                markerStart = googleMap.addMarker(
                    MarkerOptions()
                        .position(latLongStart)
                        .icon(createMarkerIcon(R.drawable.ic_marker_start))
                )!!
                val latLongStop = LatLng(
                    tripDetails.stopPointResultML?.get(1)?.lat!!.toDouble(),
                    tripDetails.stopPointResultML?.get(1)?.long!!.toDouble()
                )
                markerEnd = googleMap.addMarker(
                    MarkerOptions()
                        .position(latLongStop)
                        .icon(createMarkerIcon(R.drawable.ic_marker_stop))
                )!!
                // Trip status 1 picks the start marker id, 2 the "pickup" constant, and anything else
                // an empty string. showNavigationChoice treats every value other than
                // markerStart.id as the drop point, which means markerEnd.
                markerID = when (SessionModel.getTripStatus(requireActivity())) {
                    1 -> markerStart.id
                    2 -> markerIDPickUp
                    else -> ""
                }
                // The camera frames both trip points, plus the phone's fix if it has already
                // arrived, after 1000 ms with 150 px padding.
                val builder = LatLngBounds.Builder()
                builder.include(latLongStart)
                builder.include(latLongStop)
                if (::lastLocation.isInitialized) builder.include(
                    LatLng(
                        lastLocation.latitude,
                        lastLocation.longitude
                    )
                )
                val bounds = builder.build()
                Handler(Looper.getMainLooper()).postDelayed({
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, 150)
                    )
                }, 1000)
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap and wraps it as a marker
     * icon. A missing resource fails the !!, and a drawable with no intrinsic size makes
     * createBitmap throw.
     */
    private fun createMarkerIcon(resourceId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(requireContext(), resourceId)
        drawable!!.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. When no
     * app can handle the intent, nothing happens.
     */
    private fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        }
    }

    /**
     * Opens Google Maps directions from the phone's last fix to lng, and dismisses dialog if one
     * is given. Example: a fix at 1.5, 2.5 and a target of 3.0, 4.0 give
     * saddr=1.5,2.5&daddr=3.0,4.0.
     */
    fun openNavigationApp(lng: LatLng, dialog: AlertDialog?) {
        if (::lastLocation.isInitialized) {
            val src = StringBuilder()
                .append("http://maps.google.com/maps?saddr=")
                .append(lastLocation.latitude)
                .append(',')
                .append(lastLocation.longitude)
                .append("&daddr=")
                .append(lng.latitude)
                .append(',')
                .append(lng.longitude)
                .toString()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(src))
            // The explicit class sends the intent only to the Google Maps app; without that app
            // installed, startActivity throws ActivityNotFoundException.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            startActivity(intent)
            dialog?.dismiss()
        } else {
            // Without a fix the user gets an error message instead, and the dialog is still
            // dismissed.
            onError("Ambulance Location not found..!")
            dialog?.dismiss()
        }
    }

    /**
     * Runs after the session requested in onVehicleListData; a listener built around this fragment
     * is handed to ApiClient.startSocket.
     */
    override fun onSessionCreated() {
        val socketListener = CommonWebSocketListener(this)
        ApiClient.startSocket(socketListener)
    }

    /**
     * Stores the list, takes the sharelink of its last entry and sends a plain text share intent
     * naming the organization, str_v_type and str_vId. Any exception, such as from a null list or
     * a null sessionModel, is swallowed and nothing is shared.
     */
    override fun onShareLink(linkList: List<ShareLinkListModel>?) {
        try {
            arrListLinks = linkList as ArrayList<ShareLinkListModel>
            if (arrListLinks.isNotEmpty()) {
                // The loop keeps overwriting str_link, so with two links the second one is shared.
                for (link in arrListLinks) {
                    str_link = link.sharelink
                }
                val shareText =
                    " Hello from " + sessionModel!!.organizationName + ", you can track  " + str_v_type + " " + str_vId + " : " + str_link
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.type = "text/plain"
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Parses a position message. For each reported device, every vehicle with the same deviceId
     * gets its status fields, address, time, AC flag and device status updated; its marker is
     * animated if it moved, and the new coordinates are stored.
     */
    override fun onWebSocketData(result: String?) {
        val vehicle = Gson().fromJson(result, VehiclePositionModel::class.java)
        if (vehicle.vehiclePositionModel != null && vehicle.vehiclePositionModel.isNotEmpty()) {
            for (modelSocket in vehicle.vehiclePositionModel) {
                for (vehicleItem in vehicleList) {
                    if (vehicleItem.deviceId == modelSocket.deviceId) {
                        // newPos is the vehicle's stored position, where its marker currently
                        // sits; finalDestination is the reported one.
                        val newPos = LatLng(vehicleItem.latitude?.toDouble() ?: 0.0, vehicleItem.longitude?.toDouble() ?: 0.0)
                        val finalDestination = LatLng(
                            modelSocket.latitude?.toDouble() ?: 0.0,
                            modelSocket.longitude?.toDouble() ?: 0.0
                        )

                        // Calculate distance moved
                        val startLoc = Location("old")
                        startLoc.latitude = newPos.latitude
                        startLoc.longitude = newPos.longitude
                        val endLoc = Location("new")
                        endLoc.latitude = finalDestination.latitude
                        endLoc.longitude = finalDestination.longitude
                        // The distance is in meters; exactly 0 means no move, and any other value
                        // starts an animation.
                        val distance = startLoc.distanceTo(endLoc)
                        // lastLocation stays the phone's own fix; only this vehicle's stored
                        // values change below.

                        vehicleItem.ignition = modelSocket.attributes.ignition
                        vehicleItem.r_IGNITION = modelSocket.attributes.ignition
                        vehicleItem.vehicleSpeed = modelSocket.speed
                        vehicleItem.deviceId = modelSocket.deviceId
                        vehicleItem.r_GPS = modelSocket.valid
                        try {
                            vehicleItem.address = modelSocket.address
                        } catch (e: Exception) {
                            e.toString()
                        }
                        // The server time comes without the trailing 'Z' used for the list's
                        // reachTime, so this pattern differs from the one in onVehicleListData.
                        vehicleItem.reachTime = CommonMethods().uTCToLocal(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd-MM-yyyy hh:mm:ss a",
                            modelSocket.serverTime).toString()

                        // AC counts as on when adc1 lies within ADCMin and ADCMax inclusive.
                        // Example: adc1 12 with limits 10 and 15 gives "1", and 16 gives "0". A
                        // null limit or an unparsable value also gives "0" through the catch.
                        try {
                            if (modelSocket.attributes.adc1.toDouble() >= vehicleItem.ADCMin!! && modelSocket.attributes.adc1.toDouble() <= vehicleItem.ADCMax!!) {
                                vehicleItem.r_AC = "1"
                            } else {
                                vehicleItem.r_AC = "0"
                            }
                        } catch (e: Exception) {
                            vehicleItem.r_AC = "0"
                        }

                        // A message can arrive after the fragment has left its activity; the
                        // context check keeps requireContext from throwing then.
                        if (context != null) {
                            vehicleItem.deviceStatus = Utils.getTimeWithStatus(
                                modelSocket.serverTime,
                                modelSocket.attributes.motion.equals("true", ignoreCase = true),
                                requireContext(),
                                false,
                                modelSocket.speed.toFloat()
                            )
                        }

                        // Animate the marker to the new position
                        if (distance != 0f) {
                            // markers shares vehicleList's indexes, so this index picks the
                            // vehicle's marker.
                            val pos = vehicleList.indexOf(vehicleItem)
                            movingMarker(pos, newPos, finalDestination)
                        }
                        // update lat,lon
                        if (newPos.latitude != finalDestination.latitude) vehicleItem.latitude = modelSocket.latitude
                        // Storing the reported coordinates makes the next message measure its
                        // distance from here, which is where the animation ends.
                        if (newPos.longitude != finalDestination.longitude) vehicleItem.longitude = modelSocket.longitude
                    }
                }
            }
        }

    }

    /**
     * Animates the marker at position from lastLocation to newLocation over 3000 ms on a
     * decelerating curve, and moves its label too when one exists. The parameter lastLocation is a
     * plain LatLng and shadows the phone-fix field inside this method.
     */
    fun movingMarker(
        position: Int,
        lastLocation: LatLng,
        newLocation: LatLng
    ) {
        // markerNew holds the VehicleModel at position, which is handed to setAnimationListener.
        val markerNew = vehicleList[position]
        // DoubleArrayEvaluator interpolates the [latitude, longitude] pair between the two arrays.
        val valueAnimator = ValueAnimator.ofObject(
            DoubleArrayEvaluator(),
            doubleArrayOf(lastLocation.latitude, lastLocation.longitude),
            doubleArrayOf(newLocation.latitude, newLocation.longitude)
        )
        valueAnimator.duration = 3000L
        valueAnimator.setInterpolator(DecelerateInterpolator())
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as DoubleArray
            markers[position].position = LatLng(value[0], value[1])
            // The size check covers labels that are absent because labelsEnabled turned on after
            // the markers were built.
            if (labelsEnabled && position < markerLabels.size) markerLabels[position].position = LatLng(value[0], value[1])
        }
        val commonMethods = CommonMethods()
        commonMethods.setAnimationListener(valueAnimator, markerNew)
        // The start is posted to the UI thread, so the animation and marker moves run there
        // whichever thread called this. With no activity attached, nothing starts.
        activity?.runOnUiThread { valueAnimator.start() }
    }

    /**
     * Adds a 200 by 200 px, non-focusable, translucent window over other apps. It needs the
     * overlay permission requested in onViewCreated and an attached context; its clicks go to
     * onClick, which removes it.
     */
    fun startDrawOverApp() {
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            200,
            200,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        val layoutInflater = LayoutInflater.from(context)
        overlayView = layoutInflater.inflate(R.layout.activity_draw_ovp_btn, null)
        windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(overlayView, params)
        overlayView?.setOnClickListener(this)
    }

    override fun onCanceledSearch() {
        TODO("Not yet implemented")
    }

    /**
     * Only the flag changes here; existing markers are untouched until the next onVehicleListData.
     */
    override fun onResume() {
        super.onResume()
        labelsEnabled = SessionModel.isEnabledMapSettings(requireContext())
    }

    /**
     * Close code 1001 is the standard WebSocket code for an endpoint going away; only that code
     * starts a new socket with a fresh listener.
     */
    override fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String) {
        super.onWebSocketError(webSocket, code, reason)
        if (code == 1001) {
            val socketListener = CommonWebSocketListener(this)
            ApiClient.startSocket(socketListener)
        }
    }

    /**
     * After 1000 ms the loading dialog is dismissed and the status text is shown; the context
     * check skips the toast if the fragment is detached by then.
     */
    override fun onTrackingStartEnd(statusDescription: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            Utils.visibility(loadingDialog)
            context?.let { Toast.makeText(it, statusDescription, Toast.LENGTH_SHORT).show() }
        }, 1000)
    }

    @ExperimentalStdlibApi
    override fun onClick(v: View?) {
        // Clicked views are told apart by identity against the stored fields; a view that matches
        // none does nothing.
        if (v == overlayView) {
            windowManager?.removeView(overlayView)
            onStart()
        } else if (v == fabCallEmergency) {
            // Appending "" turns a null contactNo, or a null sessionModel, into the text "null",
            // which the checks below treat as no number. Example: a null contactNo gives "null",
            // so the driver row is hidden.
            val phoneNumber = sessionModel?.contactNo + ""
            val inflater = activity
                ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.call_dialog, null)
            val tvAttenderPhone = popupView.findViewById<TextView>(R.id.tvAttenderPhone)
            val llAttenderPhone = popupView.findViewById<LinearLayout>(R.id.llAttenderPhone)
            val tvAmbDriverPhone = popupView.findViewById<TextView>(R.id.tvEmergencyPhone)
            val llAmbDriverPhone = popupView.findViewById<LinearLayout>(R.id.llEmergencyPhone)
            val view = popupView.findViewById<View>(R.id.vLine)
            view.visibility = View.GONE
            // The attender row and the divider are always hidden; only the emergency row can show.
            llAttenderPhone.visibility = View.GONE
            if (phoneNumber.isNotEmpty()) {
                if (phoneNumber.isNotBlank() && phoneNumber != "") {
                    if (phoneNumber.lowercase(Locale.getDefault()) != "null") {
                        tvAmbDriverPhone.text = phoneNumber
                    } else {
                        view.visibility = View.GONE
                        llAmbDriverPhone.visibility = View.GONE
                    }
                } else {
                    view.visibility = View.GONE
                    llAmbDriverPhone.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
                llAmbDriverPhone.visibility = View.GONE
            }
            tvAttenderPhone.setOnClickListener {
                popupWindow?.dismiss()
                dialPhoneNumber("")
            }
            tvAmbDriverPhone.setOnClickListener {
                popupWindow?.dismiss()
                dialPhoneNumber(phoneNumber)
            }
            // The popup is full width and wrapped in height, shown at the bottom of the screen;
            // focusable plus outside-touchable lets a tap outside close it.
            popupWindow = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            popupWindow!!.isOutsideTouchable = true
            popupWindow?.isFocusable = true
            popupWindow?.showAtLocation(fabCallEmergency, Gravity.BOTTOM, 0, 0)
        } else if (v == fabTripStart) {
            // Starts the trip with isStart 1 for the stored trip id and points markerID at the
            // start marker, so the next navigation choice offers the pickup. markerStart must
            // already have been assigned by onMapReady.
            val params: MutableMap<String, Any> = HashMap()
            params["tripId"] = tripDetails.tripID
            params["isStart"] = 1
            loadingDialog?.show()
            markerID = markerStart.id
            liveTrackingViewModel?.wsSaveDriverStartEndTripDate(params as HashMap<String, Any>)
        } else if (v == fabTripNavigation) {
            // The navigation button and the end button open the same choice; markerID decides its
            // target.
            showNavigationChoice()
        } else if (v == fabTripEnd) {
            showNavigationChoice()
        } else if (v == fabBusBreakDown) {
            windowManager?.removeView(overlayView)
        } else if (v == fabMapSatellite) {
            // Hybrid is satellite imagery with road labels; each map type button closes the menu.
            googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
            floating_action_menu_main!!.close(true)
        } else if (v == floating_action_menu_main) {
            floating_action_menu_main!!.setClosedOnTouchOutside(true)
        } else if (v == fabMapNormal) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            floating_action_menu_main!!.close(true)
        } else if (v == fabMapTraffic) {
            // Toggles the traffic layer and keeps is_traffic in step with it.
            if (is_traffic == 0) {
                is_traffic = 1
                googleMap?.isTrafficEnabled = true
            } else {
                is_traffic = 0
                googleMap?.isTrafficEnabled = false
            }
            floating_action_menu_main!!.close(true)
        }
    }


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Returns silently unless both trip markers exist. Otherwise shows a dialog asking whether to
     * navigate to the pickup, when markerID equals markerStart.id, or to the drop; Yes opens
     * navigation to that marker and No closes the dialog.
     */
    private fun showNavigationChoice() {
        if (!::markerStart.isInitialized || !::markerEnd.isInitialized) return
        val inflater = LayoutInflater.from(requireContext())
        val dialogView =
            inflater.inflate(R.layout.lay_dialog_driver_trip_navigation, null)
        val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)
        val tvNo = dialogView.findViewById<TextView>(R.id.tvNo)
        val atvConfirmNavigationLocation =
            dialogView.findViewById<AppCompatTextView>(R.id.atvConfirmNavigationLocation)
        // markerStart and markerEnd are known to be assigned by the check above.
        if (markerID == markerStart.id) {
            atvConfirmNavigationLocation.text = resources.getText(R.string.navigate_patient_pickup)
        } else {
            atvConfirmNavigationLocation.text = resources.getText(R.string.navigate_patient_drop)
        }


        // setCancelable(false) leaves Yes and No as the only ways to close the dialog. Inside
        // apply, this is the shown dialog, which openNavigationApp dismisses.
        AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setTitle("")
            .setCancelable(false)
            .show().apply {
                tvYes.setOnClickListener {
                    if (markerID == markerStart.id) {
                        openNavigationApp(LatLng(markerStart.position.latitude, markerStart.position.longitude), this)
                    } else {
                        openNavigationApp(LatLng(markerEnd.position.latitude, markerEnd.position.longitude), this)
                    }
                }
                tvNo.setOnClickListener {
                    dismiss()
                }
            }
    }

    override fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    override fun onGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    /**
     * Shows the time span menu. Each of the six time options, the close icon and a tap on the
     * dialog's root view only dismiss it, and no chosen span is passed anywhere.
     */
    fun timeSpanDialog() {
        val dialogView: View = LayoutInflater.from(requireActivity())
            .inflate(R.layout.activity_dialog_timespan_menu, null)
        val builder = android.app.AlertDialog.Builder(requireActivity())
            .setView(dialogView)
        val txt_30min = dialogView.findViewById<View>(R.id.txt30min) as TextView
        val txt_1hour = dialogView.findViewById<View>(R.id.txtOneHour) as TextView
        val txt_2hour = dialogView.findViewById<View>(R.id.txt_two_hr) as TextView
        val txt_6hour = dialogView.findViewById<View>(R.id.txt_six_hr) as TextView
        val txt_12hour = dialogView.findViewById<View>(R.id.txt_twelve_hr) as TextView
        val txt_24hour = dialogView.findViewById<View>(R.id.txt_twetnty_hr) as TextView
        val img_dismiss = dialogView.findViewById<View>(R.id.img_close_window) as ImageView
        val alertDialog = builder.show()
        img_dismiss.setOnClickListener { alertDialog.dismiss() }
        txt_1hour.setOnClickListener { alertDialog.dismiss() }
        txt_30min.setOnClickListener { alertDialog.dismiss() }
        txt_2hour.setOnClickListener { alertDialog.dismiss() }
        txt_6hour.setOnClickListener { alertDialog.dismiss() }
        txt_12hour.setOnClickListener { alertDialog.dismiss() }
        txt_24hour.setOnClickListener { alertDialog.dismiss() }
        dialogView.setOnClickListener { alertDialog.dismiss() }
    }

}
