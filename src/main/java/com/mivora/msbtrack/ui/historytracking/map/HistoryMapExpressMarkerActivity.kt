/*
 * Shows one vehicle's recorded positions for a time range on a Google map. The route is drawn as a
 * blue line, with a vehicle icon at the start and direction markers along the way that are
 * coloured by overspeed. onCreate reads the vehicle id, time range and speed extras and shows a
 * progress dialog. onMapReady then asks the view model for the positions and the device list, and
 * the view model answers through onVehicleListData and onVehicleStatus. onVehicleListData draws
 * the route and markers and sets speed_limit, which the marker-tap and map-tap handlers later
 * reuse to pick plain, overspeed and selected icons, while the summary button opens the daily
 * travel report for the matched vehicle.
 */
package com.mivora.msbtrack.ui.historytracking.map

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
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
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

/**
 * Acts as the view-model navigator and as listener for its own buttons, the map, marker taps and
 * the location client, so every callback lands on this one instance and shares its fields.
 */
class HistoryMapExpressMarkerActivity : BaseActivity<History_track_map_ViewModel>(),
   History_map_trackView, View.OnClickListener, OnMapReadyCallback, LocationListener,
   GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
   GoogleMap.OnMapClickListener {

   companion object {

      const val NO_VALUE = 0

      /**
       * Turns a drawable resource into a marker icon by drawing it on an ARGB_8888 bitmap of the
       * drawable's intrinsic size, returning null when the resource can't be loaded. With scale
       * true, the blank bitmap is resized before drawing while the drawable keeps its intrinsic
       * bounds. Every call in this activity passes false, so the 50 by 50 arguments have no
       * effect.
       */
      fun createMarkerIcon(
         ct: Context,
         @DrawableRes vectorDrawableResourceId: Int,
         scaleWidth: Int,
         scaleHeight: Int,
         scale: Boolean
      ): BitmapDescriptor? {
         val icon: Drawable? =
            ContextCompat.getDrawable(ct, vectorDrawableResourceId)
         if (icon == null) {
            return null
         }
         icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
         var iconBitmap =
            Bitmap.createBitmap(
               icon.intrinsicWidth,
               icon.intrinsicHeight,
               Bitmap.Config.ARGB_8888
            )
         if (scale) {
            iconBitmap = Bitmap.createScaledBitmap(
               iconBitmap,
               scaleWidth,
               scaleHeight,
               false
            )
         }
         val canvas = Canvas(iconBitmap)
         icon.draw(canvas)
         return BitmapDescriptorFactory.fromBitmap(iconBitmap)
      }
   }

   /**
    * Shows or hides layersLayout; the normal and satellite buttons below also hide it after
    * switching the map type.
    */
   @BindView(R.id.floating_action_menu)
   lateinit var floating_action_menu: FloatingActionButton

   @BindView(R.id.floating_map_normal)
   lateinit var floating_map_normal: FloatingActionButton

   @BindView(R.id.floating_map_satellite)
   lateinit var floating_map_satellite: FloatingActionButton

   @BindView(R.id.layersLayout)
   lateinit var layersLayout: ConstraintLayout

   @BindView(R.id.tripSummaryOption)
   lateinit var tripSummaryOption: AppCompatImageView

   /**
    * Info card made visible on a marker tap and hidden on a map tap; the text views below are
    * filled at the same time.
    */
   @BindView(R.id.cardview_lay_marker)
   lateinit var cardview_lay_marker: CardView


   @BindView(R.id.vehicle_infowindow_number)
   lateinit var vehicle_infowindow_number: TextView

   @BindView(R.id.tv_location_address)
   lateinit var tv_location_address: TextView

   @BindView(R.id.tv_bus_time)
   lateinit var tv_bus_time: TextView

   @BindView(R.id.txt_speed)
   lateinit var txt_speed: TextView

   private var googleMap: GoogleMap? = null

   var liveTrackingViewModel: History_track_map_ViewModel? = null
   lateinit var marker: Marker
   var client: OkHttpClient? = null
   internal lateinit var mLocationRequest: LocationRequest

   internal lateinit var mLastLocation: Location
   internal var mCurrLocationMarker: Marker? = null
   internal var mGoogleApiClient: GoogleApiClient? = null
   internal var mFusedLocationClient: FusedLocationProviderClient? = null
   internal var mLocationCallback: LocationCallback? = null
   var latitude = 0.0
   var longitude = 0.0
   var webSocket: WebSocket? = null
   private var progressDialog: Dialog? = null
   /**
    * Marker currently drawn with a selected icon; the next marker tap or map tap gives it back its
    * plain or overspeed icon.
    */
   var last_marker_Clicked: Marker? = null

   /**
    * Positions from the latest onVehicleListData response, in the order the route is drawn.
    */
   var arrListVehicle: ArrayList<HistoryBusPositionModel> = ArrayList()
   var markerOptions: ArrayList<MarkerOptions> = ArrayList()

   private var selectedVehicle: DailyTravelModel? = null
   var distance: String = ""
   /**
    * These fields start as the text "null" and are replaced by intent extras in onCreate.
    */
   var str_Speed: String = "null"
   var str_V_ID: String = "null"
   var str_fromtime: String = "null"
   var str_totime: String = "null"
   /**
    * Gets one entry per position in onVehicleListData, not one per distinct marker.
    */
   val markerList = ArrayList<Marker>()
   /**
    * Integer part of the current camera zoom, kept up to date by the camera move listener set in
    * onMapReady; 14.7 becomes 14.
    */
   var zoomLevel = 18
   /**
    * Counts direction markers added in onVehicleListData, reset to 0 at the first position.
    */
   var int_marker_size: Int = 0
   /**
    * Set to "0" while the first position is handled and "1" for every later one.
    */
   var str_marker_chck: String = "0"
   /**
    * Overspeed threshold from the most recent direction marker, that position's speedLimit plus 2,
    * rounded; the click handlers compare every marker against this single value.
    */
   var speed_limit: Int = 0
   /**
    * Speed of the marker tapped last, used by onMapClick to choose the icon it gets back.
    */
   var last_speed: Double = 0.0

   /**
    * checkLatLng and oldLatLng hold the first position and newLatLng the position being handled;
    * all three are set only inside onVehicleListData.
    */
   lateinit var checkLatLng: LatLng
   lateinit var newLatLng: LatLng
   lateinit var oldLatLng: LatLng

   /**
    * Throws until onCreate has assigned liveTrackingViewModel.
    */
   override fun getViewModel(): History_track_map_ViewModel = liveTrackingViewModel!!

   override fun OnOptionItemSelected(item: MenuItem?): Boolean {
      TODO("Not yet implemented")
   }

   /**
    * Called by the view model when there is nothing to show; only the progress dialog is handled,
    * so the map keeps its starting camera.
    */
   override fun NoDataAvailable() {
      Utils.visibility(progressDialog)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_history_map_tracking)
      // Binding has to follow setContentView so the @BindView fields exist before the click
      // listeners below are set.
      ButterKnife.bind(this);

      // The view model gets this activity as navigator before any request, so its callbacks have a
      // target; the requests themselves wait for onMapReady.
      liveTrackingViewModel =
         ViewModelProvider(this).get(History_track_map_ViewModel::class.java)
      liveTrackingViewModel?.setNavigator(this);

      // The caller must pass fromtime, vehicle_ID and speed extras. A missing one throws here;
      // totime is left out when no to-date was picked.
      str_fromtime = intent.getStringExtra("fromtime")!!
      str_totime = intent.getStringExtra("totime") ?: ""
      str_V_ID = intent.getStringExtra("vehicle_ID")!!
      str_Speed = intent.getStringExtra("speed")!!;

      // The dialog stays up until onVehicleListData or NoDataAvailable passes it to
      // Utils.visibility.
      if (progressDialog == null) {
         progressDialog = Utils.showDialog(this)
      }
      progressDialog?.show()

      // The map loads asynchronously, and onMapReady continues the setup.
      val mapFragment = supportFragmentManager
         .findFragmentById(R.id.mapLiveTracking);
      (mapFragment as SupportMapFragment).getMapAsync(this);

      floating_action_menu.setOnClickListener(this)
      floating_map_normal.setOnClickListener(this)
      floating_map_satellite.setOnClickListener(this)
      tripSummaryOption.setOnClickListener(this)

      mFusedLocationClient =
         LocationServices.getFusedLocationProviderClient(this)

      val toolbar: Toolbar? = findViewById(R.id.toolbar);
      val img_back: ImageView? = findViewById(R.id.img_back);
      val titleTxt: TextView? = findViewById(R.id.txt_title);
      // The title joins the history tracking label with the express marker label in parentheses.
      titleTxt!!.text = "${getString(R.string.menu_history_tracking)}(${
         getString(
            R.string.lbl_express_marker
         )
      })";

      if (img_back != null) {
         img_back.setOnClickListener {
            onBackPressed()
         };
      }

      allowLocationPermission(this)
   }

   /**
    * Connects a Google API client with the location API, after which onConnected or
    * onConnectionFailed is called. It is called only from onMapReady, once fine location
    * permission is granted.
    */
   @Synchronized
   fun buildGoogleApiClient() {
      mGoogleApiClient =
         GoogleApiClient.Builder(this).addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
      mGoogleApiClient!!.connect()
   }

   override fun onDestroy() {
      // Disconnects the client, if one was built, before the activity is torn down.
      mGoogleApiClient?.disconnect()
      super.onDestroy()
   }

   override fun onClick(v: View?) {
      // The satellite choice uses MAP_TYPE_HYBRID, which lays road and place labels over satellite
      // imagery.
      if (v == floating_map_satellite) {
         if (googleMap != null)
            googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
         layersLayout.visibility = View.GONE
      } else if (v == floating_map_normal) {
         if (googleMap != null)
            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
         layersLayout.visibility = View.GONE
      } else if (v == floating_action_menu) {
         layersLayout.visibility =
            if (layersLayout.visibility == View.GONE) View.VISIBLE else View.GONE
      } else if (v == tripSummaryOption) {
         // Opens the daily travel report for the vehicle matched in onVehicleStatus. If no match
         // has arrived yet, the vehicle extras are null, and the to-time may be an empty string
         // when no to-date was passed.
         val intent =
            Intent(
               this,
               DailyTravelReportActivity::class.java
            )
         intent.putExtra("deviceId", selectedVehicle?.deviceID)
         intent.putExtra("vehicleName", selectedVehicle?.vehicalName)
         intent.putExtra("vehicle_icon", selectedVehicle?.icon)
         intent.putExtra("vehicle_ID", selectedVehicle?.VEHICLE_ID)
         val FromDate = Utils.convertDateTime(str_fromtime)
         val ToDate = Utils.convertDateTime(str_totime)
         intent.putExtra("FromDate", FromDate)
         intent.putExtra("ToDate", ToDate)
         startActivity(intent)
      }
   }

   /**
    * Builds a one-second, balanced-power location request. With fine location granted, it also
    * creates a fresh fused client and an empty callback; no updates are requested here.
    */
   override fun onConnected(bundle: Bundle?) {
      mLocationRequest = LocationRequest()
      mLocationRequest.interval = 1000
      mLocationRequest.fastestInterval = 1000
      mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
      if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
         ) ==
         PackageManager.PERMISSION_GRANTED
      ) {
         mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
         mLocationCallback = object : LocationCallback() {
         }
      }
   }

   override fun onConnectionSuspended(i: Int) {}

   override fun onConnectionFailed(connectionResult: ConnectionResult) {}
   /**
    * Stores the map, then starts all map-dependent work in a fixed order: camera, location layer,
    * data requests and tap handlers.
    */
   override fun onMapReady(googleMap: GoogleMap) {

      this.googleMap = googleMap

      // The camera starts on a fixed point at zoom 14 until the route response moves it to the
      // first position.
      val latLngBounds = LatLng(23.0268892, 72.5081456)
      val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLngBounds, 14f)

      googleMap.moveCamera(cameraUpdate)

      googleMap.setOnCameraMoveListener {
         val cameraPosition = googleMap.cameraPosition
         zoomLevel = cameraPosition.zoom.toInt()
      }
      // The my-location layer and the API client are enabled only with fine location granted,
      // since isMyLocationEnabled throws a SecurityException without it.
      if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
         ) == PackageManager.PERMISSION_GRANTED
      ) {
         buildGoogleApiClient()
         googleMap.isMyLocationEnabled = true
      }

      // The history request goes out only now because onVehicleListData dereferences googleMap;
      // fromDate and toDate are the raw intent extras.
      val detailsMap = HashMap<String, Any>();
      detailsMap["fromDate"] = str_fromtime
      detailsMap["toDate"] = str_totime
      detailsMap["VehicleId"] = str_V_ID
      liveTrackingViewModel?.
      callGetVehiclesAPI(detailsMap);

      // Requests the device list that onVehicleStatus searches for this vehicle.
      liveTrackingViewModel?.callWsGetDevices(5)

      googleMap.setOnMapClickListener(this);

      googleMap.setOnMarkerClickListener { marker ->
         cardview_lay_marker.visibility = View.VISIBLE

         // Needs onVehicleStatus to have matched the vehicle first; a null selection or name
         // throws here.
         vehicle_infowindow_number.text = selectedVehicle?.vehicalName!!
         last_speed = marker.snippet!!.toDouble()

         if (marker.title.isEmpty()) {
            tv_bus_time.text = ""
         } else {
            // uTCToLocal writes the converted time into tv_bus_time itself, so its return value is
            // not used here.
            uTCToLocal(
               "yyyy-MM-dd HH:mm:ss",
               "MMM dd,hh:mm aa",
               marker.title!!
            )
         }

         txt_speed.text = "${marker.snippet!!.toDouble().roundToInt()} KM/H"

         // The tapped marker first gets its plain or overspeed icon by comparing its own speed
         // with speed_limit; with speed_limit 42, a snippet of 42.0 counts as overspeed.
         if (marker.snippet!!.toDouble() >= speed_limit) {
            marker.setIcon(
               createMarkerIcon(
                  this,
                  R.drawable.ic_map_direction_overspeed, 50,
                  50,
                  false
               )
            );
         } else {
            marker.setIcon(
               createMarkerIcon(
                  this,
                  R.drawable.ic_map_direction, 50,
                  50,
                  false
               )
            );
         }

         // The previously selected marker gets its plain or overspeed icon back before the new one
         // is stored.
         if (last_marker_Clicked != null) {
            if (last_marker_Clicked!!.snippet!!.toDouble() >= speed_limit) {
               last_marker_Clicked!!.setIcon(
                  createMarkerIcon(
                     this,
                     R.drawable.ic_map_direction_overspeed, 50,
                     50,
                     false
                  )
               );
            } else {
               last_marker_Clicked!!.setIcon(
                  createMarkerIcon(
                     this,
                     R.drawable.ic_map_direction, 50,
                     50,
                     false
                  )
               );
            }
         }

         last_marker_Clicked = null
         last_marker_Clicked = marker

         // The tapped marker then gets the selected variant of its icon, so only one marker looks
         // selected at a time.
         if (marker.equals(last_marker_Clicked)) {
            if (marker.snippet!!.toDouble() >= speed_limit) {
               marker.setIcon(
                  createMarkerIcon(
                     this@HistoryMapExpressMarkerActivity,
                     R.drawable.ic_map_direction_selected_overspeed,
                     50,
                     50,
                     false
                  )
               );
            } else {
               marker.setIcon(
                  createMarkerIcon(
                     this@HistoryMapExpressMarkerActivity,
                     R.drawable.ic_map_direction_selected,
                     50,
                     50,
                     false
                  )
               );
            }
         }

         // Returning false lets the map run its default marker behaviour of centring the camera
         // and opening the info window.
         false
      }

      runOnUiThread {
      }

   }

   /**
    * Each call adds another green Current Position marker and reassigns mCurrLocationMarker
    * without removing the older one. It then centres the camera at zoom 14 and removes updates
    * registered with mLocationCallback when the client, callback and fused client all exist.
    */
   override fun onLocationChanged(location: Location) {

      mLastLocation = location;

      val latLng = LatLng(location.latitude, location.longitude)
      val markerOptions = MarkerOptions()
      markerOptions.position(latLng)
      markerOptions.title("Current Position")
      markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))

      mCurrLocationMarker = googleMap!!.addMarker(markerOptions);
      googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng));
      googleMap!!.animateCamera(CameraUpdateFactory.zoomTo(14f));

      if (mGoogleApiClient != null) {
         if (mLocationCallback != null) {
            if (mFusedLocationClient != null)
               mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
         }
      }

   }

   /**
    * Draws the history response. A null response is ignored and leaves the progress dialog
    * showing, and a null positions list throws at the !! below.
    */
   override fun onVehicleListData(data: HistoryTrakingMapModel?) {

      if (data != null) {
         arrListVehicle = data.positions!!


         // One MarkerOptions is reused for every marker. Title, snippet, position, icon, rotation
         // and anchor carry over, so each addMarker takes whatever the loop last set.
         var markers: MarkerOptions = MarkerOptions()

         // Fills the card with the response's vehicle name; a marker tap later replaces it with
         // the name from selectedVehicle.
         vehicle_infowindow_number.text = data.vehicleName

         if (!arrListVehicle.isEmpty()) {

            val rnd = Math.random();

            var polylineOptions = PolylineOptions()

            polylineOptions.width(3f)
            polylineOptions.color(Color.BLUE)

            // Every position joins the polyline, with missing coordinates becoming 0.0, whether or
            // not it gets a marker.
            for (i in 0 until arrListVehicle.size) {

               val latitude = arrListVehicle[i].latitude?.toDouble() ?: 0.0
               val longitude = arrListVehicle[i].longitude?.toDouble() ?: 0.0

               newLatLng = LatLng(latitude, longitude)
               polylineOptions.add(newLatLng)

               // Every position's time and speed are set even when no marker is added, so the next
               // added marker carries its own position's values.
               markers.title(arrListVehicle[i].serverTime)
               markers.snippet(arrListVehicle[i].speed)

               str_marker_chck = "0"

               // The first position always gets a vehicle-type icon and moves the camera there.
               if (i == 0) {

                  int_marker_size = 0;
                  checkLatLng = LatLng(
                     arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                     arrListVehicle[i].longitude?.toDouble() ?: 0.0
                  )
                  markers.position(
                     LatLng(
                        arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                        arrListVehicle[i].longitude?.toDouble() ?: 0.0
                     )
                  )

                  // The type checks are exact except for bike: "Bus" and "car" match, but "BUS"
                  // falls through to the truck icon, while "Bike" and "BIKE" both get the bike
                  // icon.
                  if (data.vehicleType.equals("School Bus")) {
                     markers.icon(
                        createMarkerIcon(
                           this,
                           R.drawable.ic_schoolbus_online,
                           50,
                           50,
                           false
                        )
                     )
                  } else if (data.vehicleType.equals("Bus")) {
                     markers.icon(
                        createMarkerIcon(
                           this,
                           R.drawable.ic_bus_online,
                           50,
                           50,
                           false
                        )
                     )
                  } else if (data.vehicleType.equals("Car") || data.vehicleType.equals(
                        "car"
                     )
                  ) {
                     // Only the car icon is anchored off centre; direction markers added later
                     // reset the shared anchor to the centre.
                     markers.anchor(0.2f, 0.5f);
                     markers.icon(
                        createMarkerIcon(
                           this,
                           R.drawable.ic_car_online,
                           50,
                           50,
                           false
                        )
                     )
                  } else if (data.vehicleType.equals(
                        "Ambulance"
                     ) || data.vehicleType.equals("ambulance")
                  ) {
                     markers.icon(
                        createMarkerIcon(
                           this,
                           R.drawable.ic_ambulance_online,
                           50,
                           50,
                           false
                        )
                     )
                  } else if (data.vehicleType.equals("bike", ignoreCase = true)) {
                     markers.icon(
                        createMarkerIcon(
                           this,
                           R.drawable.ic_bike_online,
                           50,
                           50,
                           false
                        )
                     )
                  } else {
                     markers.icon(
                        createMarkerIcon(
                           this,
                           R.drawable.ic_truck_online,
                           50,
                           50,
                           false
                        )
                     )
                  }


                  // Centres on the first position and zooms to 14.
                  googleMap!!.moveCamera(
                     CameraUpdateFactory.newLatLng(
                        LatLng(
                           arrListVehicle[0].latitude?.toDouble() ?: 0.0,
                           arrListVehicle[0].longitude?.toDouble() ?: 0.0
                        )
                     )
                  )
                  googleMap!!.animateCamera(CameraUpdateFactory.zoomTo(14f));

                  oldLatLng = LatLng(
                     arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                     arrListVehicle[i].longitude?.toDouble() ?: 0.0
                  )

                  // The first position always adds a marker, so marker is set before the first
                  // markerList.add below.
                  marker = googleMap?.addMarker(markers)!!
                  marker.isDraggable = false

               } else {

                  str_marker_chck = "1"

                  val dtagcar = LatLng(
                     arrListVehicle[i - 1].latitude?.toDouble() ?: 0.0,
                     arrListVehicle[i - 1].longitude?.toDouble() ?: 0.0
                  )

                  // Missing coordinates fall back to the first position here, unlike the 0.0 used
                  // elsewhere in the loop.
                  val anotheragcar = LatLng(
                     arrListVehicle[i].latitude?.toDouble() ?: oldLatLng.latitude,
                     arrListVehicle[i].longitude?.toDouble() ?: oldLatLng.longitude
                  )

                  // True when this position differs from the previous one. This local Boolean
                  // hides the String field of the same name.
                  val distance = dtagcar != anotheragcar

                  // The reported distance is compared as text, so only the exact string 0.0 counts
                  // as no movement, while "0" passes.
                  if (distance && arrListVehicle[i].distance != "0.0") {

                     // only every fourth moved position gets a direction marker
                     if (i % 4 == 0) {
                        // The test is on the index, not on a count of moves: with moves at indices
                        // 3, 5 and 8, only index 8 gets a marker.
                        int_marker_size++;

                        // Bearing from the previous to the current position, in degrees east of
                        // true north; the !! calls throw if either coordinate is missing.
                        val sLoc = Location("service Provider")
                        sLoc.latitude = arrListVehicle[i - 1].latitude!!.toDouble()
                        sLoc.longitude = arrListVehicle[i - 1].longitude!!.toDouble()

                        val eLoc = Location("service Provider")
                        eLoc.latitude = arrListVehicle[i].latitude!!.toDouble()
                        eLoc.longitude = arrListVehicle[i].longitude!!.toDouble()

                        val bearing = sLoc.bearingTo(eLoc).toDouble()

                        // A speedLimit of "40" gives 42, so a speed of 42 or more is drawn with
                        // the overspeed arrow.
                        speed_limit = (arrListVehicle[i].speedLimit.toDouble() + 2.0).roundToInt()
                        val checkOverSpeed = arrListVehicle[i].speed.toDouble()

                        if (checkOverSpeed >= speed_limit) {
                           markers.position(
                              LatLng(
                                 arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                                 arrListVehicle[i].longitude?.toDouble() ?: 0.0
                              )
                           )
                           markers.icon(
                              createMarkerIcon(
                                 this,
                                 R.drawable.ic_map_direction_overspeed,
                                 50,
                                 50,
                                 false
                              )
                           )
                        } else {
                           markers.position(
                              LatLng(
                                 arrListVehicle[i].latitude?.toDouble() ?: 0.0,
                                 arrListVehicle[i].longitude?.toDouble() ?: 0.0
                              )
                           )
                           markers.icon(
                              createMarkerIcon(
                                 this,
                                 R.drawable.ic_map_direction,
                                 50,
                                 50,
                                 false
                              )
                           )
                        }
                        // flat(true) keeps the arrow lying on the map so its rotation stays
                        // aligned with the route when the map turns, and the centre anchor puts it
                        // on the point. These settings stay on the shared options.
                        markers.rotation(bearing.toFloat()).anchor(0.5f, 0.5f).flat(true)

                        marker = googleMap?.addMarker(markers)!!
                        marker.isDraggable = false
                     }
                  }
               }

               // Adds the most recently created marker on every pass, so a position without its
               // own marker adds the previous marker again.
               markerList.add(marker);
            }

            // The line is added once after the loop and holds every position, including unmoved
            // ones.
            googleMap!!.addPolyline(polylineOptions)

            Utils.visibility(progressDialog)

         } else {

            Utils.visibility(progressDialog)
         }

      }
   }

   /**
    * Keeps the first device whose VEHICLE_ID equals the intent's vehicle id. An empty list keeps
    * the earlier selection, while a list without a match clears it.
    */
   override fun onVehicleStatus(list: List<DailyTravelModel>) {
      super.onVehicleStatus(list)
      if (list.isNotEmpty()) {
         val deviceVehicleIDList = list.filter { it.VEHICLE_ID == str_V_ID }
         selectedVehicle = deviceVehicleIDList.firstOrNull()
      }
   }

   override fun onTripHistory(data: List<DailyTravelReportModel>) {
      super.onTripHistory(data)

   }

   override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
   ) {
      // Only request code AppConstants.RUNTIME_PERMISSION_REQ_CODE is handled here, and other codes
      // go to the base class. One alert offering the settings screen opens for each denied
      // permission.
      if (requestCode == AppConstants.RUNTIME_PERMISSION_REQ_CODE) {
         for (index in permissions.indices) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
               alert {
                  yesButton { openSettingsMenu() }
               }.show()
            }
         }
      } else {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      }
   }

   /**
    * Delegates to CommonMethods to open the settings screen offered by the denial alert.
    */
   private fun openSettingsMenu() {
      CommonMethods().openSettingsMenu(this)
   }

   /**
    * Parses the input as UTC and formats it in the device's time zone. For example, 10:00:00 UTC
    * shows as 03:30 PM on a device set to UTC+5:30, with the day shifting when the offset crosses
    * midnight. On a ParseException, the input string is returned and shown unchanged.
    */
   fun uTCToLocal(
      dateFormatInPut: String?,
      dateFomratOutPut: String?,
      datesToConvert: String?
   ): String? {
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

      // Writes the result straight into the info card, so callers need not use the return value.
      tv_bus_time.text = dateToReturn

      return dateToReturn
   }

   /**
    * Hides the card and gives the last tapped marker its plain or overspeed icon back; the marker
    * stays stored in last_marker_Clicked.
    */
   override fun onMapClick(p0: LatLng) {
      cardview_lay_marker.visibility = View.GONE

      if (last_marker_Clicked != null) {
         // last_speed comes from the same marker tap that set last_marker_Clicked, so the icon
         // choice matches that marker's own speed against the current speed_limit.
         if (last_speed >= speed_limit) {
            last_marker_Clicked!!.setIcon(
               createMarkerIcon(
                  this,
                  R.drawable.ic_map_direction_overspeed,
                  50,
                  50,
                  false
               )
            )
         } else {
            last_marker_Clicked!!.setIcon(
               createMarkerIcon(
                  this,
                  R.drawable.ic_map_direction,
                  50,
                  50,
                  false
               )
            )
         }
      }
   }

}
