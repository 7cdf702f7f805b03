/*
 * Runs a screen where the user picks a vehicle, a playback speed and a day range, then opens one
 * of three history map activities. onCreate binds the views, gets the view model and asks it for
 * vehicles. onVehicleListData fills the vehicle picker and turns the vehicle number from the
 * launch intent into an id. The two date pickers fill the "from" and "to" strings, and the submit
 * button calls openMapFragment, which passes them on. The listeners share str_vId, str_speed_name,
 * the date strings and startdate, so the last selection or pick made before submit is what gets
 * sent.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife

import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.historytracking.History_trackView
import com.mivora.msbtrack.ui.historytracking.History_track_vehicleViewModel
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressMarkerActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import com.mivora.msbtrack.util.Utils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class LiveHistoryTrackingMapActivity :
    BaseActivity<History_track_vehicleViewModel?>(),
    History_trackView,
    View.OnClickListener, OnVehicleSelection {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var liveTrackingViewModel: History_track_vehicleViewModel? = null

    @BindView(R.id.sp_speed)
    lateinit var sp_speed: Spinner

    @BindView(R.id.et_v_no)
    lateinit var et_v_no: EditText

    @BindView(R.id.sp_vehicle_number)
    lateinit var sp_vehicle_number: SearchableSpinner

    @BindView(R.id.et_from_date)
    lateinit var et_from_date: EditText

    @BindView(R.id.et_to_date)
    lateinit var et_to_date: EditText

    @BindView(R.id.btn_submit)
    lateinit var btn_submit: AppCompatButton
    var fragment: Fragment? = null
    var str_from_date_Send = ""
    var str_to_date_Send = ""
    var str_lat = "null"
    var str_lng = "null"
    /**
     * Vehicle id sent as "vehicle_ID". It holds the literal label "Select vehicle number" when
     * that entry is chosen, and stays empty until a vehicle is resolved.
     */
    var str_vId = ""
    var str_speed_name = ""
    /**
     * Vehicle number from the launch intent. It is used to preselect the picker and to find the
     * starting id.
     */
    var str_V_ID = ""
    private  var loadingDialog : Dialog? = null

    var arrListVehicle: ArrayList<VehicleModel> = ArrayList<VehicleModel>()
    var arrListVehicle1: ArrayList<String> = ArrayList<String>()
    /**
     * Day-picker state shared by both date dialogs. Each dialog opens on whatever day either
     * dialog last picked.
     */
    var year_from = 0
    var month_from = 0
    var day_from = 0


    /**
     * Stays the activity's creation time until a from-date is picked. After that it is midnight of
     * that day, and it bounds the to-date picker.
     */
    var startdate = Calendar.getInstance()
    val enddate = Calendar.getInstance()

    var sessionModel : SessionModel? = null


    /**
     * Throws if called before onCreate assigns the view model.
     */
    override fun getViewModel(): History_track_vehicleViewModel {
        return this.liveTrackingViewModel!!
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_historytrack)

        ButterKnife.bind(this)

        // ViewModelProviders returns the same view model instance across configuration changes of
        // this activity.
        liveTrackingViewModel = ViewModelProviders.of(this).get(History_track_vehicleViewModel::class.java)

        if (liveTrackingViewModel != null) {
            liveTrackingViewModel!!.navigator = this
        }
        title = getString(R.string.menu_history_tracking)

        sessionModel = SessionModel
        sessionModel?.setSessionModel(this)


        // Created only once. It is shown further down while the vehicle list loads and handed to
        // Utils.visibility by both result callbacks.
        if (loadingDialog == null) {
            loadingDialog = Utils.showDialog(this)
        }

        val prefs: SharedPreferences =getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        prefs.getInt("student_id", DEFAULT_VALUE)

        if (liveTrackingViewModel != null) {
            // Requests the organisation's vehicles. The list comes back in onVehicleListData,
            // which fills the picker used below.
            liveTrackingViewModel!!.getVehiclesByStatus(
                sessionModel?.orgId,
                "all",
                0,
                1,
                100
            )
        }


        val imgBack = findViewById<ImageView?>(R.id.img_back)
        val txtTitle = findViewById<TextView?>(R.id.txt_title)
        txtTitle!!.text = getString(R.string.menu_history_tracking)

        imgBack?.setOnClickListener{
            onBackPressed()
        }

        // The launching intent must carry "vehicle_ID", or this throws. The value is matched
        // against vehicle numbers, not ids.
        // The admin map sends the vehicle number as "vehicleName".
        str_V_ID = (intent.getStringExtra("vehicle_ID") ?: intent.getStringExtra("vehicleName"))!!

        sp_vehicle_number.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes both arrListVehicle1 and arrListVehicle, because
                // onVehicleListData builds them in the same order.
                et_v_no.setText(arrListVehicle1[position])
                if (arrListVehicle1[position] == "Select vehicle number") {
                    str_vId = "Select vehicle number"
                } else {
                    for (obj: VehicleModel in arrListVehicle) {
                        try {
                            // Compares each vehicle's number with the one at the chosen position.
                            // With duplicate numbers, the last match sets str_vId.
                            if (obj.vehicleNumber == arrListVehicle[position].vehicleNumber) {
                                str_vId = obj.vehicleId
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        //spinner code
        val languages: Array<String> = resources.getStringArray(R.array.speed_array)

//create an adapter to describe how the items are displayed, adapters are used in several places in android.
        //There are multiple variations of this, but this is the basic variant.
        val adapter = ArrayAdapter<String?>(this, R.layout.simple_spinner_item, languages!!)

//set the spinners adapter to the previously created one.
        //setting the info
        sp_speed.setAdapter(adapter)

        sp_speed.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // openMapFragment compares this label with the express and express-marker strings
                // to choose the map activity.
                str_speed_name = languages[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        // The field cannot be typed into. A tap opens the searchable spinner instead, and the
        // selection writes the chosen number back here.
        et_v_no.inputType = InputType.TYPE_NULL
        et_v_no.isFocusable = false

        et_v_no.setText(str_V_ID)

        et_v_no.setOnClickListener{
            sp_vehicle_number.performClick()
        }

        btn_submit.setOnClickListener {
            openMapFragment()
        }
        loadingDialog?.show()

        et_from_date.inputType = InputType.TYPE_NULL
        et_to_date.inputType = InputType.TYPE_NULL
        et_from_date.isFocusable = false
        et_to_date.isFocusable = false

        et_from_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this@LiveHistoryTrackingMapActivity,
                { view, year, month, day ->
                        year_from = year
                        month_from = month
                        day_from = day

                    // DatePicker months are 0-based, so 1 is added for display. For example, month
                    // index 2 shows as 3.
                    et_from_date.setText(getString(R.string.from_last_hhmm,year_from.toString(),(month_from+1).toString(), day_from.toString()))
                    // The playback reads "dd/MMM/yyyy HH:mm:ss" (English month): the picked day at
                    // 00:00, the start of the range.
                    str_from_date_Send = SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.ENGLISH).format(GregorianCalendar(year, month, day).time)
                    // The to-date picker uses this day as its minimum. A from-date picked later
                    // than the to-date does not clear the to-date.
                    startdate = GregorianCalendar(year, month, day)
                },
                year_from,
                month_from,
                day_from
            )
            datePickerDialog.show()
            datePickerDialog.datePicker.minDate = Utils.getMaxTimestamp()
            datePickerDialog.datePicker.maxDate = Utils.getMinTimestamp(Calendar.getInstance())
        }





        et_to_date.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this@LiveHistoryTrackingMapActivity,
                { view, year, month, day ->
                        year_from = year
                        month_from = month
                        day_from = day


                    et_to_date.setText(getString(R.string.to_last_hhmm,year_from.toString(),(month_from+1).toString(), day_from.toString() ))
                    // The end of the range is the picked day at 23:59, in the playback's format.
                    str_to_date_Send = SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.ENGLISH).format(GregorianCalendar(year, month, day, 23, 59).time)
                },
                year_from,
                month_from,
                day_from
            )
            // One second before startdate, so the day startdate falls on stays selectable.
            // startdate is the picked from-date, or the moment this activity was created if none was picked.
            datePickerDialog.datePicker.minDate = startdate.getTime().getTime() - 1000;
            datePickerDialog.datePicker.maxDate = Utils.getMinTimestamp(Calendar.getInstance())
            datePickerDialog.show()
        }
    }

    override fun openMapFragment() {
        // Expressmarker opens the marker map with speed fixed to "Normal". Express opens the
        // express map with no speed extra. Any other label, including an empty one when nothing
        // fired, opens the normal map with the label as speed.
        if (str_speed_name == getString(R.string.lbl_express_marker)) {
            // Assigning intent replaces this activity's own intent through setIntent. Later reads
            // of intent here see the outgoing one.
            intent =  Intent(this, HistoryMapExpressMarkerActivity::class.java)
            intent.putExtra("speed", "Normal")
        } else if (str_speed_name == getString(R.string.lbl_express)) {
            intent =  Intent(this, HistoryMapExpressActivity::class.java)
        } else {
            intent =  Intent(this, HistoryMapNormalActivity::class.java)
            intent.putExtra("speed", str_speed_name)
        }

        // "fromtime" is always sent, even as "" when no from-date was picked. "totime" is added
        // only when the to-date field shows text. Otherwise "fromtime" is just put again with the
        // same value.
        intent.putExtra("fromtime",str_from_date_Send)
        if(et_to_date.text.toString() == ""){
            intent.putExtra("fromtime",str_from_date_Send)
        }else{
            intent.putExtra("totime",str_to_date_Send)
        }
        intent.putExtra("vehicle_ID", str_vId)
        startActivity(intent)
        
    }

    /**
     * On a null or empty list the picker is left as it was, and only the loading dialog is
     * handled.
     */
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        if (vehicleList != null && !vehicleList.isEmpty()) {
            // This cast needs the view model to deliver an ArrayList. Any other List
            // implementation throws ClassCastException here.
            arrListVehicle = vehicleList as java.util.ArrayList<VehicleModel>
            arrListVehicle1.clear()
            for (vehicleModel in arrListVehicle) {
                arrListVehicle1.add(vehicleModel.vehicleNumber)
                // Resolves the launch vehicle number to its id, so submit works without touching
                // the picker. With duplicate numbers, the last match wins.
                if (vehicleModel.vehicleNumber == str_V_ID) {
                    str_vId = vehicleModel.vehicleId
                }
            }

            // The adapter wraps arrListVehicle1 itself, so the spinner shows this list and not a
            // copy.
            val adapter = ArrayAdapter<String>(
                this,
                R.layout.simple_spinner_item,
                arrListVehicle1
            )

            sp_vehicle_number.setAdapter(adapter)
            // The picker starts at the launch vehicle, so its first selection keeps that vehicle.
            sp_vehicle_number.setSelection(arrListVehicle1.indexOf(str_V_ID))

        }
        Utils.visibility(loadingDialog)

    }

    /**
     * Handles the loading dialog the same way as a successful load, but leaves the vehicle lists
     * unchanged.
     */
    override fun NoDataAvailable() {
        Utils.visibility(loadingDialog)
    }

    override fun onClick(v: View?) {

    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Does the same lookup as the spinner listener, but matches by the selected name instead of by
     * position.
     */
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {
        et_v_no.setText(selectedName)
        if (selectedName == "Select vehicle number") {
            str_vId = "Select vehicle number"
        } else {
            for (obj: VehicleModel in arrListVehicle) {
                try {
                    if (obj.vehicleNumber == selectedName) {
                        str_vId = obj.vehicleId
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }

    override fun onCanceledSearch() {
        TODO("Not yet implemented")
    }
}
