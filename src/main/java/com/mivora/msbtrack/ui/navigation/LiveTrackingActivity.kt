/*
 * Shows one selected vehicle's live position on a Google Map from websocket messages and animates
 * its marker between reported points. When the location permission result arrives, the handler
 * reads the vehicle list from the intent and picks the pickup or drop entry. It then builds the
 * bottom sheets and the trail polyline style, requests the map and asks the view model for a
 * websocket session; onSessionCreated opens the socket, and each message goes to onWebSocketData.
 * The first fix places the marker and centres the camera. Each later fix that differs from the
 * last is appended to pathPoints, and animateNextSegment runs one ValueAnimator per segment,
 * chained through onAnimationEnd, while moveMarkerStep moves the marker on every frame and now and
 * then extends the trail and pans the camera. Choosing the other route in the route sheet calls
 * resetTracking, which stops the socket, clears the map and path state and opens a new session.
 */
package com.mivora.msbtrack.ui.navigation

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityLiveTrackingBinding
import com.mivora.msbtrack.databinding.MapTypeOptionsBinding
import com.mivora.msbtrack.databinding.RouteTypeOptionsBinding
import com.mivora.msbtrack.databinding.VehicleListItemBinding
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.CommonWebSocketListener
import com.mivora.msbtrack.network.model.AccessModel
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehiclePositionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils
import okhttp3.WebSocket
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import unnamed.GeocoderRequests
import unnamed.LiveTrackingClickListener

/**
 * The activity is itself the listener for the map, the marker, camera animations and the segment
 * animators. Passing `this` to addListener is what lets onAnimationEnd start the next segment.
 */
