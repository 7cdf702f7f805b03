/*
 * Shows a notification screen built around a Google map. onCreate inflates and binds the layout,
 * shows a loading dialog and requests the map asynchronously. onMapReady then sets the UI options,
 * centres the camera and installs the marker-click listener. The floating buttons switch the map
 * between hybrid and normal through onClick. uTCToLocal turns UTC timestamps into local time for
 * the bus time view. googleMap stays null until onMapReady runs, so every member that uses it with
 * !! depends on that callback having happened first.
 */
package com.mivora.msbtrack.ui.notification

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionButton
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionMenu
import com.mivora.msbtrack.util.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import okhttp3.OkHttpClient

import org.jetbrains.anko.locationManager

import unnamed.BackClickListener
import unnamed.CallbackDispatcher

class NotificationActivity : BaseActivity<Any>(), View.OnClickListener, OnMapReadyCallback {

    @BindView(R.id.cardview_lay_marker)
    lateinit var cardview_lay_marker: RelativeLayout
    var client: OkHttpClient? = null
    /**
     * Set only in onMapReady, so infoWindow and onClick throw on !! if they run before the map is
     * ready.
     */
    private var googleMap: GoogleMap? = null
    var arrListVehicle = ArrayList<VehicleModel>()
    var arrListVehicle1 = ArrayList<String>()
    var int_marker_click: Int = 0
    var str_pos = ""
    private var loadingDialog: Dialog? = null
    var sessionModel: SessionModel? = null
    var str_vId = ""
    var latitude_navigate = 0.0
    var longitute_navigate = 0.0
    private var normalMapButton: FloatingActionButton? = null
    private var satelliteMapButton: FloatingActionButton? = null
    var floating_action_menu_main: FloatingActionMenu? = null
    /**
     * Read from the "notification" extra in onCreate; it is false when the extra is absent.
     */
    var notification: Boolean = false

    companion object {

        const val defaultValue = 0

    }


    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override val viewModel: Any
        get() = Any()
    @BindView(R.id.txt_status)
    lateinit var txt_status: TextView

    @BindView(R.id.tv_bus_time)
    lateinit var tv_bus_time: TextView

    @BindView(R.id.vehicle_infowindow_number)
    lateinit var vehicle_infowindow_number: TextView

    @BindView(R.id.txt_speed)
    lateinit var txt_speed: TextView

    @BindView(R.id.tv_location_address)
    lateinit var tv_location_address: TextView

    /**
     * Called at the end of onMapReady, which is the point where googleMap is known to be set.
     */
    fun infoWindow() {
        googleMap!!.setOnMarkerClickListener(CallbackDispatcher(6, this))
    }

    /**
     * After the default back handling, NavigationActivity is started explicitly, so back always
     * leads there.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, NavigationActivity::class.java))
        finish()
    }

    /**
     * Compares view identity with the two stored map-type buttons and ignores any other view; the
     * menu then closes with animation.
     */
    override fun onClick(v: View?) {
        if (v == satelliteMapButton) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
            floating_action_menu_main!!.close(true)
        } else if (v == normalMapButton) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            floating_action_menu_main!!.close(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        ButterKnife.bind(this)
        // The launching intent must carry extras, otherwise !! throws here before anything else is
        // set up.
        intent.extras!!.getInt("positionId", -1)
        notification =intent.extras!!.getBoolean("notification", false)

        // The guard creates the dialog only once per activity instance.
        if (loadingDialog == null) {
            loadingDialog = Utils.showDialog(this)
        }
        // The cast assumes the layout's mapLiveTracking fragment is a SupportMapFragment;
        // getMapAsync later calls onMapReady on this activity.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapLiveTracking) as SupportMapFragment

        mapFragment.getMapAsync(this)

        val ivBack = findViewById<ImageView>(R.id.img_back)
        val tv = findViewById<TextView>(R.id.txt_title)
        tv!!.text = getString(R.string.label_notifications)

        ivBack?.setOnClickListener(BackClickListener(15, this))


        normalMapButton = findViewById(R.id.floating_map_normal)
        satelliteMapButton = findViewById(R.id.floating_map_satellite)
        floating_action_menu_main = findViewById(R.id.floating_action_menu_main)
        floating_action_menu_main!!.setClosedOnTouchOutside(true)

        normalMapButton?.setOnClickListener(this)
        satelliteMapButton?.setOnClickListener(this)


        // Assigns the SessionModel object itself and initialises it with this activity as context.
        if (sessionModel == null) {
            sessionModel = SessionModel
            sessionModel?.setSessionModel(this)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.uiSettings?.isMapToolbarEnabled = true

        // Returns early when neither fine nor coarse location is granted, so the camera keeps its
        // default position and no marker-click listener is installed.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return


        // getLastKnownLocation may return null; the !! turns that into an exception, so a missing
        // location and a denied provider both reach the catch block. The zoom level is 14 in both
        // branches.
        try {
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            val latitude = location!!.latitude
            val longitude = location.longitude
            val cu =
                CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14f)
            map.moveCamera(cu)

        } catch (e: Exception) {
            e.toString()
            // Fall back to a fixed default position when no last location is available
            val cu =
                CameraUpdateFactory.newLatLngZoom(LatLng(23.0268892, 72.5081456), 14f)
            map.moveCamera(cu)
        }


        // When fine location is granted, the my-location layer is explicitly turned off rather
        // than left unset.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap!!.isMyLocationEnabled = false
        }

        infoWindow()




    }


    /**
     * Converts a date string from UTC to the device's local time zone and shows it in the bus time view.
     * If parsing fails, the input string is shown and returned unchanged.
     */
    fun uTCToLocal(
        dateFormatInPut: String?,
        dateFomratOutPut: String?,
        datesToConvert: String?
    ): String? {
        // Starts as the input so that a parse failure returns and shows the original text.
        var dateToReturn: String? = datesToConvert

        // Input is parsed as UTC and output is formatted in the device's default zone; for
        // example, with the pattern "HH:mm", "10:00" becomes "15:30" on a device set to UTC+05:30.
        val sdf = SimpleDateFormat(dateFormatInPut)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var gmt: Date? = null

        val sdfOutPutToSend = SimpleDateFormat(dateFomratOutPut)
        sdfOutPutToSend.timeZone = TimeZone.getDefault()

        try {
            // Only ParseException is caught, and on it dateToReturn keeps the input value.
            gmt = sdf.parse(datesToConvert)
            dateToReturn = sdfOutPutToSend.format(gmt)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Writing to the bound view is a side effect, so this method must run on the main thread
        // after ButterKnife.bind.
        tv_bus_time.text = dateToReturn
        return dateToReturn
    }

}
