/*
 * Shows an organization's vehicles as live markers on a Google map, refreshes them from a
 * websocket, and offers per-vehicle actions: details, sharing, navigation, history and emergency
 * calls. initComponents wires the views, requests the map and starts the vehicle requests.
 * onVehicleListData then builds one vehicle marker, one optional label marker and one polyline per
 * vehicle, and asks for a websocket session for their device ids; onSessionCreated opens the
 * socket. onWebSocketData matches each update to a vehicle by device id, writes the new values
 * into that model and animates its marker. vehicleModels, markers, iconMarkers and polylines share
 * one index per vehicle, and each marker's snippet stores that index, so these lists must be
 * rebuilt together.
 */
package com.mivora.msbtrack.ui.navigation

import android.Manifest
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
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

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.global.DialogUtils
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.CommonWebSocketListener
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehiclePositionModel
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.geofence.GeoFenceMethod
import com.mivora.msbtrack.ui.navigation.moreoptions.info.VehicleInformationActivity
import com.mivora.msbtrack.util.Utils
import unnamed.LiveTrackingClickListener3

import java.util.Locale

import okhttp3.WebSocket

import org.jetbrains.anko.imageResource

class LiveTrackingGoogleMap :
    BaseFragment<LiveTrackingViewModel>(), OnVehicleSelection, LiveTrackingView,
    View.OnClickListener, OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    AdapterView.OnItemSelectedListener {

    companion object {
        /**
         * Used as the camera zoom in onMapReady; as 0F it is the widest zoom level the map offers.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The vehicle card that showVehicleDetails fills and shows; map taps, menu taps and vehicle
     * selection hide it again.
     */
    @BindView(R.id.cardview_lay_marker)
    lateinit var cardview_lay_marker: RelativeLayout

    @BindView(R.id.img_expand_up)
    lateinit var img_expand_up: ImageView

    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView

    @BindView(R.id.tv_bus_time)
    lateinit var tv_bus_time: TextView

    @BindView(R.id.txt_speed)
    lateinit var txt_speed: TextView

    @BindView(R.id.txt_s1_sensor_disconnected)
    lateinit var txt_s1_sensor_disconnected: AppCompatTextView

    @BindView(R.id.txt_s2_sensor_disconnected)
    lateinit var txt_s2_sensor_disconnected: AppCompatTextView

    @BindView(R.id.imgStatus)
    lateinit var imgStatus: ImageView

    @BindView(R.id.img_ignition)
    lateinit var img_ignition: ImageView

    @BindView(R.id.img_power)
    lateinit var img_power: ImageView

    @BindView(R.id.img_gps)
    lateinit var img_gps: ImageView

    @BindView(R.id.img_ac)
    lateinit var img_ac: ImageView

    @BindView(R.id.layersLayout)
    lateinit var layersLayout: ConstraintLayout

    @BindView(R.id.floating_map_normal)
    lateinit var floating_map_normal: FloatingActionButton

    @BindView(R.id.floating_map_satellite)
    lateinit var floating_map_satellite: FloatingActionButton

    @BindView(R.id.floating_map_traffic)
    lateinit var floating_map_traffic: FloatingActionButton

    @BindView(R.id.lay_information)
    lateinit var lay_information: LinearLayout

    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView

    @BindView(R.id.et_v_no)
    lateinit var et_v_no: EditText

    @BindView(R.id.sp_vehicle_number)
    lateinit var sp_vehicle_number: SearchableSpinner

    @BindView(R.id.cardViewComputedFuel)
    lateinit var cardViewComputedFuel: CardView

    /**
     * Looked up with findViewById in initComponents rather than bound by ButterKnife, so it is
     * null until then.
     */
    var vehicle_info_recyler: RecyclerView? = null

    @BindView(R.id.lay_trip_share)
    lateinit var lay_trip_share: LinearLayout

    @BindView(R.id.lay_navigate)
    lateinit var lay_navigate: LinearLayout

    @BindView(R.id.lay_floating)
    lateinit var lay_floating: LinearLayout

    @BindView(R.id.lay_history_tracking)
    lateinit var lay_history_tracking: LinearLayout

    @BindView(R.id.fab_call_emergency)
    lateinit var fabEmergencyCall: FloatingActionButton

    @BindView(R.id.tvComputedFuelMap)
    lateinit var tvComputedFuelMap: AppCompatTextView

    @BindView(R.id.floating_action_menu)
    lateinit var fabMenu: FloatingActionButton

    @BindView(R.id.lay_trip_summary)
    lateinit var lay_trip_summary: LinearLayout

    /**
     * Vehicle markers in the same order as vehicleModels: markers[i] belongs to vehicleModels[i],
     * which movingMarker and onVehicleSelect rely on.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Text label markers, added only while mapSettingsEnabled is true; otherwise the list stays
     * empty, which is why every read goes through getOrNull.
     */
    private val iconMarkers = ArrayList<Marker>()
    /**
     * One PolylineOptions per vehicle, same index as markers, each with its own random colour;
     * movingMarker passes the list to CommonMethods for every animation frame.
     */
    val polylines = ArrayList<PolylineOptions>()

    /**
     * Replaced in onVehicleListData by the list with only vehicles that have both coordinates;
     * websocket updates are written back into these same objects.
     */
    private var vehicleModels = ArrayList<VehicleModel>()
    /**
     * Rebuilt by getVehicleNames as "All" followed by each vehicle number, and handed to the
     * picker dialog.
     */
    val vehicleNames = ArrayList<String>()
    /**
     * The full list from getVehicleNames, used to look up a vehicle by number for the information
     * screen and for onVehicleSelect when no markers exist yet.
     */
    private var filteredVehicles = ArrayList<VehicleModel>()
    /**
     * Holds what Utils.setStatusDrawable returns for the last tapped vehicle.
     */
    var int_marker_click = 0
    /**
     * str_v_type, vehicleNumber and vehicleId describe the last vehicle shown by
     * showVehicleDetails; the share, information and share-message code read them.
     */
    var str_v_type = ""
    var vehicleNumber = ""
    var vehicleId = ""
    /**
     * Filled by onShareLink; str_link ends up holding the link of the last entry in that list.
     */
    var arrListLinks = ArrayList<ShareLinkListModel>()
    var str_link = ""

    /**
     * Read from SessionModel on each onResume; decides whether onVehicleListData adds label
     * markers and whether visibility changes also apply to them.
     */
    private var mapSettingsEnabled: Boolean = false

    @BindView(R.id.lay_temprature)
    lateinit var lay_temprature: LinearLayout

    @BindView(R.id.lay_temprature2)
    lateinit var lay_temprature2: LinearLayout

    @BindView(R.id.value_temprature)
    lateinit var value_temprature: TextView

    @BindView(R.id.value_temprature2)
    lateinit var value_temprature2: TextView

    @BindView(R.id.value_rh)
    lateinit var value_rh: TextView

    @BindView(R.id.value_rh2)
    lateinit var value_rh2: TextView

    @BindView(R.id.value_battery)
    lateinit var value_battery: TextView

    @BindView(R.id.value_battery2)
    lateinit var value_battery2: TextView

    @BindView(R.id.img_temprature)
    lateinit var img_temprature: ImageView

    @BindView(R.id.img_temprature2)
    lateinit var img_temprature2: ImageView

    @BindView(R.id.img_rh)
    lateinit var img_rh: ImageView

    @BindView(R.id.img_rh2)
    lateinit var img_rh2: ImageView

    @BindView(R.id.img_battery)
    lateinit var img_battery: ImageView

    @BindView(R.id.img_battery2)
    lateinit var img_battery2: ImageView

    @BindView(R.id.txtViewVehicleDuration)
    lateinit var txtViewVehicleDuration: AppCompatTextView

    /**
     * Throws if read before initComponents has created the view model.
     */
    override lateinit var viewModel: LiveTrackingViewModel

    var openState = 0
    /**
     * Null until onMapReady runs; the calls made through ?. before then do nothing.
     */
    var map: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Start at 0.0 and are overwritten by showVehicleDetails; the navigate button sends whatever
     * they hold.
     */
    var latitudeNavigate: Double = 0.0
    var longitudeNavigate: Double = 0.0
    var popupWindow: PopupWindow? = null

    /**
     * Set to the SessionModel object in initComponents when still null; its orgId scopes every
     * vehicle request.
     */
    var sessionModel: SessionModel? = null
    /**
     * Created once per fragment instance and shown in initComponents; onVehicleListData and
     * onError hide it through Utils.visibility.
     */
    private var progressDialog: Dialog? = null
    private val commonMethods = CommonMethods()

    /**
     * Returns false, so this fragment reports every menu item as not handled.
     */
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    /**
     * Receives the vehicle list for the picker. For vehicles A and B, vehicleNames becomes ["All",
     * "A", "B"].
     */
    override fun getVehicleNames(vehicleList: List<VehicleModel>?) {
        super<LiveTrackingView>.getVehicleNames(vehicleList)
        // The cast needs an ArrayList; a null list or another List type throws here.
        filteredVehicles = vehicleList as ArrayList<VehicleModel>
        vehicleNames.clear()
        // "All" must stay at position 0, because onVehicleSelect treats it as showing every
        // vehicle.
        vehicleNames.add("All")
        // map is used only for its side effect of appending each number; its result is discarded.
        vehicleList.map { vehicleNames.add(it.vehicleNumber) }
    }

    /**
     * Opens the vehicle picker; the choice arrives in onVehicleSelect.
     */
    private fun vehicleSelection() {
        // The picker reports the chosen name back through onVehicleSelect, because this fragment
        // is passed as the OnVehicleSelection.
        DialogUtils().vehicleListDialog(context, this, 1, vehicleNames, 1)
    }

    /**
     * Opens the information screen of the listed vehicle with this number.
     */
    private fun vehicleInfoDialog(vehicleNumber: String) {
        // Looks the number up in filteredVehicles; with no match nothing opens and no message is
        // shown.
        val vehicle = filteredVehicles.firstOrNull { it.vehicleNumber == vehicleNumber } ?: return
        val information = Intent(requireActivity(), VehicleInformationActivity::class.java)
        information.putExtra("vehicle_ID", vehicle.vehicleId)
        startActivity(information)
    }

    /**
     * A tap on the map closes the vehicle card, the floating menu and the fuel card.
     */
    private fun vehicleRefresh() {
        cardview_lay_marker.visibility = View.GONE
        lay_floating.visibility = View.GONE
        cardViewComputedFuel.visibility = View.GONE
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. A null
     * number becomes the text "null" in the URI.
     */
    fun dialNumber(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        // Starts the dialer only when some app can handle the intent, so a device with no dialer
        // does nothing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        }
    }

    /**
     * Fills the vehicle card from one VehicleModel and records its number, id, type and
     * coordinates for the share, information and navigate actions.
     */
    private fun showVehicleDetails(data: VehicleModel) {
        cardview_lay_marker.visibility = View.VISIBLE
        // computedFuel counts only when it is a Double; any other type or null is treated as 0.0.
        // For example, 45.5 shows "45.5" plus the fuel unit, while 0.5 or 3000.0 hides the fuel
        // card.
        if ((data.computedFuel as? Double ?: 0.0) in (1.0..2999.0)) {
            cardViewComputedFuel.visibility = View.VISIBLE
            tvComputedFuelMap.text = data.computedFuel.toString() + " " + getString(R.string.fuel_unit)
        } else {
            cardViewComputedFuel.visibility = View.GONE
        }
        vehicle_infowindow_number.text = data.vehicleNumber
        vehicleNumber = data.vehicleNumber
        str_v_type = data.objectName
        // Vehicles reaching here through a marker passed the coordinate filter in
        // onVehicleListData, so these strings are non-empty.
        latitudeNavigate = data.latitude!!.toDouble()
        longitudeNavigate = data.longitude!!.toDouble()

        // A numeric speed is shown with two decimals, so "37.5" becomes "37.50 Km/h". Text such as
        // "40 km/h" fails to parse and is shown as is, with the unit recased to "40 Km/h".
        val speed = try {
            getString(R.string.lbl_vehicle_speed) + ": " + String.format("%.2f", data.vehicleSpeed.toFloat()) + " Km/h"
        } catch (e: NumberFormatException) {
            getString(R.string.lbl_vehicle_speed) + ": " + data.vehicleSpeed.replace("km/h", "Km/h")
        }
        // When the fragment has no context the speed text is set to null.
        txt_speed.text = context?.let { commonMethods.setSpeedValue(data.deviceStatus, speed, it) }
        vehicleNumber = data.vehicleNumber
        vehicleId = data.vehicleId

        // Sets the status icon for deviceStatus and keeps the value it returns.
        int_marker_click = Utils.setStatusDrawable(data.deviceStatus, imgStatus, requireContext())
        tv_location_address.text = data.address
        tv_bus_time.text = data.reachTime
        // Shows the status label for deviceStatus followed by the vehicle duration text.
        txtViewVehicleDuration.text =
            Utils.setVehicleStatus(data.deviceStatus, context) + data.vehicleDuration

        // CommonMethods.setPowerValue chooses between the two power icons; a NullPointerException
        // from missing fields shows the off icon.
        try {
            val imgResource = if (commonMethods.setPowerValue(
                    data.deviceStatus, data.r_POWER
                )
            ) R.drawable.ic_power else R.drawable.ic_power_off
            img_power.imageResource = imgResource
        } catch (e: NullPointerException) {
            img_power.setImageResource(R.drawable.ic_power_off)
        }

        try {
            // The comparisons are case-sensitive: ignition must be "True" and r_IGNITION must be
            // "true"; onWebSocketData writes the same value to both fields. Any other text shows
            // ignition off.
            if (data.ignition.equals("True") || data.r_IGNITION.equals("true")) {
                img_ignition.setImageResource(R.drawable.ic_ignition_on)
            } else {
                img_ignition.setImageResource(R.drawable.ic_ignition_off)
            }
        } catch (e: NullPointerException) {
            img_ignition.setImageResource(R.drawable.ic_ignition_off)
        }

        try {
            // r_AC counts as on for "True", "true" or "1"; onWebSocketData only writes "1" or "0".
            if (data.r_AC.equals("True") || data.r_AC.equals("true") || data.r_AC.equals(
                    "1"
                )
            ) {
                img_ac.setImageResource(R.drawable.ic_ac_on)
            } else {
                img_ac.setImageResource(R.drawable.ic_ac_off)
            }
        } catch (e: NullPointerException) {
            img_ac.setImageResource(R.drawable.ic_ac_off)
        }

        try {
            // r_GPS counts as on only for "true" or "True"; onWebSocketData stores the update's
            // valid flag here.
            if (data.r_GPS.equals("true") || data.r_GPS.equals("True")) {
                img_gps.setImageResource(R.drawable.ic_gps_on)
            } else {
                img_gps.setImageResource(R.drawable.ic_gps_off)
            }
        } catch (e: NullPointerException) {
            img_gps.setImageResource(R.drawable.ic_gps_off)
        }

        // Both disconnected labels are reset first, so a label from the previously shown vehicle
        // does not carry over.
        txt_s1_sensor_disconnected.visibility = View.GONE
        txt_s2_sensor_disconnected.visibility = View.GONE
        try {
            // The first sensor block shows when at least one of temp1, humid1 or battery1 is
            // non-empty. The second block below uses a different rule.
            if (!data.temp1.equals("") || !data.humid1.equals("") || !data.battery1.equals("")) {
                lay_temprature.visibility = View.VISIBLE

                // The texts are set before the checks, so an empty temp1 shows as " C".
                value_temprature.text = data.temp1 + " C"
                value_rh.text = data.humid1 + "%rH"

                // Only the exact strings "300" and "3000" hide the block and show the disconnected
                // label; "300.0" falls through to the numeric ranges and gets the full
                // thermometer. A value in no range, such as "0.05" or "-4", leaves the icon as it
                // was.
                if (data.temp1.equals("300") || data.temp1.equals("3000")) {

                    lay_temprature.visibility = View.GONE
                    txt_s1_sensor_disconnected.visibility = View.VISIBLE

                } else if (data.temp1.equals("0")) {
                    img_temprature.setImageResource(R.drawable.ic_thermometer_empty_solid)
                } else if (data.temp1.toFloat() > 0.1 && data.temp1.toFloat() <= 25) {
                    img_temprature.setImageResource(R.drawable.ic_thermometer_quarter_solid)
                } else if (data.temp1.toFloat() > 25.01 && data.temp1.toFloat() <= 50) {
                    img_temprature.setImageResource(R.drawable.ic_thermometer_half_solid)
                } else if (data.temp1.toFloat() > 50.01 && data.temp1.toFloat() <= 70) {
                    img_temprature.setImageResource(R.drawable.ic_thermometer_three_quarters_solid)
                } else if (data.temp1.toFloat() > 70) {
                    img_temprature.setImageResource(R.drawable.ic_thermometer_full_solid)
                }


                // Humidity uses the same "300"/"3000" and "0" checks, then ranges. For example,
                // "60" falls in 50.01 to 99 and gets ic_water_quater, while "100" gets ic_water.
                if (data.humid1.isNotEmpty()) {

                    if (data.humid1.equals("300") || data.humid1.equals("3000")) {
                        img_rh.setImageResource(R.drawable.ic_banned)

                    } else if (data.humid1.equals("0")) {
                        img_rh.setImageResource(R.drawable.ic_water_empty)
                    } else if (data.humid1.toFloat() > 0.10 && data.humid1.toFloat() <= 25) {
                        img_rh.setImageResource(R.drawable.ic_water_about_empty)
                    } else if (data.humid1.toFloat() > 25.01 && data.humid1.toFloat() <= 50) {
                        img_rh.setImageResource(R.drawable.ic_water_half)
                    } else if (data.humid1.toFloat() > 50.01 && data.humid1.toFloat() <= 99) {
                        img_rh.setImageResource(R.drawable.ic_water_quater)
                    } else if (data.humid1.toFloat() > 99) {
                        img_rh.setImageResource(R.drawable.ic_water)
                    }
                }

                // Thresholds run from the top down, so "87" gets ic_battery_check and "20" the
                // quarter icon. Values below 0.10, including "0", fall to the empty icon; "300"
                // and "3000" get the banned icon.
                if (data.battery1.isNotEmpty()) {
                    if (data.battery1.equals("300") || data.battery1.equals("3000")) {
                        img_battery.setImageResource(R.drawable.ic_banned)
                    } else if ((data.battery1.toFloat() >= 95)) {
                        img_battery.setImageResource(R.drawable.ic_battery_full_solid)
                    } else if ((data.battery1.toFloat() >= 80) && (data.battery1.toFloat() < 95)) {
                        img_battery.setImageResource(R.drawable.ic_battery_check)
                    } else if ((data.battery1.toFloat() >= 50) && (data.battery1.toFloat() < 80)) {
                        img_battery.setImageResource(R.drawable.ic_battery_three_quarters_solid)
                    } else if ((data.battery1.toFloat() >= 25) && (data.battery1.toFloat() < 50)) {
                        img_battery.setImageResource(R.drawable.ic_battery_half_solid)
                    } else if ((data.battery1.toFloat() >= 0.10) && (data.battery1.toFloat() < 25)) {
                        img_battery.setImageResource(R.drawable.ic_battery_quarter_solid)
                    } else {
                        img_battery.setImageResource(R.drawable.ic_battery_empty_solid)
                    }
                    // The battery text is set only when battery1 is non-empty; otherwise the view
                    // keeps its earlier text.
                    value_battery.text = data.battery1 + "%"
                }

            } else {
                lay_temprature.visibility = View.GONE
            }
        } catch (e: Exception) {
            lay_temprature.visibility = View.GONE
        }

        try {
            // Unlike the first block, this one needs battery2 to be non-empty plus temp2 or
            // humid2. A sensor with only a temperature therefore stays hidden.
            if ((!data.temp2.equals("") || !data.humid2.equals("")) && !data.battery2.equals("")) {
                lay_temprature2.visibility = View.VISIBLE
                value_temprature2.text = data.temp2 + " C"
                value_rh2.text = data.humid2 + "%rH"
                // Here the battery text is set before any check, including for "300" and "3000".
                value_battery2.text = data.battery2 + "%"

                // The same rules as the first sensor apply here, with the 0.1 and 0.10 lower
                // bounds being equal.
                if (data.temp2.equals("300") || data.temp2.equals("3000")) {

                    lay_temprature2.visibility = View.GONE
                    txt_s2_sensor_disconnected.visibility = View.VISIBLE

                } else if (data.temp2.equals("0")) {
                    img_temprature2.setImageResource(R.drawable.ic_thermometer_empty_solid)
                } else if (data.temp2.toFloat() > 0.10 && data.temp2.toFloat() <= 25) {
                    img_temprature2.setImageResource(R.drawable.ic_thermometer_quarter_solid)
                } else if (data.temp2.toFloat() > 25.01 && data.temp2.toFloat() <= 50) {
                    img_temprature2.setImageResource(R.drawable.ic_thermometer_half_solid)
                } else if (data.temp2.toFloat() > 50.01 && data.temp2.toFloat() <= 70) {
                    img_temprature2.setImageResource(R.drawable.ic_thermometer_three_quarters_solid)
                } else if (data.temp2.toFloat() > 70) {
                    img_temprature2.setImageResource(R.drawable.ic_thermometer_full_solid)
                }

                if (data.humid2.isNotEmpty()) {
                    if (data.humid2.equals("300") || data.humid2.equals("3000")) {
                        img_rh2.setImageResource(R.drawable.ic_banned)

                    } else if (data.humid2.equals("0")) {
                        img_rh2.setImageResource(R.drawable.ic_water_empty)
                    } else if (data.humid2.toFloat() > 0.1 && data.humid2.toFloat() <= 25) {
                        img_rh2.setImageResource(R.drawable.ic_water_about_empty)
                    } else if (data.humid2.toFloat() > 25.01 && data.humid2.toFloat() <= 50) {
                        img_rh2.setImageResource(R.drawable.ic_water_half)
                    } else if (data.humid2.toFloat() > 50.01 && data.humid2.toFloat() <= 99) {
                        img_rh2.setImageResource(R.drawable.ic_water_quater)
                    } else if (data.humid2.toFloat() > 99) {
                        img_rh2.setImageResource(R.drawable.ic_water)
                    }
                }

                if (data.battery2.isNotEmpty()) {
                    if (data.battery2 == "300" || data.battery2 == "3000") {
                        img_battery2.setImageResource(R.drawable.ic_banned)
                    } else if ((data.battery2.toFloat() >= 95)) {
                        img_battery2.setImageResource(R.drawable.ic_battery_full_solid)
                    } else if ((data.battery2.toFloat() >= 80) && (data.battery2.toFloat() < 95)) {
                        img_battery2.setImageResource(R.drawable.ic_battery_check)
                    } else if ((data.battery2.toFloat() >= 50) && (data.battery2.toFloat() < 80)) {
                        img_battery2.setImageResource(R.drawable.ic_battery_three_quarters_solid)
                    } else if ((data.battery2.toFloat() >= 25) && (data.battery2.toFloat() < 50)) {
                        img_battery2.setImageResource(R.drawable.ic_battery_half_solid)
                    } else if ((data.battery2.toFloat() >= 0.1) && (data.battery2.toFloat() < 25)) {
                        img_battery2.setImageResource(R.drawable.ic_battery_quarter_solid)
                    } else {
                        img_battery2.setImageResource(R.drawable.ic_battery_empty_solid)
                    }
                }
            } else {
                lay_temprature2.visibility = View.GONE
            }
        } catch (e: Exception) {
            lay_temprature2.visibility = View.GONE
        }
    }

    /**
     * Registers the marker tap handler; onMapReady calls it once the map exists.
     */
    fun infoWindow() {
        map?.setOnMarkerClickListener { vehiclesModels ->

            val snippet = vehiclesModels.snippet
            // Both the vehicle marker and its label marker carry the same snippet index, so a tap
            // on either opens the same vehicle. A marker whose snippet is not a number is ignored.
            val vehicle = snippet?.toIntOrNull()
            val data = vehicle?.let { vehicleModels[it] } ?: return@setOnMarkerClickListener false

            showVehicleDetails(data)
            // Returning false keeps the map's default tap behaviour, which centres the marker and
            // opens its info window, after the card is filled.
            false
        }

    }


    /**
     * Order matters: the view model and navigator must exist before any request, the map is
     * requested before the data that needs it, and the vehicle requests come last.
     */
    override fun initComponents(view: View) {
        this.viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(activity?.application, this)
        ).get(LiveTrackingViewModel::class.java)
        this.viewModel?.setNavigator(this)

        // Kept for onMapReady, which reads the last known location to place the camera.
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        vehicle_info_recyler = view.findViewById(R.id.vehicle_info_recyler)

        fabEmergencyCall.setOnClickListener(this)
        fabMenu.setOnClickListener(this)
        floating_map_normal.setOnClickListener(this)
        floating_map_satellite.setOnClickListener(this)
        floating_map_traffic.setOnClickListener(this)

        activity?.setTitle(getString(R.string.menu_live_tracking))

        // Loads the session from the activity only the first time; later calls reuse the same
        // object.
        if (sessionModel == null) {
            sessionModel = SessionModel
            SessionModel.setSessionModel(requireActivity())
        }

        GeoFenceMethod(sessionModel)

        // The cast needs a SupportMapFragment with this id in the layout. getMapAsync later calls
        // onMapReady, which sets map.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapLiveTracking) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // The dialog is built once and shown again on each call.
        if (progressDialog == null) {
            progressDialog = Utils.showDialog(requireActivity())
        }
        progressDialog?.show()

        // With no input type and no focus the field never opens a keyboard; a tap opens the
        // vehicle picker instead.
        et_v_no.setInputType(InputType.TYPE_NULL)
        et_v_no.setFocusable(false)

        et_v_no.setOnClickListener {
            vehicleSelection()
        }

        img_expand_up.setOnClickListener {

            cardview_lay_marker.visibility = View.GONE

            // openState tracks the menu state: 0 means closed and 1 means open. The marker card is
            // hidden in both cases.
            if (openState == 0) {
                lay_floating.visibility = View.VISIBLE
                img_expand_up.setImageResource(R.drawable.fab_add)
                openState = 1
            } else {
                lay_floating.visibility = View.GONE
                img_expand_up.setImageResource(R.drawable.fab_close)
                openState = 0
            }
        }

        lay_floating.setOnClickListener(LiveTrackingClickListener3(this, 5))

        lay_history_tracking.setOnClickListener(LiveTrackingClickListener3(this, 3))

        lay_trip_summary.setOnClickListener(LiveTrackingClickListener3(this, 4))

        // Uses the vehicle number of the last tapped marker; before any tap the number is empty
        // and a toast asks for a vehicle.
        lay_information.setOnClickListener {
            cardview_lay_marker.visibility = View.GONE
            var selectedVehicle = vehicleNumber
            if (selectedVehicle != null && selectedVehicle != "") {
                vehicleInfoDialog(selectedVehicle)
            } else {
                Toast.makeText(requireContext(), getString(R.string.select_vehicle_number), Toast.LENGTH_SHORT).show()
            }
        }

        lay_trip_share.setOnClickListener {
            // vehicleNumber is empty until a marker has been tapped.
            if (vehicleNumber != "") {
                // The answer arrives in onShareLink, which builds the share message.
                viewModel?.getShareLink(vehicleNumber, sessionModel?.orgId)
            }
            else {
               Toast.makeText(requireContext(), getString(R.string.select_vehicle_number), Toast.LENGTH_SHORT).show()
            }
        }

        // Hides the card and menu and hands the stored coordinates to the navigation app. Before
        // any marker tap these are 0.0, 0.0.
        lay_navigate.setOnClickListener {

            cardview_lay_marker.visibility = View.GONE
            lay_floating.visibility = View.GONE

            // For a vehicle at 12.5, 77.25 the URI reads "google.navigation:q=&daddr=12.5,77.25".
            val uri = Uri.parse(
                "google.navigation:q=" + "&daddr=" + latitudeNavigate.toString()
                        + "," + longitudeNavigate.toString() + ""
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage limits the intent to the Google Maps app, so no chooser is shown.
            intent.setPackage("com.google.android.apps.maps")
            // The intent is started only on API levels above ICE_CREAM_SANDWICH_MR1.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) startActivity(
                intent
            )
        }
        // Two requests start the screen: the vehicle list and the vehicles for status "all" with
        // id 0. Their results come back through this fragment's LiveTrackingView callbacks.
        viewModel?.getVehicleList(sessionModel?.orgId)
        viewModel?.getVehiclesByStatus(sessionModel?.orgId, "all", 0)
    }

    /**
     * Slides the vehicle at position from lastLocation to newLocation. position must be valid in
     * vehicleModels and markers; iconMarkers may be shorter.
     */
    fun movingMarker(position: Int, lastLocation: LatLng, newLocation: LatLng) {
        // Despite its name this is the VehicleModel, not a map marker. Its speed is read again on
        // every frame, so later websocket updates to the same object are used.
        val marker = vehicleModels[position] as VehicleModel

        val animator =
            ValueAnimator.ofObject(
                DoubleArrayEvaluator(),
                doubleArrayOf(lastLocation.latitude, lastLocation.longitude),
                doubleArrayOf(newLocation.latitude, newLocation.longitude)
            ).apply {
                // The slide lasts 3000 ms and slows towards its end.
                duration = 3000
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val newLatLngDouble = animation.animatedValue as DoubleArray

                    val newLatLng = LatLng(newLatLngDouble[0], newLatLngDouble[1])
                    val vehiclesMarker = markers[position]
                    // The label marker is moved directly to each frame's position; the vehicle
                    // marker goes through CommonMethods.animateMarker together with the polylines.
                    iconMarkers.getOrNull(position)?.position = newLatLng

                    // Spaces are removed first so the unit suffixes match, so "37.04 Km/h" becomes
                    // "37.04" before toFloat.
                    val vehicleSpeed =
                        marker.vehicleSpeed.toString().replace(" ", "").replace("km/h", "")
                            .replace("Km/h", "").replace("Kmph", "").replace("Km/hour", "")
                            .replace("Kmph", "")

                    if (vehiclesMarker != null) {
                        commonMethods.animateMarker(
                            vehiclesMarker,
                            newLatLng,
                            false,
                            newLatLngDouble,
                            polylines,
                            vehicleSpeed.toFloat()
                        )
                    }
                }
            }
        CommonMethods().setAnimationListener(animator, marker, position, newLocation, polylines)
        // Starts the animator on the UI thread, since onWebSocketData may run on the socket
        // thread; if the fragment has no activity the animation never starts.
        activity?.runOnUiThread { animator.start() }
    }

    override fun onCameraMove() {
    }

    override fun onCanceledSearch() {
        TODO("Not yet implemented")
    }

    /**
     * when compares the tapped view with each bound view, so only these five views do anything
     * here.
     */
    override fun onClick(v: View?) {

        when (v) {
            fabEmergencyCall -> {
                // Appending "" turns a null session or number into the text "null", which the
                // check below treats like an empty number.
                val attenderPhoneNo = sessionModel?.contactNo + ""
                val layoutInflater =
                    activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val customLayout = layoutInflater.inflate(R.layout.call_dialog, null)
                val tvAttenderPhone =
                    customLayout.findViewById<TextView>(R.id.tvAttenderPhone)
                val llAttenderPhone =
                    customLayout.findViewById<LinearLayout>(R.id.llAttenderPhone)
                val tvEmergencyPhone =
                    customLayout.findViewById<TextView>(R.id.tvEmergencyPhone)
                val llEmergencyPhone =
                    customLayout.findViewById<LinearLayout>(R.id.llEmergencyPhone)
                val vLine = customLayout.findViewById<View>(R.id.vLine)
                // The separator and the attender row are hidden in every case, so only the
                // emergency row can be shown.
                vLine.visibility = View.GONE
                llAttenderPhone.visibility = View.GONE
                // An empty or blank number, or "null" in any case, hides the emergency row too;
                // otherwise the row shows the session's contact number.
                if (attenderPhoneNo.isEmpty() || attenderPhoneNo.isBlank() || attenderPhoneNo == "") {
                    vLine.visibility = View.GONE
                    llEmergencyPhone.visibility = View.GONE
                } else if (attenderPhoneNo.lowercase(Locale.getDefault()) != "null")
                    tvEmergencyPhone.text = attenderPhoneNo
                else {
                    vLine.visibility = View.GONE
                    llEmergencyPhone.visibility = View.GONE
                }
                tvAttenderPhone.setOnClickListener {
                    dialNumber("")
                }
                tvEmergencyPhone.setOnClickListener {
                    dialNumber(attenderPhoneNo)
                }
                // Full width and wrap-content height, shown at the bottom of the fab's window;
                // outside touches plus focus let a tap outside close it.
                popupWindow = PopupWindow(customLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                popupWindow?.isOutsideTouchable = true
                popupWindow?.isFocusable = true
                popupWindow?.showAtLocation(fabEmergencyCall, Gravity.BOTTOM, 0, 0)
            }
            // The satellite button uses the hybrid map type, which adds labels over the imagery;
            // each map-type choice also closes the layers panel.
            floating_map_satellite -> {
                map?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                layersLayout.visibility = View.GONE
            }
            // Toggles the layers panel: a visible or invisible panel becomes GONE, and a GONE
            // panel becomes visible.
            fabMenu -> {
                layersLayout.visibility =
                    if (layersLayout.visibility != View.GONE) View.GONE else View.VISIBLE
            }
            floating_map_normal -> {
                map?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                layersLayout.visibility = View.GONE
            }
            floating_map_traffic -> {
                // Flips traffic on or off; when map is null the whole expression does nothing.
                map?.isTrafficEnabled = map?.isTrafficEnabled?.not()?:false
                layersLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the time-span dialog from its layout and shows it with builder.show(); only the close
     * icon and taps on the root view dismiss it.
     */
    fun timeSpanDialog() {

        // Create an alert builder
        val dialog_view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.activity_dialog_timespan_menu, null)
        val builder = AlertDialog.Builder(requireActivity()).setView(dialog_view)

        val txt_30min = dialog_view.findViewById<View>(R.id.txt30min) as TextView
        val txtOneHour = dialog_view.findViewById<View>(R.id.txtOneHour) as TextView
        val txt_two_hr = dialog_view.findViewById<View>(R.id.txt_two_hr) as TextView
        val txt_six_hr = dialog_view.findViewById<View>(R.id.txt_six_hr) as TextView
        val txt_twelve_hr = dialog_view.findViewById<View>(R.id.txt_twelve_hr) as TextView
        val txt_twetnty_hr = dialog_view.findViewById<View>(R.id.txt_twetnty_hr) as TextView
        val img_close_window = dialog_view.findViewById<View>(R.id.img_close_window) as ImageView
        // create and show the alert dialog
        val alertDialog = builder.show()


        img_close_window.setOnClickListener {
            alertDialog.dismiss()
        }

        txtOneHour.setOnClickListener {
        }

        txt_30min.setOnClickListener {
        }

        txt_two_hr.setOnClickListener {
        }

        txt_six_hr.setOnClickListener {
        }

        txt_twelve_hr.setOnClickListener {
        }
        txt_twetnty_hr.setOnClickListener {
        }

        // A tap on the dialog's root view dismisses it as well.
        dialog_view.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.live_tracking_google_map, container, false)
        // Fills every @BindView field from this view; those lateinit fields throw if read before
        // this runs.
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Stops the shared websocket when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        ApiClient.stopSocket()
    }

    /**
     * Hides the progress dialog as well as the base error handling.
     */
    override fun onError(description: String?) {
        super.onError(description)
        Utils.visibility(progressDialog)
    }

    /**
     * Draws the fence shapes on the map. The type is lowercased before it is compared with the
     * view model constants; polyline and unknown types draw nothing.
     */
    override fun onGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        if (geoFenceData.isNotEmpty()) {
            geoFenceData.map { model ->

                return@map when (model.fenceType?.lowercase(Locale.getDefault())) {
                    // Each point text is "lat lng" separated by one space; for example "12.9 77.5"
                    // adds LatLng(12.9, 77.5).
                    viewModel?.POLYGON_FENCE_TYPE -> {
                        val polygonOption = PolygonOptions()
                            .fillColor(context?.getColor(R.color.polygon_fill_color)!!)
                            .strokeColor(context?.getColor(R.color.stock_gray_trans)!!)
                            .strokeWidth(1f)

                        // The points are added in list order, which is the order the polygon
                        // outline follows.
                        model.arrListLatLong?.map {
                            val coords = it.split(" ")
                            polygonOption.add(LatLng(coords[0].toDouble(), coords[1].toDouble()))
                        }
                        map?.addPolygon(polygonOption)
                    }

                    // Each entry is "lat lng, radius". For example "12.97 77.59, 250" gives centre
                    // (12.97, 77.59) and a 250 m radius. With several entries, each one replaces
                    // the centre and radius, so the last entry wins.
                    viewModel?.CIRCLE_FENCE_TYPE -> {
                        val circleOption = CircleOptions()
                        circleOption
                            .fillColor(context?.getColor(R.color.polygon_fill_color)!!)
                            .strokeColor(context?.getColor(R.color.stock_gray_trans)!!)
                            .strokeWidth(1f)

                        model.arrListLatLong?.map {
                            val coordsString = it.split(", ")

                            val coordsLatLang = coordsString[0].trim().split(" ")

                            /*Set Center*/
                            circleOption.center(
                                LatLng(
                                    coordsLatLang[0].toDouble(),
                                    coordsLatLang[1].toDouble()
                                )
                            )

                            /*Set Radius @Meters*/
                            circleOption.radius(
                                coordsString[1].trim().toDouble()
                            )
                        }
                        // Added once per fence, after all of its entries are read.
                        map?.addCircle(circleOption)
                    }
                    viewModel?.POLYLINE_FENCE_TYPE -> {}
                    else -> {

                    }
                }
            }
        }
    }
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }


    /**
     * Stores the map, sets its controls and style, moves the camera to the device location when
     * permitted, and registers the tap, camera and marker handlers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isCompassEnabled = true
        map?.uiSettings?.isRotateGesturesEnabled = true
        map?.uiSettings?.isMapToolbarEnabled = true
        map?.uiSettings?.isZoomControlsEnabled = false

        // A failure while applying the dark style is only printed, so the map still shows with its
        // default style.
        try {
            showDarkMap(googleMap)
        }catch (e: Exception){
            e.printStackTrace()
        }

        // Either fine or coarse permission is enough. Without one, the camera is not moved to the
        // device location.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // lastLocation can be null when the device has no cached fix; then the camera stays
            // where it is.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(requireActivity()) { location: Location? ->
                    if (location != null) {
                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder()
                                .target(LatLng(location.latitude, location.longitude))
                                .zoom(DEFAULT_VALUE.toFloat())
                                .bearing(0F).build()
                        )
                        googleMap.animateCamera(cameraUpdate)
                    }
                }
        }
        // Any tap on empty map area closes the vehicle card, menu and fuel card through
        // vehicleRefresh.
        googleMap.setOnMapClickListener {
            vehicleRefresh()
        }
        googleMap.setOnCameraMoveListener(this)
        // The marker tap handler can only be registered now that map is set.
        infoWindow()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Read on each resume; the flag affects only markers built and shown after this point.
     */
    override fun onResume() {
        super.onResume()
        mapSettingsEnabled = SessionModel.isEnabledMapSettings(requireContext())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Called when the websocket session request succeeds; each call opens the socket with a new
     * listener that reports back to this fragment.
     */
    override fun onSessionCreated() {
        val listener = CommonWebSocketListener(this)
        ApiClient.startSocket(listener)
    }

    /**
     * Builds a share text from the organization name, vehicle type, vehicle number and link, then
     * opens the send intent. An empty list does nothing.
     */
    override fun onShareLink(linkList: List<ShareLinkListModel>?) {
        try {
            // A null list, a list of another type or a null session throws; the catch below
            // swallows it and nothing is shared.
            arrListLinks = linkList as ArrayList<ShareLinkListModel>
            if (arrListLinks.isNotEmpty()) {
                // Loops over every entry but keeps only the last link.
                for (items in arrListLinks) {
                    str_link = items.sharelink
                }
                val msg = " Hello from " + sessionModel!!.organizationName + ", you can track  " + str_v_type + " " + vehicleNumber + " : " + str_link
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
                sendIntent.type = "text/plain"
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the message.
                startActivity(sendIntent)
            }
        }
        catch (e: Exception) {
            e.toString()
        }
    }


    override fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>) {
    }

    override fun onTrackingStartEnd(statusDescription: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Runs only while the fragment is attached. It clears the map and all per-vehicle lists
     * together so their indexes start again at 0, then rebuilds markers and polylines.
     */
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        if (vehicleList != null && context != null && isAdded && activity != null) {

            // map.clear() also removes the fence shapes drawn by onGeoFenceData.
            map?.clear()
            markers.clear()
            iconMarkers.clear()
            polylines.clear()
            vehicleModels = vehicleList as ArrayList<VehicleModel>
            if (vehicleModels.size > 0) {

                // Vehicles without both coordinates are dropped before markers are built. Every
                // later index, whether a snippet or a websocket match, refers to
                // this filtered list, not to the list passed in.
                vehicleModels =
                    ArrayList(vehicleModels.filter { !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() })

                // Collects every vehicle position so the camera can frame all of them after the
                // map loads.
                val builder = LatLngBounds.Builder()
                // Device ids become the websocket subscription; for ids 12, 15 and 18 the request
                // gets "12,15,18".
                var devicesId = ArrayList<Int>()
                vehicleModels.forEach { model ->

                    devicesId.add(model.deviceId.toInt())
                    val vehicleMarker: Marker?
                    if (mapSettingsEnabled) {
                        // The label marker uses zIndex 100 so it is drawn above the vehicle marker
                        // at the same point.
                        val markerOptionsTemp = MarkerOptions().apply {
                            zIndex(100f)
                            title(model.vehicleNumber)
                            // The snippet stores this model's index in vehicleModels, which
                            // infoWindow reads back to find the vehicle.
                            snippet(vehicleModels.indexOf(model).toString())

                            val iconGenerator = IconGenerator(context).apply {
                                setBackground(null)
                            }
                            // The vehicle number is drawn into the infowindow_space layout and
                            // turned into a bitmap; a null background leaves only the layout's own
                            // drawing.
                            val iconView = layoutInflater.inflate(R.layout.infowindow_space, null, false)
                            iconView.findViewById<TextView>(R.id.tvInfoWindow).text = model.vehicleNumber
                            iconGenerator.setContentView(iconView)
                            icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))

                            val latDouble = model.latitude?.toDouble() ?: 0.0
                            val lngDouble = model.longitude?.toDouble() ?: 0.0
                            position(LatLng(latDouble, lngDouble))
                            // Anchoring at (0, 0.5) puts the label's left edge, vertically
                            // centred, on the vehicle's point, so the text sits beside the
                            // vehicle.
                            anchor(0F, 0.5F)
                            flat(true)
                        }
                        iconMarkers.add(map?.addMarker(markerOptionsTemp)!!)
                    }

                    val markerOptions = MarkerOptions()
                    // The vehicle icon is anchored slightly right of its centre and laid flat, so
                    // it turns with the map.
                    markerOptions.anchor(0.63f, 0.5f)
                    markerOptions.title(model.vehicleNumber)
                    markerOptions.snippet(vehicleModels.indexOf(model).toString())

                    val latDouble = model.latitude?.toDouble() ?: 0.0
                    val lngDouble = model.longitude?.toDouble() ?: 0.0
                    val latLng = LatLng(latDouble, lngDouble)

                    markerOptions.position(latLng)
                    markerOptions.flat(true)
                    // CommonMethods.compareVehicle receives the prepared options and returns the
                    // options actually added for this vehicle.
                    val options =
                        commonMethods.compareVehicle(context, model, markerOptions)
                    builder.include(latLng)
                    vehicleMarker = map?.addMarker(options)!!
                    vehicleMarker.isDraggable = false
                    vehicleMarker.isVisible = true
                    markers.add(vehicleMarker)

                    // The random value fills the lower 24 colour bits and the or sets the top
                    // byte, so each line is fully opaque.
                    val color = (Math.random() * 16777215).toInt() or (0xFF shl 24)
                    val rectOptions = PolylineOptions()
                    rectOptions.width(9f)
                    rectOptions.color(color)
                    polylines.add(rectOptions)
                }
                // Asks for the websocket session; its result arrives in onSessionCreated.
                viewModel?.getWebSocketSession(devicesId.joinToString(","))

                // Waits for the map to finish loading, because fitting bounds with padding needs
                // the map's final size. If no point was included, build() throws and the camera
                // stays put.
                map?.setOnMapLoadedCallback {
                    try {
                        val bounds = builder.build()
                        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                    } catch (ex: Exception) {
                        /*no-op*/
                    }
                }
            }
        }
        // Hides the progress dialog on every call, even when the guard above skipped the update.
        Utils.visibility(progressDialog)
    }

    /**
     * Only selectedName is used. "All" shows every marker and frames them; any other name shows
     * just that vehicle and centres on it.
     */
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {
        et_v_no.setText(selectedName)
        cardview_lay_marker.visibility = View.GONE
        lay_floating.visibility = View.GONE
        cardViewComputedFuel.visibility = View.GONE

        /*Show All Vehicles On Map*/
        if (selectedName == "All") {
            // build() throws when no point was included, so the camera moves only if at least one
            // marker exists.
            var hasVisibleMarker = false
            val boundsBuilder = LatLngBounds.Builder()
            for (index in markers.indices) {
                markers[index].isVisible = true
                if (mapSettingsEnabled) iconMarkers.getOrNull(index)?.isVisible = true
                hasVisibleMarker = true
                val markerPosition: LatLng = markers[index].position
                val latitude = markerPosition.latitude
                val longitude = markerPosition.longitude
                boundsBuilder.include(LatLng(latitude, longitude))
            }
            if (hasVisibleMarker) {
                val bounds = boundsBuilder.build()
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
        } else {

            for (index in markers.indices) {
                // Markers are matched by their title, the vehicle number, so only the chosen
                // vehicle's marker stays visible and every other marker is hidden.
                markers[index].isVisible = markers[index].title == selectedName
                if (mapSettingsEnabled) iconMarkers.getOrNull(index)?.isVisible = markers[index].title == selectedName
            }

            /*No vehicles on the map yet: request the selected vehicle*/
            if (vehicleModels.isEmpty()) {
                // Falls back to the full list for the id; an unknown name sends a null id.
                val selectedVehicle =
                    filteredVehicles.firstOrNull { it.vehicleNumber == selectedName }

                // Asks for that one vehicle; its markers are built later in onVehicleListData.
                viewModel?.getVehiclesByStatus(
                    sessionModel?.orgId,
                    "all",
                    selectedVehicle?.vehicleId?.toInt()
                )

                return
            }
            // Centres the camera at zoom 10 on the matching vehicle; with duplicate numbers the
            // last match decides the final camera position.
            for (model in vehicleModels) {
                if (model.vehicleNumber == selectedName) {
                    val latitude = model.latitude!!.toDouble()
                    val longitude = model.longitude!!.toDouble()
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        10F
                    )
                    map?.moveCamera(cameraUpdate)

                    // Finds the marker through the model's index, which matches markers because
                    // both lists were built in the same order.
                    val index = vehicleModels.indexOf(model)
                    markers[index].isVisible = true
                    if (mapSettingsEnabled) iconMarkers.getOrNull(index)?.isVisible = true
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allowLocationPermission()
    }

    /**
     * Applies a websocket position batch to the vehicles already on the map and animates the
     * markers that moved.
     */
    override fun onWebSocketData(result: String?) {
        val deviceArr = Gson().fromJson(result, VehiclePositionModel::class.java)

        val vehiclePositionModel = deviceArr.vehiclePositionModel

        // Checked after parsing, so a late message for a detached fragment changes nothing.
        if (activity == null || !isAdded) return

        if (vehiclePositionModel == null || vehiclePositionModel.isEmpty()) return
        vehiclePositionModel.map { m ->

            if (vehicleModels.isEmpty()) {
                // This returns from the lambda only, so the rest of the batch is still processed.
                return@map
            }
            // Matches by deviceId in the filtered list; devices without markers give -1 and are
            // skipped.
            val index = vehicleModels.indexOfFirst { it.deviceId == m.deviceId }
            if (index > -1) {
                val oldVehicleDetail = vehicleModels[index]

                // A missing stored coordinate counts as 0.0, as does a missing coordinate in the
                // update below.
                val old = LatLng(
                    oldVehicleDetail?.latitude?.toDouble() ?: 0.0,
                    oldVehicleDetail?.longitude?.toDouble() ?: 0.0
                )

                val latDouble = m.latitude
                val lat = latDouble?.toDouble() ?: 0.0
                val lngDouble = m.longitude
                val lng = lngDouble?.toDouble() ?: 0.0

                val new = LatLng(lat, lng)
                val oldLoc = Location("old")
                oldLoc.latitude = old.latitude
                oldLoc.longitude = old.longitude
                val newLoc = Location("new")
                newLoc.latitude = new.latitude
                newLoc.longitude = new.longitude
                // Straight-line distance in metres between the stored and the new position; only 0
                // counts as not moved.
                val distance = oldLoc.distanceTo(newLoc)

                /*Data set data*/
                oldVehicleDetail?.ignition = m.attributes.ignition
                oldVehicleDetail?.r_IGNITION = m.attributes.ignition
                // The update's speed is multiplied by 1.852 and stored as text, which
                // showVehicleDetails and movingMarker later parse.
                oldVehicleDetail?.vehicleSpeed = (m.speed .toDouble() * 1.852).toString()
                oldVehicleDetail?.deviceId = m.deviceId
                oldVehicleDetail?.r_GPS = m.valid
                oldVehicleDetail?.address = m.address
                // Reformats the server time from the ISO-like pattern to day-month-year with a
                // 12-hour clock, converted from UTC to local time.
                oldVehicleDetail?.reachTime = CommonMethods().uTCToLocal(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MM-yyyy hh:mm:ss a",
                    m.serverTime
                ).toString()
                try {
                    // AC is "1" when adc1 lies inside [ADCMin, ADCMax], bounds included. For
                    // example, with bounds 2 and 5, a reading of 3.4 gives "1" and 6 gives "0".
                    // Missing bounds or a non-numeric reading also give "0".
                    if (m.attributes.adc1.toDouble() >= oldVehicleDetail?.ADCMin!! && m.attributes.adc1.toDouble() <= oldVehicleDetail?.ADCMax!!) {
                        oldVehicleDetail?.r_AC = "1"
                    } else {
                        oldVehicleDetail?.r_AC = "0"
                    }
                } catch (e: Exception) {
                    oldVehicleDetail?.r_AC = "0"
                }
                // The motion flag matches "true" in any case and, with the server time and speed,
                // produces the status shown in the card.
                if (context != null && oldVehicleDetail != null)
                    oldVehicleDetail.deviceStatus =
                        Utils.getTimeWithStatus(
                            m.serverTime,
                            m.attributes.motion.equals("true", true),
                            requireContext(),
                            false,
                            m.speed.toFloat()
                        )

                // The animation gets old and new explicitly, so writing the coordinates afterwards
                // does not change the path it follows.
                if (distance != 0f) {
                    movingMarker(index, old, new)
                }

                // Stores the update's coordinate text only when it differs from the stored value.
                if (old.latitude != new.latitude) {
                    oldVehicleDetail?.latitude = m.latitude
                }
                if (old.longitude != new.longitude) {
                    oldVehicleDetail?.longitude = m.longitude
                }
                if (oldVehicleDetail != null) {
                    // Puts the same object back at its index, so the lists stay aligned by index.
                    vehicleModels.set(index, oldVehicleDetail)
                }
            }
        }

    }

    /**
     * Only close code 1001 reopens the socket, with a new listener; other codes leave it closed.
     */
    override fun onWebSocketError(webSocket: WebSocket, code: Int, reason: String) {
        super.onWebSocketError(webSocket, code, reason)
        if (code == 1001) {
            val listener = CommonWebSocketListener(this)
            ApiClient.startSocket(listener)
        }
    }
}