class LiveTrackingActivity : BaseActivity<LiveTrackingViewModel>(), LiveTrackingView,
    View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMapClickListener,
    Animator.AnimatorListener, GoogleMap.CancelableCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMarkerClickListener {
    companion object {
        /**
         * Runs on every frame of the current segment's animator. latLng is the segment's start
         * point, travelEvery is a fifth of the segment length in meters, and lastFiredDistance is
         * a fresh counter for each segment, so its firing state does not carry over between
         * segments.
         */
        fun moveMarkerStep(
            liveTrackingActivity: LiveTrackingActivity,
            latLng: LatLng,
            travelEvery: Double,
            lastFiredDistance: kotlin.jvm.internal.Ref.IntRef,
            valueAnimator: ValueAnimator
        ) {
            // The value is a DoubleArray because animateNextSegment builds the animator with
            // ofObject over doubleArrayOf(latitude, longitude), so index 0 is latitude and index 1
            // is longitude.
            val offsets = valueAnimator.animatedValue as DoubleArray
            val newPosition = LatLng(offsets[0], offsets[1])

            try {
                // The marker moves on every frame, whatever the firing check below decides.
                liveTrackingActivity.vehicleMarker?.position = newPosition
                val distanceTravelled =
                    SphericalUtil.computeDistanceBetween(latLng, newPosition).toInt()
                // Fires only when a frame lands exactly on a whole-meter multiple of travelEvery;
                // frames that step past a multiple skip it. lastFiredDistance keeps two frames that
                // round to the same meter from firing twice. For a 100 m segment, travelEvery is
                // 20.0, so it fires at 20, 40, 60, 80 and 100 m. At 0 m it does not fire, because
                // lastFiredDistance starts at 0. For a segment under 5 m, travelEvery.toInt() is 0,
                // the modulo throws ArithmeticException and the catch below absorbs it, so only the
                // marker moves.
                if (distanceTravelled % travelEvery.toInt() == 0 && distanceTravelled != lastFiredDistance.element) {
                    lastFiredDistance.element = distanceTravelled

                    // Keeps the options at two points at most, so each fired step draws one short
                    // piece. Starting empty: [] becomes [A], then [A, B], then B is kept and C is
                    // added to give [B, C].
                    if (liveTrackingActivity.routeOptions?.points!!.size > 1) {
                        liveTrackingActivity.routeOptions?.points?.removeFirst()
                    }
                    liveTrackingActivity.routeOptions?.add(newPosition)

                    // addPolyline puts a new line on the map each time and the earlier pieces
                    // stay, so the trail builds up out of two-point lines until map.clear() in
                    // resetTracking.
                    liveTrackingActivity.routeOptions?.let { polyOptions ->
                        liveTrackingActivity.map?.addPolyline(polyOptions)
                    }

                    val update = CameraUpdateFactory.newLatLng(newPosition)
                    // Pans over 3000 ms with the activity as the CancelableCallback; its onFinish
                    // and onCancel do nothing.
                    liveTrackingActivity.map?.animateCamera(update, 3000, liveTrackingActivity)
                }
            } catch (e: Exception) {
                e.toString()
            }
        }

    }

    lateinit var binding: ActivityLiveTrackingBinding
    /**
     * Assigned on the first setupVehicleInfoSheet call. updateVehicleInfo and onMarkerClick use
     * it, so they depend on that call having run first.
     */
    lateinit var vehicleInfoBinding: VehicleListItemBinding
    /**
     * Inflated in the permission handler only while mapTypeSheet is still null.
     */
    lateinit var bindingMapType: MapTypeOptionsBinding
    lateinit var bindingRouteType: RouteTypeOptionsBinding
    /**
     * Used only for the camera move on the first fix; later pans keep the current zoom.
     */
    private val zoomLevel = 16f
    override lateinit var viewModel: LiveTrackingViewModel
    /**
     * Null until onMapReady. Before then, onWebSocketData cannot take the first-fix branch.
     */
    var map: GoogleMap? = null
    /**
     * onWebSocketData treats null as "no fix placed yet" and builds the marker. resetTracking sets
     * it back to null for that reason.
     */
    var vehicleMarker: Marker? = null
    /**
     * Fixes in arrival order. It grows by one for each distinct fix and is emptied only by
     * resetTracking. pathIndex points at the start of the segment that is animating or is next in
     * line.
     */
    private val pathPoints = mutableListOf<LatLng>()
    /**
     * Replaced for each segment; resetTracking detaches and cancels the current one.
     */
    var moveAnimator: ValueAnimator? = null
    /**
     * Holds the trail's colour and width plus the last one or two fired points. It is created in
     * the permission handler.
     */
    var routeOptions: PolylineOptions? = null
    /**
     * The entry being tracked. Its latitude and longitude are overwritten with every fix and act
     * as the previous position for the distance check in onWebSocketData.
     */
    var vehicle: AccessModel? = null
    /**
     * Kept apart from vehicle so the route sheet can switch between the two entries.
     */
    var pickupVehicle: AccessModel? = null
    var dropVehicle: AccessModel? = null
    var vehicleList: ArrayList<AccessModel>? = null
    /**
     * Index of the segment's start point in pathPoints. onAnimationEnd advances it, and
     * resetTracking sets it back to 0.
     */
    private var pathIndex = 0
    /**
     * Guards animateNextSegment so that only one segment animates at a time. It is set in
     * animateNextSegment and onAnimationStart and cleared in onAnimationEnd and resetTracking.
     */
    private var isAnimating = false
    private var vehicleInfoSheet: BottomSheetDialog? = null
    var mapTypeSheet: BottomSheetDialog? = null
    var routeTypeSheet: BottomSheetDialog? = null
    /**
     * Endless fade in and out of the status text, used while the status is Running.
     */
    private var blinkAnimation: AlphaAnimation? = null
    var titleText: TextView? = null
    var progressDialog: Dialog? = null
    /**
     * True when the pickup entry is tracked and false for drop. It drives the title and the radio
     * highlight.
     */
    var isPickupSelected = true

    /**
     * Only inflates the layout and wires the view model here. The rest of the setup waits for
     * onRequestPermissionsResult with AppConstants.RUNTIME_PERMISSION_REQ_CODE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveTrackingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val imgBack = findViewById<ImageView>(R.id.img_back)
        imgBack?.visibility = View.GONE
        viewModel = ViewModelProvider(this)[LiveTrackingViewModel::class.java]
        // Hands this activity to the view model, whose results come back through the
        // LiveTrackingView overrides below.
        viewModel.setNavigator(this)


        allowLocationPermission(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the socket opened in onSessionCreated or onWebSocketError.
        ApiClient.stopSocket()
        blinkAnimation?.cancel()
    }

    /**
     * Called from the route sheet after `vehicle` has been switched. It tears down all map and
     * path state for the old vehicle and opens a new session for the new one. The progress dialog
     * shown first stays up until the next onWebSocketData dismisses it.
     */
    fun resetTracking() {
        progressDialog?.show()
        ApiClient.stopSocket()

        // Clear map
        map?.clear()
        vehicleMarker?.remove()
        // map.clear() has already taken the marker off the map. Setting the field to null makes
        // the next fix go through the first-fix branch, which places a fresh marker and centres
        // the camera.
        vehicleMarker = null

        // Cancel animators
        blinkAnimation?.cancel()
        // The listener added with addListener is removed before cancel(), so cancel() does not
        // reach onAnimationEnd and no further segment starts on the old path.
        moveAnimator?.removeAllUpdateListeners()
        moveAnimator?.removeAllListeners()
        moveAnimator?.cancel()

        // Reset state
        pathPoints.clear()
        // Only the points are dropped; colour and width stay, so the next trail uses the same
        // style.
        routeOptions?.points?.clear()
        // pathIndex is reset together with pathPoints so the index stays inside the new, empty
        // list.
        pathIndex = 0
        isAnimating = false

        // Delay API call
        Handler(Looper.getMainLooper()).postDelayed({
          // Runs on the main looper 500 ms after stopSocket, using the credentials of the vehicle
          // that was just selected.
          viewModel.getWebSocketSession(vehicle?.deviceId.toString(), vehicle?.wsUserName,vehicle?.wsPassword)
        }, 500)
        // Reuses the existing dialog and binding and only rewrites the name, icon, driver and call
        // fields for the new vehicle.
        setupVehicleInfoSheet()
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onClick(v: View?) {


    }

    /**
     * Parses each message and uses only the first position in it, and only when that position
     * belongs to the tracked device. The isDestroyed check keeps a late message from touching
     * views after the activity has been destroyed.
     */
    override fun onWebSocketData(result: String?) {
        progressDialog?.dismiss()
        val webSocketData = Gson().fromJson(
            result,
            VehiclePositionModel::class.java
        )
        if (!webSocketData.vehiclePositionModel.isNullOrEmpty() && isDestroyed.not()) {
            webSocketData.vehiclePositionModel[0].let { trackingData ->
                if (vehicle != null && trackingData.deviceId.toInt() == vehicle?.deviceId) {
                    if (!trackingData.latitude.isNullOrEmpty() && !trackingData.longitude.isNullOrEmpty()) {
                        // First-fix branch. The fix also becomes pathPoints[0], so the first
                        // animated segment starts where the marker was placed.
                        if (vehicleMarker == null && map != null) {
                            val carLatLng = LatLng(
                                trackingData.latitude!!.toDouble(), trackingData.longitude!!
                                    .toDouble()
                            )
                            pathPoints.add(carLatLng)
                            val markerOptions = MarkerOptions()
                            markerOptions.anchor(0.63f, 0.5f)
                            markerOptions.title(vehicle?.vehicleNumber)
                            markerOptions.snippet(trackingData.deviceId)
                            markerOptions.position(
                                LatLng(
                                    trackingData.latitude!!.toDouble(),
                                    trackingData.longitude!!.toDouble()
                                )
                            )
                            markerOptions.flat(true)
                            markerOptions.icon(
                                CommonMethods().getVehicleIconByStatus(
                                    this,
                                    vehicle?.vehicleType, "online"
                                )
                            )
                            vehicleMarker = map?.addMarker(markerOptions)!!
                            vehicleMarker?.isDraggable = false
                            val cameraPosition = CameraPosition.builder()
                                .zoom(zoomLevel)
                                .target(carLatLng)
                                .build()
                            val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
                            map?.animateCamera(update)
                            updateVehicleInfo(trackingData)
                        } else if (vehicle?.latitude != null && vehicle?.longitude != null) {
                            val prevLatLng = LatLng(
                                vehicle?.latitude!!,
                                vehicle?.longitude!!
                            )
                            val newLatLng = LatLng(
                                trackingData.latitude!!.toDouble(),
                                trackingData.longitude!!.toDouble()
                            )

                            // Only add if the new point is different
                            val distance = SphericalUtil.computeDistanceBetween(prevLatLng, newLatLng)
                            // A fix at the same coordinates gives distance 0. It adds no segment
                            // and does not refresh the info sheet, though the stored coordinates
                            // are still rewritten below.
                            if (distance > 0) {
                                pathPoints.add(newLatLng)
                                // If a segment is already running, this returns at once. The new
                                // point waits in pathPoints until onAnimationEnd chains to it.
                                animateNextSegment()
                                updateVehicleInfo(trackingData)
                            }
                        }
                        // Stored after either branch, so the next message is measured against this
                        // fix.
                        vehicle?.latitude = trackingData.latitude!!.toDouble()
                        vehicle?.longitude = trackingData.longitude!!.toDouble()

                    }

                }
            }
        }

    }


    /**
     * Refreshes the marker icon and the info sheet from one position. The status string from
     * Utils.getTimeWithStatus selects the colour, the icon and whether the status text blinks.
     * Distance, time, address and the power, ignition, GPS and AC indicators are then written from
     * the position's fields.
     */
    private fun updateVehicleInfo(trackingData: VehiclePositionModel) {
        val updatedStatus = Utils.getTimeWithStatus(
            trackingData.serverTime,
            trackingData.attributes.motion.equals("true", ignoreCase = true),
            this,
            false,
            trackingData.speed.toFloat()
        )
        val currentStatusColor =
            Utils.getColorByStatus(updatedStatus, this)
        val speed = trackingData.speed!!.toDouble()
        val power =
            CommonMethods().setPowerValue(
                updatedStatus,
                "true"
            )

        val newIcon = CommonMethods().getVehicleIconByStatus(
            this,
            vehicle?.vehicleType, updatedStatus
        )
        vehicleMarker?.setIcon(newIcon)

        // Compared with the localized Running string, the same string onMarkerClick checks on the
        // status text.
        if (updatedStatus != getString(R.string.Running)) {
            blinkAnimation?.cancel()
        } else {
            // Starts the blink only if it is not already running, so repeated Running updates do
            // not restart it. A cancelled blink has left the view, so it is put back on it.
            if (blinkAnimation?.hasStarted() == false) {
                blinkAnimation?.start()
            } else if (blinkAnimation?.hasEnded() == true) {
                vehicleInfoBinding.txtStatus.startAnimation(blinkAnimation)
            }
        }
        vehicleInfoBinding.txtStatus.text = updatedStatus
        vehicleInfoBinding.txtStatus.setTextColor(currentStatusColor)
        vehicleInfoBinding.imgStatusColor.setBackgroundColor((currentStatusColor))

        // Only a positive distance is written; otherwise the earlier text stays.
        // setupVehicleInfoSheet hides this view.
        if (trackingData.attributes.distance!!.toDouble() > 0) {
            vehicleInfoBinding.txtTodayDistance.text =
                trackingData.attributes.distance + " " + "km"
        }

        vehicleInfoBinding.tvOdometer.text =
            "0 km"

        // Reformats serverTime from the yyyy-MM-dd'T'HH:mm:ss pattern into a day-first, 12-hour
        // pattern with AM/PM.
        vehicleInfoBinding.tvBusTime.text = CommonMethods().uTCToLocal(
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MM-yyyy hh:mm:ss a",
            trackingData.serverTime
        ).toString()

        // Missing coordinates fall back to 0.0 for the address lookup. Its callback writes the
        // result into the address view.
        val lat = trackingData.latitude?.toDouble() ?: 0.0
        val longi = trackingData.longitude?.toDouble() ?: 0.0
        Utils.getLatestAddress(LatLng(lat, longi), this) { address: String? ->
            vehicleInfoBinding.tvLocationAddress.text = address
        }
        if (power) {
            vehicleInfoBinding.imgPower.setImageResource(R.drawable.ic_power)
            vehicleInfoBinding.imgPower.tooltipText = getString(R.string.power_on)
        } else {
            vehicleInfoBinding.imgPower.setImageResource(R.drawable.ic_power_off)
            vehicleInfoBinding.imgPower.tooltipText = getString(R.string.power_off)
        }
        // Ignition and GPS match "true" case-sensitively, while motion above ignores case.
        if (trackingData.attributes.ignition == "true") {
            vehicleInfoBinding.imgIgnition.setImageResource(R.drawable.ic_ignition_on)
            vehicleInfoBinding.imgIgnition.tooltipText = getString(R.string.ignition_on)
        } else {
            vehicleInfoBinding.imgIgnition.setImageResource(R.drawable.ic_ignition_off)
            vehicleInfoBinding.imgIgnition.tooltipText = getString(R.string.ignition_off)
        }
        if (trackingData.valid == "true") {
            vehicleInfoBinding.imgGps.setImageResource(R.drawable.ic_gps_on)
            vehicleInfoBinding.imgGps.tooltipText = getString(R.string.gps_on)
        } else {
            vehicleInfoBinding.imgGps.setImageResource(R.drawable.ic_gps_off)
            vehicleInfoBinding.imgGps.tooltipText = getString(R.string.gps_off)
        }
        val adc1 = trackingData.attributes.adc1
        // AC counts as on for adc1 from 1.0 to 10.0 inclusive; for example 0.5 or 12.0 shows it as
        // off.
        if (adc1 != null && adc1.toDouble() >= 1.0 && adc1.toDouble() <= 10.0) {
            vehicleInfoBinding.imgAc.setImageResource(R.drawable.ic_ac_on)
            vehicleInfoBinding.imgAc.tooltipText = getString(R.string.ac_on)
        } else {
            vehicleInfoBinding.imgAc.setImageResource(R.drawable.ic_ac_off)
            vehicleInfoBinding.imgAc.tooltipText = getString(R.string.ac_off)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.uiSettings?.isCompassEnabled = true
        map?.uiSettings?.isRotateGesturesEnabled = true
        map?.uiSettings?.isMapToolbarEnabled = true
        map?.setOnMarkerClickListener(this)
    }

    override fun onMapClick(latLng: LatLng) {

    }

    override fun onFinish() {

    }

    override fun onCancel() {

    }

    /**
     * Mirrors the flag that animateNextSegment already set before start().
     */
    override fun onAnimationStart(animation: Animator) {
        isAnimating = true
    }

    /**
     * Drives the chain. Each finished segment advances pathIndex and tries the next one. When
     * pathIndex reaches the last point, the chain stops until onWebSocketData adds a point and
     * calls animateNextSegment again.
     */
    override fun onAnimationEnd(animation: Animator) {
        pathIndex++
        isAnimating = false
        animateNextSegment()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onCameraMove() {

    }

    /**
     * Shows the info sheet and restarts the blink if the status reads Running. Returning true
     * consumes the click, so the map's default info window and camera move do not happen.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        vehicleInfoSheet?.show()
        if (vehicleInfoBinding.txtStatus.text == getString(R.string.Running)) {
            vehicleInfoBinding.txtStatus.startAnimation(blinkAnimation)
        }
        return true
    }

    override fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String) {
        super.onWebSocketError(webSocket, code, reason)
        // 1001 is the WebSocket "going away" close code. Only that code reopens the socket here;
        // other codes get only the base handling.
        if (code == 1001)
            ApiClient.startSocket(CommonWebSocketListener(this@LiveTrackingActivity))
    }

    /**
     * Opens the socket with a listener built around this activity; its messages come back through
     * onWebSocketData.
     */
    override fun onSessionCreated() {
        val webSocketListener = CommonWebSocketListener(this)
        ApiClient.startSocket(webSocketListener)

    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {

    }

    override fun onTrackingStartEnd(statusDescription: String?) {

    }

    override fun onShareLink(vehicleList: List<ShareLinkListModel>?) {
    }

    override fun onGeoFenceData(geoFenceData: List<GeoFenceModel>) {
    }

    override fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>) {

    }

    /**
     * Creates the dialog and its binding once and then, on every call, refreshes the fields from
     * `vehicle`. It is called from the permission handler and from resetTracking.
     */
    private fun setupVehicleInfoSheet() {


        if (vehicleInfoSheet == null) {
            vehicleInfoSheet = BottomSheetDialog(this, R.style.SheetDialog)
            // The sheet opens fully expanded, and skipCollapsed makes a drag-down dismiss it
            // instead of stopping at a collapsed height.
            vehicleInfoSheet!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            vehicleInfoSheet!!.behavior.skipCollapsed = true

            val layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            vehicleInfoBinding = VehicleListItemBinding.inflate(layoutInflater)
            vehicleInfoSheet!!.setContentView(vehicleInfoBinding.root)
        }

        val selectedVehicle = vehicle
        vehicleInfoBinding.vehicleInfowindowNumber.text = selectedVehicle?.vehicleName
        Glide.with(this).load(selectedVehicle?.vehicleIcon)
            .into(vehicleInfoBinding.imgVImage)

        if (!selectedVehicle?.driverName.isNullOrEmpty()) {
            vehicleInfoBinding.tvDriverName.visibility = View.VISIBLE
            vehicleInfoBinding.tvDriverName.text = selectedVehicle?.driverName
        } else {
            vehicleInfoBinding.tvDriverName.visibility = View.GONE
        }
        vehicleInfoBinding.tvOdometer.visibility = View.GONE
        vehicleInfoBinding.txtTodayDistance.visibility = View.GONE
        vehicleInfoBinding.txtSpeed.visibility = View.GONE
        // The call button is hidden only when both numbers are null; an empty string still shows
        // it.
        if (vehicle?.driverNumber == null &&
            vehicle?.contactNo == null
        ) {
            vehicleInfoBinding.imgCall.visibility = View.GONE
        } else {
            vehicleInfoBinding.imgCall.visibility =
                View.VISIBLE
        }

        // The listener reads `vehicle` when tapped, so after a route switch it dials the new
        // vehicle. driverNumber is tried first, then contactNo.
        vehicleInfoBinding.imgCall.setOnClickListener {
            if (vehicle?.driverNumber != null) vehicle!!.driverNumber?.let { number ->
                Utils.openDialer(
                    number, this
                )
            } else if (vehicle?.contactNo != null) {
                vehicle!!.contactNo?.let { number ->
                    Utils.openDialer(
                        number, this
                    )
                }
            }
        }
        vehicleInfoSheet?.setOnDismissListener {
        }
    }

    /**
     * Starts the segment from pathPoints[pathIndex] to the next point, but only if such a point
     * exists and nothing is animating. The duration shrinks as the backlog grows, so queued fixes
     * catch up. When the segment ends, onAnimationEnd advances pathIndex and calls this again.
     */
    private fun animateNextSegment() {
        if (pathIndex < pathPoints.size - 1 && !isAnimating) {
            val start = pathPoints[pathIndex]
            val end = pathPoints[pathIndex + 1]
            // Counts points from pathIndex to the end, one more than the pending segments.
            val remainingPaths = pathPoints.size - pathIndex
            val distanceTravelled = SphericalUtil.computeDistanceBetween(start, end)

            isAnimating = true

            // Integer division. With 4 points and pathIndex 0 this gives 30000 / 4 = 7500 ms; with
            // one pending segment (2 points) it gives 15000 ms.
            val duration = 30000 / remainingPaths

            // A fifth of the segment length in meters; a 100 m segment gives 20.0, as traced in
            // moveMarkerStep.
            val travelEvery = distanceTravelled.div(5)

            // New for each segment and starting at 0, so the firing checks of one segment do not
            // block the next.
            val lastFiredDistance: kotlin.jvm.internal.Ref.IntRef =
                kotlin.jvm.internal.Ref.IntRef()
            // moveMarkerStep reads the values this evaluator produces as [latitude, longitude]
            // arrays.
            val typeEvaluator = DoubleArrayEvaluator()
            moveAnimator =
                ValueAnimator.ofObject(
                    typeEvaluator,
                    doubleArrayOf(start.latitude, start.longitude),
                    doubleArrayOf(
                        end.latitude,
                        end.longitude
                    )
                )
            moveAnimator?.duration = duration.toLong()
            // The marker moves fast at the start of the segment and slows as it nears the end
            // point.
            moveAnimator?.interpolator = DecelerateInterpolator()
            moveAnimator?.addListener(this)
            moveAnimator?.addUpdateListener { animation ->
                moveMarkerStep(
                    this,
                    start,
                    travelEvery,
                    lastFiredDistance,
                    animation
                )
            }

            runOnUiThread {
                // Turns the marker to the start-to-end bearing, in degrees clockwise from north,
                // before it moves. runOnUiThread runs the block at once when already on the UI
                // thread.
                vehicleMarker?.rotation = SphericalUtil.computeHeading(start, end).toFloat()
                moveAnimator?.start()
            }
        }
    }

    /**
     * For this request code, the setup block runs once for each permission in the result that is
     * not denied, and an alert is shown for each denied one. The sheets are created only while
     * null, so a second pass reuses them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == AppConstants.RUNTIME_PERMISSION_REQ_CODE) {
            var i = 0
            val len = permissions.size
            while (i < len) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    alert {
                        message = "For showing live tracking, you need to give location permission."
                        okButton { }
                    }.show()
                } else {
                    vehicleList =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // On API 33 and above the list comes from
                            // GeocoderRequests.getVehicleList; older versions read the
                            // "vehicleData" extra with the deprecated call.
                            GeocoderRequests.getVehicleList(intent)
                        } else {
                            @Suppress("DEPRECATION") intent.getParcelableArrayListExtra("vehicleData")
                        }

                    titleText = findViewById(R.id.txt_title)
                    // Index 0 holds the pickup entry and index 1 the drop entry; a missing entry
                    // counts as no vehicle. Pickup wins when both are present.
                    if (vehicleList?.get(0)?.vehicleDetails != null) {
                        vehicle = vehicleList?.get(0)?.vehicleDetails
                        titleText?.text = "Pickup ${vehicle?.vehicleName}"
                        isPickupSelected = true
                    } else if (vehicleList?.getOrNull(1)?.vehicleDetails != null) {
                        vehicle = vehicleList?.getOrNull(1)?.vehicleDetails
                        titleText?.text = "Drop ${vehicle?.vehicleName}"
                        isPickupSelected = false
                    }
                    // Both entries are kept whichever one is tracked, so the route sheet can
                    // switch later.
                    pickupVehicle = vehicleList?.get(0)?.vehicleDetails
                    dropVehicle = vehicleList?.getOrNull(1)?.vehicleDetails

                    // Stays up until the first onWebSocketData dismisses it.
                    progressDialog = Utils.movingProgressDialog(this)
                    progressDialog?.show()

                    val mapFragment: SupportMapFragment =
                        supportFragmentManager.findFragmentById(R.id.gMapLiveTracking) as SupportMapFragment
                    mapFragment.getMapAsync(this)
                    // Fades the status text from invisible to visible in 500 ms after a 50 ms
                    // offset and reverses forever. It runs only once it is attached with
                    // startAnimation on txtStatus.
                    blinkAnimation = AlphaAnimation(0.0f, 1.0f)
                    blinkAnimation?.duration = 500
                    blinkAnimation?.startOffset = 50
                    blinkAnimation?.repeatMode = Animation.REVERSE
                    blinkAnimation?.repeatCount = Animation.INFINITE
                    setupVehicleInfoSheet()
                    // Created once; a repeat run of this block reuses the sheet and binding.
                    if (mapTypeSheet == null) {
                        mapTypeSheet = BottomSheetDialog(this)
                        mapTypeSheet!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        mapTypeSheet!!.behavior.skipCollapsed = true

                        val layoutInflater =
                            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        bindingMapType = MapTypeOptionsBinding.inflate(layoutInflater)
                        mapTypeSheet!!.setContentView(bindingMapType.root)
                    }
                    binding.mapTypeOption.setOnClickListener {
                        mapTypeSheet?.show()
                    }
                    // Each map-type label sets the map type, highlights itself, greys the other
                    // two and closes the sheet.
                    bindingMapType.labelDefault.setOnClickListener {
                        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
                        bindingMapType.labelDefault.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                        bindingMapType.labelSatellite.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        bindingMapType.labelTerrain.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        mapTypeSheet?.dismiss()
                    }

                    bindingMapType.labelSatellite.setOnClickListener {
                        map?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                        bindingMapType.labelSatellite.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                        bindingMapType.labelDefault.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        bindingMapType.labelTerrain.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        mapTypeSheet?.dismiss()
                    }
                    bindingMapType.labelTerrain.setOnClickListener {
                        map?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                        bindingMapType.labelTerrain.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                        bindingMapType.labelDefault.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        bindingMapType.labelSatellite.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        mapTypeSheet?.dismiss()
                    }

                    // Local flag held by the lambda. It starts false whenever this block runs; the
                    // first tap turns traffic on and the second turns it off.
                    var isShowTraffic = false
                    bindingMapType.labelShowTraffic.setOnClickListener {
                        isShowTraffic = if (isShowTraffic) {
                            map?.isTrafficEnabled = false
                            false
                        } else {
                            map?.isTrafficEnabled = true
                            true
                        }
                        map?.isTrafficEnabled = isShowTraffic

                        mapTypeSheet?.dismiss()
                    }
                    if (routeTypeSheet == null) {
                        routeTypeSheet = BottomSheetDialog(this)
                        routeTypeSheet!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        routeTypeSheet!!.behavior.skipCollapsed = true

                        val layoutInflater =
                            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        bindingRouteType = RouteTypeOptionsBinding.inflate(layoutInflater)
                        routeTypeSheet!!.setContentView(bindingRouteType.root)
                    }
                    // A role with no entry gets a disabled radio button, so it cannot be chosen.
                    if (pickupVehicle == null) {
                        bindingRouteType.radioPickup.isEnabled = false
                    } else {
                        bindingRouteType.radioPickup.text =
                            "Pickup ${pickupVehicle?.vehicleName}"
                    }
                    if (dropVehicle == null) {
                        bindingRouteType.radioDrop.isEnabled = false
                    } else {
                        bindingRouteType.radioDrop.text = "Drop ${dropVehicle?.vehicleName}"
                    }
                    binding.routeTypeOption.setOnClickListener {
                        routeTypeSheet?.show()

                    }
                    // Checks and colours the radio for the route chosen above.
                    bindingRouteType.radioPickup.isChecked = isPickupSelected
                    bindingRouteType.radioDrop.isChecked = !isPickupSelected
                    if (isPickupSelected) {
                        bindingRouteType.radioPickup.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                        bindingRouteType.radioDrop.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                    } else {
                        bindingRouteType.radioPickup.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        bindingRouteType.radioDrop.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                    }
                    // Switching to pickup sets vehicle and the title and then resets tracking.
                    // Tapping the radio that is already selected resets as well.
                    bindingRouteType.radioPickup.setOnClickListener {
                        bindingRouteType.radioPickup.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                        bindingRouteType.radioDrop.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        isPickupSelected = true
                        titleText?.text = "Pickup ${pickupVehicle?.vehicleName}"
                        vehicle = pickupVehicle
                        routeTypeSheet?.dismiss()
                        resetTracking()
                    }
                    // The same as the pickup handler, for the drop entry.
                    bindingRouteType.radioDrop.setOnClickListener {
                        bindingRouteType.radioDrop.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorPrimaryDark
                            )
                        )
                        bindingRouteType.radioPickup.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.hash6A6865
                            )
                        )
                        isPickupSelected = false
                        titleText?.text =
                            "Drop ${dropVehicle?.vehicleName}"
                        vehicle = dropVehicle
                        routeTypeSheet?.dismiss()
                        resetTracking()
                    }
                    // Opens the code screen to type new codes.
                    bindingRouteType.btnChangeCode.setOnClickListener(LiveTrackingClickListener(this, 8))

                    // Style for the trail that moveMarkerStep draws: status_running colour, width
                    // 9.
                    routeOptions = PolylineOptions()
                        .color(ContextCompat.getColor(this, R.color.status_running))
                        .width(9F)

                    // Starts the session for the chosen vehicle; onSessionCreated opens the socket
                    // when it is ready.
                    viewModel.getWebSocketSession(
                        vehicle?.deviceId.toString(),
                        vehicle?.wsUserName,
                        vehicle?.wsPassword
                    )
                }

                i++
            }
        } else {
            // Other request codes are passed on to the base implementation.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
