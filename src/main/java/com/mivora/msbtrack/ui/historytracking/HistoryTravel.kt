/*
 * Lets the user pick a vehicle, a date range and a playback speed, then opens one of three history
 * map activities with those choices as intent extras. At setup the fragment creates its view
 * model, registers itself as the navigator and requests one page of 100 vehicles. The reply comes
 * back through onVehicleListData, which fills the searchable spinner and the two backing lists. A
 * vehicle chosen from the spinner or through onVehicleSelect is resolved to its vehicle and device
 * ids by matching vehicle numbers in arrListVehicle. The date fields, the vehicle field and the
 * submit button pass their clicks to TravelClickListener, each with its own integer code.
 */
package com.mivora.msbtrack.ui.historytracking

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressMarkerActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import com.mivora.msbtrack.util.Utils

import java.util.Calendar

import unnamed.TravelClickListener

class HistoryTravel : BaseFragment<History_track_vehicleViewModel?>(), History_trackView, View.OnClickListener,
    OnVehicleSelection {

    /**
     * Assigned in initComponents, and getViewModel unwraps it with !!, so a call before
     * initComponents throws.
     */
    var liveTrackingViewModel: History_track_vehicleViewModel? = null

    var fragment: Fragment? = null

    var sessionModel: SessionModel? = null

    var year_from = 0
    var month_from = 0
    var day_from = 0
    lateinit var intent: Intent
    /**
     * Progress dialog that is built once per fragment instance and shown again if the view is
     * recreated.
     */
    private var dialog: Dialog? = null

    //List initialize
    var arrListVehicle: ArrayList<VehicleModel> = ArrayList()
    /**
     * Holds the vehicle numbers in the same order as arrListVehicle and serves as the spinner's
     * items, so one spinner position indexes both lists.
     */
    var arrListVehicle1: ArrayList<String> = ArrayList()


    var startdate = Calendar.getInstance()
    val enddate = Calendar.getInstance()

    //Strings
    lateinit var str_from_date_Send: String
    lateinit var str_to_date_Send: String

    companion object {
        /**
         * Sent as the vehicleId of the first vehicle request; the view model also sends 0 when the
         * id is null.
         */
        const val defaultValue = 0
    }

    @BindView(R.id.et_from_date)
    lateinit var et_from_date: EditText

    @BindView(R.id.et_to_date)
    lateinit var et_to_date: EditText

    @BindView(R.id.et_v_no)
    lateinit var et_v_no: EditText

    @BindView(R.id.btn_submit)
    lateinit var btn_submit: AppCompatButton

    @BindView(R.id.sp_speed)
    lateinit var sp_speed: Spinner

    @BindView(R.id.sp_vehicle_number)
    lateinit var sp_vehicle_number: SearchableSpinner

    /**
     * Holds the label chosen in the speed spinner, which openMapFragment compares with the express
     * labels to pick the map activity.
     */
    var str_speed_name: String = ""

    /**
     * These ids keep their last matched values, or stay empty, until a selected vehicle number
     * matches a loaded vehicle.
     */
    private var deviceId = ""
    var str_vId: String = ""

    override fun getViewModel(): History_track_vehicleViewModel {
        return liveTrackingViewModel!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_historytrack, container, false)

        ButterKnife.bind(this, view)

        // The null check keeps a single dialog when the view is recreated, so new dialogs do not
        // pile up.
        if (dialog == null) {
            dialog = Utils.showDialog(requireActivity())
        }
        dialog?.show()

        //date fields are not typed into, they react to clicks only
        et_from_date.inputType = InputType.TYPE_NULL
        // TYPE_NULL keeps the soft keyboard from opening, and with focus turned off the first tap
        // goes straight to the click listener instead of only focusing the field.
        et_to_date.inputType = InputType.TYPE_NULL
        et_from_date.isFocusable = false
        et_to_date.isFocusable = false

        // The integer tells TravelClickListener which control was clicked: 2 for the from date, 3
        // for the to date, 0 for the vehicle field and 1 for submit.
        et_from_date.setOnClickListener(TravelClickListener(this, 2))
        et_to_date.setOnClickListener(TravelClickListener(this, 3))

        return view
    }

    override fun initComponents(view: View) {
        // Scoped to this fragment, so the same instance is returned for as long as the fragment
        // lives.
        liveTrackingViewModel =
            ViewModelProvider(this)[History_track_vehicleViewModel::class.java]
        // The navigator is registered before the request below so that the response callbacks can
        // reach this fragment.
        liveTrackingViewModel?.setNavigator(this)
        activity?.title = getString(R.string.menu_history_tracking)

        sessionModel = SessionModel
        sessionModel?.setSessionModel(requireActivity())

        // Asks for page 1 with a page size of 100, so at most 100 vehicles can reach the spinner.
        liveTrackingViewModel?.getVehiclesByStatus(sessionModel?.orgId, "all", defaultValue, 1, 100)


        sp_vehicle_number.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (arrListVehicle1[position] == "Select vehicle number") {
                    str_vId = "Select vehicle number"
                } else {
                    // Checks every model and keeps the last one whose number equals the selected
                    // one, so duplicate numbers resolve to the later entry.
                    for (model in arrListVehicle) {
                        try {
                            if (model.vehicleNumber == arrListVehicle[position].vehicleNumber) {
                                str_vId = model.vehicleId
                                deviceId = model.deviceId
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

        // openMapFragment later compares the labels from speed_array against the two express
        // strings.
        val languages = resources.getStringArray(R.array.speed_array)
        val adapter = ArrayAdapter(requireActivity(), R.layout.simple_spinner_item, languages)
        sp_speed.adapter = adapter

        sp_speed.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                // On selecting a spinner item
                str_speed_name = languages[position]

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        //vehicle field is not typed into, it reacts to clicks only
        et_v_no.inputType = InputType.TYPE_NULL
        et_v_no.isFocusable = false

        et_v_no.setOnClickListener(TravelClickListener(this, 0))

        btn_submit.setOnClickListener(TravelClickListener(this, 1))

    }

    //on click

    override fun onClick(v: View?) {

    }

    override fun openMapFragment() {

        // Example: the express-marker label opens HistoryMapExpressMarkerActivity with speed set
        // to Normal, and the express label opens HistoryMapExpressActivity with no speed extra.
        // Any other label, including an empty one when nothing was picked, opens
        // HistoryMapNormalActivity with that label as the speed.
        if (str_speed_name == getString(R.string.lbl_express_marker)) {
            intent = Intent(activity, HistoryMapExpressMarkerActivity::class.java)
            intent.putExtra("speed","Normal")
        } else if (str_speed_name == getString(R.string.lbl_express)) {
            intent = Intent(activity, HistoryMapExpressActivity::class.java)
        } else {
            intent = Intent(activity, HistoryMapNormalActivity::class.java)
            intent.putExtra("speed",str_speed_name)
        }

        intent.putExtra("fromtime", et_from_date.text.toString())

        // With an empty to date, fromtime is written again with the same value and no totime extra
        // is added.
        if (et_to_date.text.toString() == "") {
            intent.putExtra("fromtime",et_from_date.text.toString())
        } else {
            intent.putExtra("totime", et_to_date.text.toString())
        }
        // str_vId can still be empty, or the placeholder text, when no vehicle was matched.
        intent.putExtra("vehicle_ID", str_vId)
        intent.putExtra("deviceId", deviceId)

        startActivity(intent)
    }

    override fun NoDataAvailable() {

        // The view model also calls this after a failed or unsuccessful vehicle request.
        Utils.visibility(dialog)
    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        try {

            // A null or empty list leaves the spinner and the dialog as they are.
            if (vehicleList != null && vehicleList.isNotEmpty()) {
                // The cast expects an ArrayList; any other list type throws here and ends up in
                // the catch below.
                arrListVehicle = vehicleList as ArrayList<VehicleModel>

                // Clearing first keeps this list aligned with arrListVehicle, index for index.
                arrListVehicle1.clear()
                for (model in arrListVehicle) {
                    arrListVehicle1.add(model.vehicleNumber)
                }

                val adapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.simple_spinner_item, arrListVehicle1
                )

                sp_vehicle_number.adapter = adapter
                sp_vehicle_number.setTitle("Select vehicle")
                Utils.visibility(dialog)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * The id lookup matches on vehicle number alone, so selectedPos and countInClass are not used.
     */
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {
        et_v_no.setText(selectedName)
        if (selectedName == "Select vehicle number") {
            str_vId = "Select vehicle number"
        } else {
            // The last matching model wins, and if nothing matches, the previous ids stay in
            // place.
            for (model in arrListVehicle) {
                try {
                    if (model.vehicleNumber == selectedName) {
                        str_vId = model.vehicleId
                        deviceId = model.deviceId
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
