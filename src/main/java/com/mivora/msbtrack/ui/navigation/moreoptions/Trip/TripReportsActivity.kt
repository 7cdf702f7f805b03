/*
 * Loads and shows one vehicle's trips from 05:00 of the current day up to now. onCreate reads the
 * vehicle ids from the intent, shows a progress dialog and asks the view model for two things at
 * once: the vehicle list and the trips for the device id. Results come back through the
 * Trip_report_View callbacks: onVehicleListData fills arrListVehicle and vehicleNumbers, and
 * onTripReport binds the trips to the RecyclerView and switches between list and no-record label.
 * onVehicleSelect turns a chosen vehicle number into filterVehicleId, which any later adapter
 * receives in place of vehicleTripId.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.Trip

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.TripReportModel
import com.mivora.msbtrack.network.model.VehicleListModel
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.Utils
import okhttp3.OkHttpClient
import unnamed.TripFilterClickListener
import unnamed.TripReportsClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TripReportsActivity : BaseActivity<Trip_Report_ViewModel>() ,Trip_report_View ,
    OnVehicleSelection {

    lateinit var et_v_no: EditText
    var liveTrackingViewModel: Trip_Report_ViewModel? = null
    var client: OkHttpClient? = null
     /**
      * Returns the view model created in onCreate, so a call before onCreate throws on the `!!`.
      */
     override fun getViewModel(): Trip_Report_ViewModel {
        return liveTrackingViewModel!!
    }
    lateinit var  value_vehicle_number : TextView
    lateinit var  value_no_record : TextView
    lateinit var  recylerview_trip : RecyclerView
    lateinit var btn_filter_cancel: Button
    lateinit var et_from_date :EditText
    lateinit var et_to_date :EditText
    var sessionModel: SessionModel? = null
    var progressDialog: Dialog? = null
    /**
     * Vehicle id from the intent, shown only in the title.
     */
    var str_V_ID = ""
    var tripReports = ArrayList<TripReportModel>()
    /**
     * vehicleNumbers keeps a placeholder at index 0, so entry i matches arrListVehicle[i - 1].
     */
    var arrListVehicle_trip_send = ArrayList<TripReportModel>()
    var arrListVehicle = ArrayList<VehicleListModel>()
    var vehicleNumbers = ArrayList<String>()
    var startDate = Calendar.getInstance()
    var endDate = Calendar.getInstance()
    var from_date_time = ""
    /**
     * Sent as the deviceId of the trip request and given to the adapter while filterVehicleId is
     * empty.
     */
    var vehicleTripId =""
    var toDateFilter =""
    var fromDateFilter =""
    /**
     * Empty until onVehicleSelect finds a matching vehicle number.
     */
    var filterVehicleId =""
    var vehicleId =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_report)
        liveTrackingViewModel = ViewModelProviders.of(this).get(Trip_Report_ViewModel::class.java)
        liveTrackingViewModel?.setNavigator(this)
        //For getting user data
        sessionModel = SessionModel
        sessionModel!!.setSessionModel(this)

        // The dialog is built once and reused, so later shows do not stack new dialogs.
        if (progressDialog == null)
            progressDialog = Utils.showDialog(this)


        progressDialog?.show()

        val imgBack  =  findViewById<ImageView>(R.id.img_back)
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        val imgFilter  =  findViewById<ImageView>(R.id.img_filter)
        value_vehicle_number =  findViewById(R.id.value_vehicle_number)
        value_no_record =  findViewById(R.id.value_no_record)
        recylerview_trip =  findViewById(R.id.recylerview_trip)

        txtTitle?.text =  getString(R.string.lbl_trip)
        // Both extras are required; a missing one throws here before any request is made.
        str_V_ID =  getIntent().getStringExtra("vehicle_ID")!!
        vehicleTripId =  getIntent().getStringExtra("vehicle_trip_id")!!

        txtTitle?.text=  getString(R.string.lbl_trip).toString() + " ( " + str_V_ID + " )"

        val cal = Calendar.getInstance()

        // Locale.US keeps the abbreviated month names in English whatever the device language is.
        val formatter = SimpleDateFormat("dd/MMM/yyy HH:mm", Locale.US)
        val formatter_from = SimpleDateFormat("dd/MMM/yyy", Locale.US)
        val to_date =  formatter.format(cal.time)

        // Trips are requested from 05:00 of the current day up to now
        this.from_date_time =  formatter_from.format(cal.time) + " 05:00"

        imgBack?.setOnClickListener( TripReportsClickListener(this,  0))

        imgFilter?.setOnClickListener(TripFilterClickListener( 2,  this,  txtTitle))


        val map = HashMap<String, Any?>()
        // A null orgId throws, as does a null or non-numeric user_id.
        map.put("OrgId", sessionModel!!.orgId!!)
        map.put("roleId", sessionModel!!.role)
        map.put("UserId", sessionModel!!.user_id?.toInt() as Int)
        map.put("Token", sessionModel!!.token.toString())

        // Both requests are asynchronous, so vehicle list and trips may arrive in either order.
        liveTrackingViewModel!!.callVehicleList(map)



        // The trip window runs from from_date_time to to_date and is limited to the device in
        // vehicleTripId.
        val map1 = HashMap<String, Any?>()
        map1.put("OrgId", sessionModel!!.orgId!!)
        map1.put("fromDate",  this.from_date_time)
        map1.put( "toDate",  to_date)
        map1.put("deviceId", vehicleTripId)

        liveTrackingViewModel?.callGetTripAPI(map1)


    }

    override fun onTripReport(tripReportModel: List<TripReportModel>?) {
        try{
            // The view model's onFailure passes null, which fails this cast and lands in the catch
            // block, so a failed request shows the no-record label.
            tripReports = tripReportModel as ArrayList<TripReportModel>
            // An empty list keeps any earlier adapter and shows the no-record label.
            if (tripReports.isNotEmpty()) {
                // Orientation 1 is LinearLayoutManager.VERTICAL.
                recylerview_trip.setLayoutManager(LinearLayoutManager(this,  1, false))
                // The adapter gets the vehicle chosen in the filter if there is one, and the
                // intent's trip id otherwise.
                val adapter =  TripReportAdapter( tripReports,  filterVehicleId.ifEmpty { vehicleTripId })
                recylerview_trip.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            }

                value_no_record.visibility = if (tripReports.isNotEmpty()) View.GONE else View.VISIBLE
                recylerview_trip.visibility = if (tripReports.isNotEmpty()) View.VISIBLE else View.GONE

                Utils.visibility( progressDialog)
        }catch (e: Exception){
            e.toString()

            value_no_record.visibility = View.VISIBLE!!
            recylerview_trip.visibility = View.GONE!!

            Utils.visibility( progressDialog)
        }
    }

    override fun openMapFragment() {


    }

    override fun NoDataAvailable() {

    }
    override fun onVehicleListData(vehicleList: List<VehicleListModel>?) {

        // A null list becomes an empty copy, so the loop below runs without a null check.
        this.arrListVehicle = ArrayList(vehicleList.orEmpty())

        this.vehicleNumbers.clear()
        // Added before the numbers so the first entry is a prompt and not a real vehicle.
        this.vehicleNumbers.add("Select vehicle number")
        for (c in this.arrListVehicle) {
            vehicleNumbers.add(c.vehicleNumber)
        }

    }
    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {
        this.et_v_no.setText( selectedName)

        // Holds the selected display number, not the id looked up below.
        vehicleId = selectedName
        // There is no break, so with duplicate numbers the last match wins. With no match, the
        // previous filterVehicleId is kept.
        for (c in arrListVehicle) {
            if (selectedName == c.vehicleNumber) {
                filterVehicleId = c.vehicleId
            }
        }
    }
    override fun onCanceledSearch() {
        TODO("Not yet implemented")
    }

    companion object {
         private const val defaultValue = 0
    }
}
