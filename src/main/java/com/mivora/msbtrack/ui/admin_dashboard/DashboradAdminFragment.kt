/*
 * Runs an admin dashboard screen. It shows a pie chart of vehicle status counts, with a count
 * label per status, and a line chart of daily distances; a toggle swaps between the two panels.
 * initComponents builds the view model with this fragment as its navigator, reads the DATE_ID and
 * DATE_TIME preferences, requests the vehicle list and then either a fresh "All" distance load (on
 * a new day) or the journey chart. The view model answers through the AdminDashboardView callbacks
 * (onVehicleListData, pieChartData, chartData, fillDistanceData, onError), which redraw the bound
 * views. Vehicle choices from the picker dialog come back through onVehicleSelect, and an hourly
 * timer re-requests the vehicle list. The ButterKnife fields exist only after onCreateView, and
 * the view model only after initComponents.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.DialogUtils
import com.mivora.msbtrack.network.model.GeoFenceStatusModel
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.OnVehicleSelection
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Acts as the view for AdminDashboardViewModel, as the pie chart's tap listener and as the vehicle
 * picker's selection callback, so most of its state is driven by those callbacks.
 */
class DashboradAdminFragment : BaseFragment<AdminDashboardViewModel>(),
    AdminDashboardView, View.OnClickListener, OnChartValueSelectedListener, OnVehicleSelection {

    // Vehicle Count variable
    var int_running: Int = 0
    /**
     * The status counters are set back to zero in onVehicleListData each time a new vehicle list
     * arrives.
     */
    var int_offline: Int = 0
    var int_idle: Int = 0
    /**
     * x position given to the next entry chartData adds; it grows by one per entry.
     */
    var i: Int = 0

    var int_online: Int = 0

    /**
     * 0 while the status panel is shown and 1 while the graph frame is shown; click type 2 flips
     * it, and onVehicleSelect loads chart data only when it is 1.
     */
    var int_show: Int = 0

    /**
     * Created in initComponents only when the device is online; before that, or when offline, it
     * stays null.
     */
    var liveTrackingViewModel: AdminDashboardViewModel? = null


    var fragment: Fragment? = null
    /**
     * Copied from the "childOrgID" argument; any value above 0 replaces the session's orgId in
     * every distance and vehicle-list request.
     */
    private var childOrgId: Long = 0L
    var sessionModel: SessionModel? = null

    lateinit var filterPopup: PopupWindow

    /**
     * Opened on SessionModel.PREFS_NAME_NEW; the keys used are DATE_ID (the day the "All" chart
     * was last stored) and DATE_TIME (the time spinner_distance last ran).
     */
    private var sharedPreferences: SharedPreferences? = null
    var loadingDialog: Dialog? = null
    /**
     * One hourly timer per view; it is cancelled before rescheduling and again in onDestroyView.
     */
    private var refreshTimer: Timer? = null
    /**
     * Filled in initComponents from the gap between the stored DATE_TIME and now.
     */
    var elapsedDays: Long = 0
    var elapsedHours: Long = 0
    /**
     * DATE_ID as read at start-up: "0" when the key is absent, and the string "null" if the
     * preferences could not be opened, because toString is called on a null String?.
     */
    lateinit var sharedNameValue: String

    /**
     * DATE_TIME as read at start-up, with the same "0" default.
     */
    lateinit var str_shred_time: String

    @BindView(R.id.chart_hide_show)
    lateinit var chart_hide_show: ImageView

    @BindView(R.id.chart_line)
    lateinit var chart_line: LineChart

    @BindView(R.id.chart_refresh)
    lateinit var chart_refresh: ImageView

    /**
     * Holds the chosen vehicle name. Its text "All" is the switch that chartData, fillDistanceData
     * and loadDistanceData use to tell the all-vehicles chart from a single vehicle.
     */
    @BindView(R.id.et_vehicle_no_chart_selection)
    lateinit var et_vehicle_no_chart_selection: EditText


    /**
     * Graph panel, shown while int_show is 1; linearLayout below is its opposite.
     */
    @BindView(R.id.graph_frame)
    lateinit var graph_frame: LinearLayout

    @BindView(R.id.linearLayout)
    lateinit var linearLayout: LinearLayout

    @BindView(R.id.pieChart)
    lateinit var pieChart: PieChart

    /**
     * Its spinner is stopped in fillDistanceData, pieChartData and onError, so each swipe ends
     * when one of those answers arrives.
     */
    @BindView(R.id.refreshChartData)
    lateinit var refreshChartData: SwipeRefreshLayout

    /**
     * Receives an adapter over arrListVehicle1 whenever a non-empty vehicle list arrives.
     */
    @BindView(R.id.sp_vehicle_number)
    lateinit var sp_vehicle_number: SearchableSpinner

    @BindView(R.id.txtDisConnectValue)
    lateinit var txtDisConnectValue: TextView

    @BindView(R.id.txtIdealValue)
    lateinit var txtIdealValue: TextView

    @BindView(R.id.txtOnlineValue)
    lateinit var txtOnlineValue: TextView

    @BindView(R.id.txtRunningValue)
    lateinit var txtRunningValue: TextView

    /**
     * Status counts taken from the fragment arguments and drawn in onViewCreated before any
     * network answer.
     */
    private val pieChartStatusList= arrayListOf<VehicleStatusModel>()
    /**
     * Filled from the arguments in onCreate, then replaced by the list object passed to
     * onVehicleListData.
     */
    var arrListVehicle = arrayListOf<VehicleModel>()

    /**
     * vehicleId of the vehicle picked in onVehicleSelect; spinner_distance empties it.
     * loadDistanceData parses it with toInt, and the refresh button only reloads while it is
     * non-empty.
     */
    var str_vId = ""
    /**
     * Current time in the "dd-MMM-yyy hh:mm:ss" pattern; spinner_distance stores it as DATE_TIME.
     */
    var date_spinner = ""
    /**
     * Set to the time four days before now, in the same pattern as date_spinner.
     */
    var yesterdayAsString = ""
    /**
     * X-axis labels in dd/MM form; the chart formatters map an entry's x value to the label at
     * that index.
     */
    var xAxes = arrayListOf<String>()
    var str_today = ""
    /**
     * "All" first, then each vehicle number in list order; this is the list shown by the picker
     * dialog and the spinner.
     */
    var arrListVehicle1 = arrayListOf<String>()
    var arrListVehicle_Search = arrayListOf<VehicleModel>()
    // unnamed.DashboardClickListener's names for the picker's vehicle numbers and int_show.
    val vehicleNumbers get() = arrListVehicle1
    var chartShowMode by this::int_show

    // Menu Data
    var arrListVehicle_all = arrayListOf<VehicleModel>()
    var arrListVehicle_online = arrayListOf<VehicleModel>()
    var arrListVehicle_running = arrayListOf<VehicleModel>()
    var arrListVehicle_offline = arrayListOf<VehicleModel>()
    var arrListVehicle_idle = arrayListOf<VehicleModel>()

    companion object {
        const val ZERO_INDEX = 0
    }

    val TAG = "DashboardAdminFragment"
    /**
     * Last list handed to chartData.
     */
    var arrListChart = arrayListOf<LineChartModel>()
    /**
     * Last list handed to fillDistanceData. It stays null until that first answer and is cleared
     * in place at the start of a new day.
     */
    var mlinechart_database: List<LineChartModel>? = null

    /**
     * The !! throws if this is called before initComponents has created the view model.
     */
    override fun getViewModel() = liveTrackingViewModel!!

    override fun onGeoFenceVehicles(vehicleList: List<VehicleModel>?,outFenceCount:Int?,inFenceCount:Int?) {
        //Not Use here
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Redraws the line chart from the journey or distance answer. The chart is emptied first.
     * While "All" is selected, today's date is stored as DATE_ID, so a later start the same day
     * skips the new-day reload. Each item then becomes one entry, and the y-axis bounds are
     * widened to fit it.
     */
    override fun chartData(list: List<LineChartModel>?) {
        // A page the pager has since replaced may still get its distance answer; it draws nothing.
        if (!isAdded) return
        // The cast needs an ArrayList; a null list or another list type fails here.
        this.arrListChart = list as ArrayList<LineChartModel>

        chart_line.clear()
        chart_line.notifyDataSetChanged()
        chart_line.invalidate()

        if (et_vehicle_no_chart_selection.text.toString() == "All") {

            val stopRefreshChart = sharedPreferences!!.edit()
            stopRefreshChart.putString("DATE_ID", str_today)
            stopRefreshChart.apply()
            stopRefreshChart.commit()
        }
        val values = ArrayList<Entry>()
        values.clear()
        var maxValue = 100f
        var minValue = 0f
        arrListChart.forEach {

            // The !! means an item with a null date or distance throws and stops the drawing.
            var dateList = it.date!!
            val distance = it.distance!!

            var outputFormat: DateFormat? = null
            var inputFormat: DateFormat? = null

            // Parses the server's UTC timestamp and reformats it as local day/month. If parsing
            // fails, the raw date string is used as the label.
            inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            outputFormat = SimpleDateFormat("dd/MM")
            outputFormat.setTimeZone(TimeZone.getDefault())
            try {
                dateList = outputFormat.format(inputFormat.parse(it.date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (distance.toFloat() > maxValue) {

                // Rounds the top up past the largest distance. For 250: 2.5 rounds to 3, plus 1
                // gives 400. For 320: 3.2 rounds to 3, so the top is also 400. The maximum never
                // drops below 100.
                maxValue = (((distance.toFloat() / 100).roundToInt()) + 1).toFloat() * 100
            }
            // The minimum leaves 0 only when a distance is negative.
            if (distance.toFloat() < minValue) {

                minValue = distance.toFloat()
            }

            xAxes.add(dateList)
            values.add(Entry(i.toFloat(), distance.toFloat()))
            i += 1
        }

        //Line Chart update left axis
        val leftAxis = chart_line.getAxisLeft()
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
        leftAxis.axisMaximum = maxValue
        leftAxis.axisMinimum = minValue
        leftAxis.enableGridDashedLine(15f, 15f, 5f)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawLimitLinesBehindData(false)

        //Line Chart update data with LineDataSet
        val lineDataSet = LineDataSet(values, "DataSet 1")
        lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        lineDataSet.setCircleColor(Color.BLUE)
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 0f
        lineDataSet.setDrawFilled(false)
        lineDataSet.valueTextSize = 9f
        lineDataSet.valueTextColor = Color.BLACK
        lineDataSet.setDrawValues(true)
        lineDataSet.setDrawCircles(true)

        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet)
        val data = LineData(dataSets)
        chart_line.setData(data)

        chart_line.getDescription().setEnabled(false)
        chart_line.getLegend().setEnabled(false)
        chart_line.setPinchZoom(true)
        var axisRight: YAxis = chart_line.getAxisRight()
        axisRight.setEnabled(false)

        var xAxis = chart_line.getXAxis()
        chart_line.getXAxis().setLabelCount(5, true)

        xAxis.granularity = 1f
        xAxis.labelCount = 5
        xAxis.valueFormatter = object : ValueFormatter() {

            // The value 2.0 gives the label xAxes[2]; an x value past the end of xAxes gets an
            // empty label.
            override fun getFormattedValue(value: Float): String {
               val valuex = value.toInt()
                return if (valuex < xAxes.size) {
                    xAxes[valuex].toString()
                } else {
                    "" // Return an empty string when valuex is out of bounds.
                }
            }
        }

        chart_line.getAxisLeft().enableGridDashedLine(5f, 5f, 0f);
        chart_line.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        // Both axes animate over 2000 ms.
        chart_line.animateXY(2000, 2000)
        chart_line.invalidate()
        Utils.visibility(loadingDialog)
    }

    override fun onGeoFenceVehicles(list: List<GeoFenceStatusModel>) {
        super.onGeoFenceVehicles(list)
    }

    /**
     * Handles the stored distance list, and only while "All" is selected. An empty list starts a
     * new request through spinner_distance. Otherwise it redraws the chart from the list, with the
     * same axis rules as chartData. A null list throws at the size check.
     */
    override fun fillDistanceData(list: List<LineChartModel>?) {

        refreshChartData.isRefreshing = false
        mlinechart_database = list
        if (et_vehicle_no_chart_selection.text.toString() == "All") {
            if (mlinechart_database!!.size == 0) {

                spinner_distance()

            } else {

                //ArrayList to keep the entries to draw chart
                val values = ArrayList<Entry>()
                values.clear()
                xAxes.clear()
                var maxValue = 100f
                var minValue = 0f
                // Draws every stored entry. An empty list goes to spinner_distance instead.
                for (i in mlinechart_database!!.indices) {

                    var dateList = mlinechart_database!![i].date!!
                    val distance = mlinechart_database!![i].distance!!

                    var outputFormat: DateFormat? = null
                    var inputFormat: DateFormat? = null

                    inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                    outputFormat = SimpleDateFormat("dd/MM")
                    outputFormat.timeZone = TimeZone.getDefault()
                    try {
                        dateList = outputFormat.format(inputFormat.parse(dateList))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    if (distance.toFloat() > maxValue) {

                        // Same rounding as chartData: a 250 km distance sets the top to 400.
                        maxValue = (((distance.toFloat() / 100).roundToInt()) + 1).toFloat() * 100
                    }
                    if (distance.toFloat() < minValue) {

                        minValue = distance.toFloat()
                    }

                    xAxes.add(dateList)

                    values.add(Entry(i.toFloat(), distance.toFloat()))
                }

                //Line Chart update data with LineDataSet
                try {

                    //Line Chart update left axis
                    val leftAxis = chart_line.axisLeft
                    leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
                    leftAxis.axisMaximum = maxValue
                    leftAxis.axisMinimum = minValue
                    leftAxis.enableGridDashedLine(15f, 15f, 5f)
                    leftAxis.setDrawZeroLine(false)
                    leftAxis.setDrawLimitLinesBehindData(false)

                    val lineDataSet = LineDataSet(values, "DataSet 1")
                    lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    lineDataSet.setCircleColor(Color.BLUE)
                    lineDataSet.lineWidth = 1f
                    lineDataSet.circleRadius = 3f
                    lineDataSet.setDrawCircleHole(false)
                    lineDataSet.valueTextSize = 0f
                    lineDataSet.setDrawFilled(false)
                    lineDataSet.valueTextSize = 9f
                    lineDataSet.valueTextColor = Color.BLACK
                    lineDataSet.setDrawValues(true)
                    lineDataSet.setDrawCircles(true)

                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(lineDataSet)
                    val data = LineData(dataSets)
                    chart_line.data = data

                    chart_line.description.isEnabled = false
                    chart_line.legend.isEnabled = false
                    chart_line.setPinchZoom(true)
                    val axisRight = chart_line.axisRight
                    axisRight.isEnabled = false

                    val xAxis = chart_line.xAxis
                    chart_line.xAxis.setLabelCount(5, true)

                    xAxis.granularity = 1f
                    xAxis.labelCount = 5
                    xAxis.valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {

                            // The label is the xAxes entry at the integer part of the x value.
                            return xAxes[value.toInt()].toString()

                        }
                    }

                    chart_line.axisLeft.enableGridDashedLine(5f, 5f, 0f)
                    chart_line.xAxis.position = XAxis.XAxisPosition.BOTTOM
                    chart_line.animateXY(2000, 2000)
                    chart_line.invalidate()

                } catch (e: IllegalStateException) {
                    e.toString()
                }
            }

        }
    }

    /**
     * Requests distances for the current selection. The chart is emptied, vehicle id 0 means all
     * vehicles, and the org id follows the childOrgId rule.
     */
    fun loadDistanceData() {
        chart_line.clear()

        var vehiclId = 0
        try {
            run {

                // An empty or non-numeric str_vId makes toInt throw; the catch below then leaves
                // the id at 0, which requests all vehicles.
                vehiclId = if (et_vehicle_no_chart_selection.text.toString() == "All") 0
                else str_vId.toInt()
            }

        } catch (ex: Exception) {
            ex.toString()
        }

            val orgid = if (childOrgId > 0) {
                childOrgId
            } else {
                // Throws if the session has no orgId.
                sessionModel?.orgId!!.toLong()
            }
            liveTrackingViewModel?.callDistance(orgid, vehiclId)
    }

    /**
     * Fills the pie chart and the four count labels from the status list. Items whose status is
     * the expired label are skipped. Each remaining item adds one slice and, for the four known
     * statuses, a color and its count text. Slice order follows list order.
     */
    fun setPieChartData(list: List<VehicleStatusModel>) {

        val status = mutableListOf<String>()
        val colors = arrayListOf<Int>()
        var total: Int? = 0
        val entries: ArrayList<PieEntry> = ArrayList()
        status.add("Online")
        status.add("Running")
        status.add("Disconnected")
        status.add("Idle")

        list.forEach {
            if (it.status != getString(R.string.lbl_expired)) {
                // Overwritten by each kept item, so the centre shows the total of the last
                // non-expired item; it stays 0 when every item is expired or the list is empty.
                total = it.total

                entries.add(PieEntry(it.count.toFloat(),0))

                // A single zero count turns entry labels off for the whole chart, and nothing in
                // this method turns them back on.
                if (it.count.toFloat() == 0f) {
                    pieChart.setDrawEntryLabels(false)
                }
                when (it.status) {
                    "Online" -> {
                        colors.add(ContextCompat.getColor(requireContext(), R.color.status_online))
                        txtOnlineValue.text = it.count.toString()
                    }
                    "Disconnected" -> {
                        colors.add(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.status_disconnect
                            )
                        )
                        txtDisConnectValue.text = it.count.toString()
                    }
                    "Running" -> {
                        colors.add(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.status_running
                            )
                        )
                        txtRunningValue.text = it.count.toString()
                    }
                    "Standby" -> {
                        colors.add(ContextCompat.getColor(requireContext(), R.color.status_standby))
                        txtIdealValue.text = it.count.toString()
                    }

                }
            }
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.valueTextSize = 15f
        dataSet.valueTextColor = Color.WHITE
        dataSet.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.button_medium))
        dataSet.notifyDataSetChanged()

        val data = PieData(dataSet)

        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Zero-count slices show no number; other values are shown as whole numbers.
                return if (value == 0f) "" else "" + value.toInt()
            }
        })

        data.notifyDataChanged()


        pieChart.description.text = ""
        pieChart.data = data
        pieChart.centerText = total.toString()
        pieChart.setCenterTextSize(24f)
        pieChart.setCenterTextColor(Color.BLACK)
        pieChart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.button_bold))
        pieChart.getDescription().setEnabled(false)
        pieChart.getLegend().setEnabled(false)
        // Tapping a slice calls onValueSelected, which opens the map screen.
        pieChart.setOnChartValueSelectedListener(this)
        // The colors are set on the data set already attached to the chart, so they take effect at
        // the next draw, which the animation below starts.
        dataSet.colors = colors
        pieChart.animateXY(2000, 2000)
        pieChart.notifyDataSetChanged()
    }

    @SuppressLint("WrongConstant")
    override fun initComponents(view: View) {
        if (Utils.isOnline(requireActivity())) {


            // setNavigator(this) is what routes the view model's answers to this fragment's
            // callbacks.
            liveTrackingViewModel =
                ViewModelProvider(this).get(AdminDashboardViewModel::class.java).also {
                    it.setNavigator(this)
                }

            // Get Shared Preference Session data
            sharedPreferences = activity?.getSharedPreferences(
                SessionModel.PREFS_NAME_NEW,
                Context.MODE_PRIVATE
            )
            sharedNameValue = sharedPreferences?.getString("DATE_ID", "0").toString()
            str_shred_time = sharedPreferences?.getString("DATE_TIME", "0").toString()

            sessionModel = SessionModel
            // Loads the session from the activity before orgId and user_id are read below.
            sessionModel!!.setSessionModel(requireActivity())
            // Only one loading dialog is created and reused for the fragment's lifetime.
            if (loadingDialog == null) loadingDialog = Utils.showDialog(requireActivity(), false)

            activity?.title = getString(R.string.menu_dashboard)

            //Set click listeners
            et_vehicle_no_chart_selection.inputType = InputType.TYPE_NULL
            et_vehicle_no_chart_selection.isFocusable = false
            et_vehicle_no_chart_selection.setOnClickListener(DashboardClickListener(this, 0))


                // Day-level date, compared with the stored DATE_ID to detect the first start of a
                // day.
                val sdf = SimpleDateFormat("dd-MMM-yyyy")
                str_today = sdf.format(Date())
                // On the first start of a new day (today differs from DATE_ID), the stored
                // distance list is cleared and the "All" distances are requested again. A later
                // page that day (the pager rebuilds its pages when the counts arrive) draws the
                // days stored then.
                if (str_today != sharedNameValue) {

                    // mlinechart_database is still null on a fresh start, so the !! throws and the
                    // catch swallows it.
                    try {

                        // The stored chart list is cleared in place
                        (mlinechart_database as MutableList<LineChartModel>?)!!.clear()
                    } catch (ex: Exception) {
                        ex.toString()

                    }

                    chart_line.clear()
                    chart_line.notifyDataSetChanged()
                    // Runs DeleteDistanceChartTask on a background thread.
                    doAsync(task = DeleteDistanceChartTask(this))
                    chart_line.notifyDataSetChanged()
                    chart_line.invalidate()
                    spinner_distance()
                } else liveTrackingViewModel?.callGetJourneyChart()


            // Refresh button, handled by click type 1.
            chart_refresh.setOnClickListener(DashboardClickListener(this, 1))


            // Elapsed time since DATE_TIME, in days and hours. For a 90,000,000 ms gap, days =
            // 90,000,000 / 86,400,000 = 1, the remainder is 3,600,000 and hours = 1.
            val simpleDateFormat = SimpleDateFormat("dd-MMM-yyy hh:mm:ss")
            val currentDate = Date()
            date_spinner = simpleDateFormat.format(currentDate)
            try {
                // "0" means DATE_TIME was never stored, so no elapsed time is computed.
                if (str_shred_time != "0") {
                    val format = SimpleDateFormat("dd-MMM-yyy hh:mm:ss")

                    val date1 = format.parse(str_shred_time)

                    val date2 = format.parse(date_spinner)

                    var difference = date2.time - date1.time
                    val hoursInMilli = 1000L * 60 * 60
                    val daysInMilli = 24 * hoursInMilli
                    elapsedDays = difference / daysInMilli
                    difference %= daysInMilli
                    elapsedHours = difference / hoursInMilli
                    difference %= hoursInMilli
                }

            } catch (ex: Exception) {
                ex.toString()
            }

            // Set Timer Refresh Data
            refreshTimer?.cancel()
            refreshTimer = Timer()
            // The first run is immediate, then it repeats every 3,600,000 ms, which is one hour.
            // run executes on the Timer's thread and hands the request to doAsync.
            refreshTimer!!.schedule(object : TimerTask() {
                override fun run() {

                    doAsync(task = PeriodicRefreshTask(this@DashboradAdminFragment))
                }
            }, 0, 3600000)


            // Chart show/hide button, handled by click type 2.
            chart_hide_show.setOnClickListener(DashboardClickListener(this, 2))

            pieChart.notifyDataSetChanged()
            refreshChartData.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )

            refreshChartData.setColorSchemeColors(Color.WHITE)
            // Swipe to refresh reloads the journey chart through refreshChartJourney.
            refreshChartData.setOnRefreshListener(FragmentRefreshListener(this))

            //Get vehicle list data in spinner
            val map = hashMapOf<String, Any>()
            val orgid = if (childOrgId > 0) childOrgId else sessionModel?.orgId!!
            map["orgId"] = orgid
            map["userId"] = sessionModel?.user_id!!
            map["pageNo"] = 0
            map["pageSize"] = 0

            liveTrackingViewModel?.getVehicleList(map)
        } else {
            Utils.showInternetDialog(requireActivity())
        }
    }

    /**
     * Builds a new fragment rather than configuring this one. The lists must be ArrayLists and
     * childOrgID must be non-null, or the casts fail. The values are read back in onCreate.
     */
    fun newInstance(
        vehicleList: List<VehicleModel>?,
        vehicleStatusList: List<VehicleStatusModel>?,
        childOrgID: Long?
    ): DashboradAdminFragment {
        val fragment = DashboradAdminFragment()
        val args = Bundle()
        args.putParcelableArrayList(
            "allVehicleData",
            vehicleList as ArrayList<VehicleModel>
        )
        args.putParcelableArrayList(
            "pieChartData",
            vehicleStatusList as ArrayList<VehicleStatusModel>
        )
        args.putLong(
            "childOrgID",
            childOrgID as Long
        )
        fragment.arguments = args
        return fragment
    }

    /**
     * Finishes the hosting activity.
     */
    fun onBackPress() {
        activity?.finish()
    }

    override fun onCanceledSearch() {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View?) {

    }

    /**
     * Copies the arguments into the fields, so the pie chart and picker have data before the first
     * network answer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

            val all_vehicle_list: ArrayList<VehicleModel>? =
                arguments?.getParcelableArrayList<VehicleModel>(
                    "allVehicleData"
                )
            val pieChartList: ArrayList<VehicleStatusModel>? =
                arguments?.getParcelableArrayList<VehicleStatusModel>(
                    "pieChartData"
                )
            val child_org_id: Long? =
                arguments?.getLong("childOrgID")
            if (all_vehicle_list != null) {
                arrListVehicle.addAll(all_vehicle_list)
                arrListVehicle_all.addAll(all_vehicle_list)
                // "All" goes first, so picker position 0 is always the all-vehicles choice.
                arrListVehicle1.add("All")
                arrListVehicle.forEach {
                    arrListVehicle1.add(it.vehicleNumber)
                }
            }
            if (pieChartList != null) {
                if (pieChartList.isNotEmpty()){
                    pieChartStatusList.addAll(pieChartList)
                }
            }
            if (child_org_id != null) {
                childOrgId = child_org_id
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_admin_dashboard, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Stops the hourly refresh once the view is gone, so no vehicle-list request fires against
     * destroyed views.
     */
    override fun onDestroyView() {
        refreshTimer?.cancel()
        refreshTimer = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Treats any error as an expired session. It shows the message, clears the stored session and
     * restarts at login. It does nothing if the fragment is already detached.
     */
    override fun onError() {
        if (activity != null && isAdded) {
            refreshChartData.isRefreshing = false
            Toast.makeText(
                activity,
                resources.getString(R.string.msg_session_expired),Toast.LENGTH_LONG
            ).show()
            Utils.visibility(loadingDialog!!)
            SessionModel.removeValue(requireContext())
            // NEW_TASK with CLEAR_TASK leaves login as the only activity, so Back cannot return
            // here.
            val i = Intent(getActivity(), LoginActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            startActivity(i)
            requireActivity().finish()
        }
    }

    override fun onNothingSelected() {

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Called for pie slice taps. The highlight's x is the slice index, for example "2" for the
     * third slice, and it is passed as the string extra "position". A null highlight sends the
     * string "null".
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

        var xValue: Int? = null

        if (h != null) {

            xValue = h.x.toInt()

        }

        val intent = Intent(activity, AdminMapActivity::class.java)
        intent.putExtra("position", xValue.toString())
        intent.putExtra("childOrgID",childOrgId)
        startActivity(intent)
    }

    /**
     * Replaces the vehicle data. A null list changes nothing. A non-empty list rebuilds the
     * "All"-first name list and the spinner adapter. An empty list leaves every list cleared and
     * the adapter and loading dialog untouched.
     */
    @SuppressLint("WrongConstant")
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        if (vehicleList != null) {
            this.arrListVehicle.clear()
            // The passed list must be an ArrayList, or the cast fails.
            this.arrListVehicle = vehicleList as ArrayList<VehicleModel>
            arrListVehicle1.clear()
            arrListVehicle_all.clear()
            arrListVehicle_online.clear()
            arrListVehicle_running.clear()
            arrListVehicle_offline.clear()
            arrListVehicle_idle.clear()

            int_online = 0
            int_running = 0
            int_offline = 0
            int_idle = 0
            if (this.arrListVehicle.isNotEmpty()) {

                try {
                    val filter_list = java.util.ArrayList<String>()

                    arrListVehicle1.add("All")
                    this.arrListVehicle.forEach {
                        arrListVehicle_all.add(it)
                        arrListVehicle1.add(it.vehicleNumber.toString())

                    }

                    val searchItemListAdapter =
                        ArrayAdapter(
                            requireActivity(),
                            R.layout.simple_spinner_item,
                            arrListVehicle1
                        )
                    sp_vehicle_number.adapter = searchItemListAdapter
                    Utils.visibility(loadingDialog)
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }

    /**
     * Receives the picker's choice; a countInClass of 1 is ignored. The name is always shown, but
     * data is only loaded while the graph panel is visible. "All" reloads the journey chart; any
     * other name is matched against arrListVehicle_all and loaded by its vehicleId.
     */
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {

        if (countInClass != 1) {
            et_vehicle_no_chart_selection.setText(selectedName)
            chart_line.notifyDataSetChanged()
            chart_line.invalidate()

            if (int_show == 1) {

                Utils.visibility(loadingDialog)
                loadingDialog?.show()

                if (selectedName == "All") {
                    Utils.visibility(loadingDialog)
                    liveTrackingViewModel!!.callGetJourneyChart()

                } else {

                    // Every vehicle with a matching number triggers its own load, so with
                    // duplicate numbers the last match's id stays in str_vId.
                    arrListVehicle_all.forEach { it1 ->

                        try {
                            if (it1.vehicleNumber == selectedName) {
                                str_vId = it1.vehicleId
                                chart_line.notifyDataSetChanged()
                                chart_line.invalidate()

                                val simpleDateFormat = SimpleDateFormat("dd-MMM-yyy hh:mm:ss")
                                val currentDate = Date()
                                date_spinner = simpleDateFormat.format(currentDate)

                                val c = Calendar.getInstance()
                                // Four days back from now.
                                c.add(Calendar.DATE, -4)
                                val dateFormat = SimpleDateFormat("dd-MMM-yyy hh:mm:ss", Locale.getDefault())
                                yesterdayAsString = dateFormat.format(c.time)

                                loadDistanceData()
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the argument-supplied status counts as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(pieChartStatusList.isNotEmpty()){
            setPieChartData(pieChartStatusList)
        }
    }

    /**
     * Stops the loading indicators first. An empty list keeps the previous chart, and a detached
     * fragment skips drawing.
     */
    override fun pieChartData(vehicleStatusList: List<VehicleStatusModel>) {
        Utils.visibility(loadingDialog)
        refreshChartData.isRefreshing = false
        if (vehicleStatusList.isNotEmpty()) {
            if (context != null) {
                setPieChartData(vehicleStatusList)

            }
        }
    }

    /**
     * Empties the chart, then asks for the journey chart through JourneyRefreshTask, which posts
     * the call back to the main thread.
     */
    fun refreshChartJourney() {

        chart_line.clear()
        chart_line.notifyDataSetChanged()
        chart_line.invalidate()
        doAsync(task = JourneyRefreshTask(this))
    }

    /**
     * Requests distances again. It empties str_vId, stores date_spinner as DATE_TIME and calls
     * loadDistanceData; with an empty str_vId that request is for vehicle 0, meaning all vehicles.
     */
    fun spinner_distance() {
        str_vId = ""

        val c = Calendar.getInstance()
        c.add(Calendar.DATE, -4)
        val dateFormat = SimpleDateFormat("dd-MMM-yyy hh:mm:ss", Locale.getDefault())
        yesterdayAsString = dateFormat.format(c.time)

        val stopRefershTimer = sharedPreferences!!.edit()
        stopRefershTimer.putString("DATE_TIME", date_spinner)
        stopRefershTimer.apply()
        stopRefershTimer.commit()

        loadDistanceData()

    }

    /**
     * Runs on the doAsync background thread and clears the stored distance list when there is one.
     */
    private class DeleteDistanceChartTask(val fragment:DashboradAdminFragment) : (AnkoAsyncContext<*>) -> Unit{
        override fun invoke(context: AnkoAsyncContext<*>) {
                     (fragment.mlinechart_database as MutableList<LineChartModel>?)?.clear()

        }
        }

    /**
     * Background step of the hourly timer: it repeats initComponents' vehicle-list request with
     * the same org rule; a missing session orgId or user_id throws.
     */
    private class PeriodicRefreshTask(val fragment:DashboradAdminFragment) : (AnkoAsyncContext<*>) -> Unit{

        override fun invoke(context: AnkoAsyncContext<*>) {

            val orgid = if (fragment.childOrgId > 0) fragment.childOrgId else fragment.sessionModel?.orgId!!
            fragment.liveTrackingViewModel?.getVehicleList(hashMapOf<String, Any>(
                "orgId" to orgid,
                "userId" to fragment.sessionModel?.user_id!!,
                "pageNo" to 0,
                "pageSize" to 0))

            }

        }

    private class JourneyRefreshTask(val fragment: DashboradAdminFragment) : (AnkoAsyncContext<*>) -> Unit{
        override fun invoke(context: AnkoAsyncContext<*>) {
        // observeForever must be called on the main thread.
        context.uiThread { fragment.liveTrackingViewModel?.callGetJourneyChart() }

    }

    }

    //Swipe to refresh reloads the journey chart
    private class FragmentRefreshListener(val fragment:DashboradAdminFragment) :
       SwipeRefreshLayout.OnRefreshListener{
        override fun onRefresh() {
            fragment.refreshChartJourney()
        }
    }

    //Handles clicks on the vehicle selection, chart refresh and chart toggle views
    private class DashboardClickListener(val fragment: DashboradAdminFragment,val buttonType:Int) :
    View.OnClickListener{
        /**
         * Type 0 opens the vehicle picker over arrListVehicle1 with this fragment as the
         * OnVehicleSelection callback. Type 1 reloads the chosen vehicle's distances. Type 2 swaps
         * the graph and status panels.
         */
        override fun onClick(v: View?) {
            when(buttonType){
                0->DialogUtils().vehicleListDialog(fragment.context, fragment, 2, fragment.arrListVehicle1, 2)

                1-> {
                    try {
                        // While "All" is in effect str_vId is empty, so the refresh only hides the
                        // loading dialog.
                        if (fragment.str_vId.isNotEmpty()) {
                            Utils.visibility(fragment.loadingDialog)
                            fragment.loadingDialog?.show()
                            fragment.loadDistanceData()
                        } else {
                            Utils.visibility(fragment.loadingDialog)
                        }

                    } catch (e: Exception) {
                        Utils.visibility(fragment.loadingDialog)
                        e.toString()
                    }
                }

                2->{
                    // From the status panel (0) it moves to the graph (1): the graph frame and
                    // refresh button are shown and the icon becomes back. A second tap reverses
                    // each step.
                    if (fragment.int_show == 0) {
                        fragment.int_show = 1
                        fragment.graph_frame.visibility = VISIBLE
                        fragment.linearLayout.visibility = GONE

                        fragment.chart_hide_show.setImageResource(R.drawable.ic_backpress)

                        fragment.chart_refresh.visibility = VISIBLE

                    } else {
                        fragment.int_show = 0
                        fragment.graph_frame.visibility = GONE
                        fragment.linearLayout.visibility = VISIBLE

                        fragment.chart_hide_show.setImageResource(R.drawable.ic_chart)
                        fragment.chart_refresh.visibility = GONE

                    }

                }

            }
        }

    }
}
