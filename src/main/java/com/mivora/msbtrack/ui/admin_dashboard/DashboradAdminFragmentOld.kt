/*
 * Shows an admin dashboard of vehicle status, with a pie chart of status counts, a status-filtered
 * vehicle list, geofence counts and a line chart of distance per day. initComponents builds the
 * view model and sets this fragment as its navigator, so results come back through the
 * AdminDashboardView callbacks: onVehicleListData, pieChartData, chartData, fillDistanceData,
 * onGeoFenceVehicles and the error handlers. The vehicle callback splits the list into status
 * buckets that the status buttons, the search spinner and the map screen read. Chart state is
 * shared across several methods: XAxes, the index i, the date range strings and the chosen vehicle
 * id. Two shared-preference keys and an hourly Timer decide when chart data is requested again
 * after a day change.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.mivora.msbtrack.databinding.ActivityAdminDashboardOldBinding
import com.mivora.msbtrack.network.model.ChildOrganizationM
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import okhttp3.WebSocket

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class DashboradAdminFragmentOld : BaseFragment<AdminDashboardViewModel>(),
        AdminDashboardView,
        View.OnClickListener,
        OnChartValueSelectedListener,
        OnVehicleSelection {


    /**
     * Status buckets filled by onVehicleListData: offline holds deviceStatus "offline" or
     * "Offline", and idle holds every vehicle whose status matched none of online, running or
     * offline.
     */
    var arrListVehicle_offline = arrayListOf<VehicleModel>()
    var arrListVehicle_idle = arrayListOf<VehicleModel>()
    /**
     * After onVehicleListData this is the list object the caller passed in, cast to ArrayList, and
     * not a copy of it.
     */
    var arrListVehicle = arrayListOf<VehicleModel>()
    /**
     * Rows last handed to chartData, which replaces this list with the incoming one.
     */
    var arrListChart = arrayListOf<LineChartModel>()
    /**
     * Rows last handed to fillDistanceData; null until that callback first runs.
     */
    var mlinechart_database: List<LineChartModel>? = null
    var arrListVehicle_all = arrayListOf<VehicleModel>()
    /**
     * Spinner entries: "All" at index 0, then each vehicle number in list order.
     */
    var arrListVehicle1 = arrayListOf<String>()
    var arrListVehicle_online = arrayListOf<VehicleModel>()
    var arrListVehicle_running = arrayListOf<VehicleModel>()
    /**
     * Holds the single vehicle matched by the last search in onVehicleSelect.
     */
    var arrListVehicle_Search = arrayListOf<VehicleModel>()
    // unnamed.DashboardViewClickListener's names for the lists above ("other" is online).
    val vehicles get() = arrListVehicle
    val otherVehicles get() = arrListVehicle_online
    val allVehicles get() = arrListVehicle_all
    val runningVehicles get() = arrListVehicle_running
    val offlineVehicles get() = arrListVehicle_offline
    val idleVehicles get() = arrListVehicle_idle
    /**
     * DATE_TIME preference read in initComponents; "0" when it has never been written.
     */
    lateinit var str_shred_time: String
    /**
     * Per-status counts rebuilt by onVehicleListData and shown on the status buttons.
     */
    var int_running: Int = 0
    var int_offline: Int = 0
    var str_today: String = ""
    var int_idle: Int = 0
    var int_online: Int = 0
    /**
     * Stays 0 until the chart vehicle field is tapped; while 0, onVehicleSelect ignores chart
     * selections (countInClass other than 1).
     */
    var int_show: Int = 0
    /**
     * Whole days and leftover hours between the stored DATE_TIME and the current time, computed in
     * initComponents.
     */
    var elapsedDays: Long = 0
    var elapsedHours: Long = 0
    var webSocket: WebSocket? = null
    /**
     * vehicleId of the vehicle picked for the chart; spinner_distance resets it to "" for the
     * all-vehicles chart.
     */
    var str_vId: String = ""
    /**
     * End of the chart date range, formatted as "dd-MMM-yyy hh:mm:ss".
     */
    var date_spinner = ""
    /**
     * Start of the chart date range, set to four days before the current time.
     */
    var yesterdayAsString: String = ""
    /**
     * X-axis labels; the formatter maps an entry's x value to the label at that index.
     */
    var XAxes = arrayListOf<String>()
    /**
     * Created in initComponents; the viewModel getter dereferences it, so it must be set before
     * anything reads viewModel.
     */
    var liveTrackingViewModel: AdminDashboardViewModel? = null
    var sessionModel: SessionModel? = null
    /**
     * Next x index used by chartData; that loop appends one label per entry, so i and XAxes.size
     * advance together.
     */
    var i = 0

    /**
     * Private preference file holding DATE_ID, the day of the last all-vehicles chart load, and
     * DATE_TIME, the timestamp saved by spinner_distance.
     */
    private var prefs: SharedPreferences? = null
    /**
     * DATE_ID as read at start; "0" when nothing has been saved yet.
     */
    lateinit var sharedNameValue: String
    private var progressDialog: Dialog? = null
    /**
     * Hourly chart timer, created in initComponents and cancelled in onDestroyView.
     */
    private var timer: Timer? = null


    @BindView(R.id.graph_frame)
    lateinit var graph_frame: LinearLayout

    @BindView(R.id.list_frame)
    lateinit var list_frame: LinearLayout

    @BindView(R.id.list_geofence)
    lateinit var list_geofence: LinearLayout

    @BindView(R.id.refresh_list)
    lateinit var refresh_list: SwipeRefreshLayout

    @BindView(R.id.refresh_geofence)
    lateinit var refresh_geofence: SwipeRefreshLayout

    @BindView(R.id.pieChart)
    lateinit var pieChart: PieChart

    @BindView(R.id.imgFilter)
    lateinit var imgFilter: ImageView

    @BindView(R.id.et_vehicle_no_chart_selection)
    lateinit var et_vehicle_no_chart_selection: EditText

    @BindView(R.id.et_v_no)
    lateinit var et_v_no: EditText

    @BindView(R.id.chart_line)
    lateinit var chart_line: LineChart

    @BindView(R.id.recylerview_list)
    lateinit var recylerview_list: RecyclerView

    @BindView(R.id.recylerview_geofence)
    lateinit var recylerview_geofence: RecyclerView

    @BindView(R.id.chart_hide_show)
    lateinit var chart_hide_show: ImageView

    @BindView(R.id.llGraphBottom)
    lateinit var llGraphBottom: LinearLayout

    @BindView(R.id.btn_inFence)
    lateinit var btn_inFence: Button

    @BindView(R.id.btn_outFence)
    lateinit var btn_outFence: Button

    @BindView(R.id.chart_refresh)
    lateinit var chart_refresh: ImageView

    @BindView(R.id.sp_vehicle_number)
    lateinit var sp_vehicle_number: SearchableSpinner

    @BindView(R.id.img_list)
    lateinit var img_list: ImageView

    @BindView(R.id.img_graph)
    lateinit var img_graph: ImageView

    @BindView(R.id.img_geoFence)
    lateinit var img_geoFence: ImageView

    @BindView(R.id.lbl_status_r)
    lateinit var lbl_status_r: TextView

    @BindView(R.id.lay_list_search)
    lateinit var lay_list_search: LinearLayout

    @BindView(R.id.lay_list)
    lateinit var lay_list: LinearLayout

    @BindView(R.id.lay_graph)
    lateinit var lay_graph: LinearLayout

    @BindView(R.id.lay_geoFence)
    lateinit var lay_geoFence: LinearLayout

    @BindView(R.id.txt_list)
    lateinit var txt_list: TextView

    @BindView(R.id.txt_graph)
    lateinit var txt_graph: TextView

    @BindView(R.id.txt_geoFence)
    lateinit var txt_geoFence: TextView

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access relies on that
     * window.
     */
    var binding: ActivityAdminDashboardOldBinding? = null
    /**
     * Status rows passed in through the "pieChartData" argument.
     */
    private val vehicleStatusList = arrayListOf<VehicleStatusModel>()
    var fragment: Fragment? = null
    /**
     * Organisation chosen in the filter popup; 0 means unfiltered. It is also passed to
     * AdminMapActivity on a pie slice tap.
     */
    private var childOrgId: Long = 0L
    /**
     * Assigned only after the popup is built in the filter click handler; the item click in
     * createFilterPopup dismisses it through this field.
     */
    lateinit var filterPopup: PopupWindow
    /**
     * Adapter position of the chosen filter row, or -1 when no filter is applied.
     */
    private var selectedFilterPos: Int = -1

    @BindView(R.id.txt_show_graph)
    lateinit var txt_show_graph: TextView

    @BindView(R.id.linearLayout)
    lateinit var linearLayout: LinearLayout

    override fun onCanceledSearch() {
        TODO("Not yet implemented")
    }

    /**
     * Returns early if the fragment is detached, then shows the counts. A null vehicleList leaves
     * the geofence list with a null adapter.
     */
    override fun onGeoFenceVehicles(vehicleList: List<VehicleModel>?, outFenceCount: Int?, inFenceCount: Int?) {
        if (context == null) {
            return
        }
        Utils.visibility(progressDialog)
        refresh_geofence?.isRefreshing = false
        btn_outFence?.text = "$outFenceCount \nOutfence"
        btn_inFence?.text = "$inFenceCount \nInfence"
        recylerview_geofence?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recylerview_geofence?.adapter = vehicleList?.let { ProductListAdapter(requireActivity(), it) }
    }

    /**
     * Resets the screen to an empty state after an API error: filter, vehicle lists, button counts
     * and a placeholder pie chart. The lifecycle checks keep getString and requireContext from
     * running on a detached fragment.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        super.handleError(errorCode, description)
        if (activity != null && context != null && isAdded) {
            selectedFilterPos = -1
            childOrgId = 0L
            arrListVehicle.clear()
            arrListVehicle1.clear()
            arrListVehicle_all.clear()
            arrListVehicle_online.clear()
            arrListVehicle_running.clear()
            arrListVehicle_offline.clear()
            arrListVehicle_idle.clear()
            recylerview_list?.adapter?.notifyDataSetChanged()
            btn_outFence?.text = "0 \nOutfence"
            btn_inFence?.text = "0 \nInfence"
            // Labels follow onVehicleListData's mapping: btnStop carries the idle count and
            // btnIdle the disconnected (offline) count.
            binding!!.btnAll.text = getString(R.string.lbl_all) + " 0"
            binding!!.btnRunnig.text = getString(R.string.lbl_runnig_short) + " 0"
            binding!!.btnStop.text = getString(R.string.lbl_idle_short) + " 0"
            binding!!.btnOnline.text = getString(R.string.lbl_online_short) + " 0"
            binding!!.btnIdle.text = getString(R.string.lbl_disconnected_short) + " 0"
            llGraphBottom.visibility = View.GONE
            // A single zero-valued grey entry stands in for data, so the chart shows the "No chart
            // data available" centre text.
            val yVals1 = ArrayList<PieEntry>()
            val colors: ArrayList<Int> = ArrayList()
            val vData = PieEntry(java.lang.Float.parseFloat("0"), 0)
            yVals1.add(vData)
            context?.let { colors.add(it.getColor(R.color.grey_400)) }


            //create pie data set
            val pieDataSet = PieDataSet(yVals1, "")
            pieDataSet.valueTextSize = 15f
            pieDataSet.valueTextColor = Color.WHITE
            pieDataSet.notifyDataSetChanged()
            val pieData = PieData(pieDataSet)
            pieData.notifyDataChanged()
            pieChart?.description?.text = ""    //Hide the description
            pieChart?.data = pieData
            pieChart?.centerText = "No chart data available"
            pieChart?.setCenterTextSize(14f)
            pieChart?.setCenterTextColor(Color.LTGRAY)
            pieChart?.description?.isEnabled = false
            pieChart?.legend?.isEnabled = false
            pieChart?.setOnChartValueSelectedListener(this)
            pieDataSet.colors = colors
            pieChart?.animateXY(2000, 2000)
            pieChart.notifyDataSetChanged()
        }
    }

    /**
     * Treats any error with a description as an expired session: a toast, then logout. It does
     * nothing if the activity is gone or finishing.
     */
    override fun onError(description: String?) {
        if (activity != null && isAdded && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.msg_session_expired),
                    Toast.LENGTH_LONG
            ).show()
            forceLogout()
        }
    }

    /**
     * Shows the toast only when attached, but always calls forceLogout, which catches its own
     * exceptions.
     */
    override fun onError() {
        if (activity != null) {
            Toast.makeText(
                    activity,
                    resources.getString(R.string.msg_session_expired),
                    Toast.LENGTH_LONG
            ).show()
        }
        forceLogout()
    }

    /**
     * Throws if read before initComponents has assigned liveTrackingViewModel.
     */
    override val viewModel: AdminDashboardViewModel
        get() = liveTrackingViewModel!!

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * Both lists are cast to ArrayList, so callers must pass non-null ArrayList instances;
     * onCreate reads them back under the same two keys.
     */
    fun newInstance(
            vehicleList: List<VehicleModel>?,
            vehicleStatusList: List<VehicleStatusModel>?
    ): DashboradAdminFragmentOld {
        val fragment = DashboradAdminFragmentOld()
        val bundle = Bundle()
        bundle.putParcelableArrayList("allVehicleData", vehicleList as ArrayList<VehicleModel>)
        bundle.putParcelableArrayList("pieChartData", vehicleStatusList as ArrayList<VehicleStatusModel>)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Restores the argument lists. The vehicle list fills arrListVehicle, arrListVehicle_all and
     * the spinner entries; the status list is copied only when non-empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

            val allVehicle = this.arguments?.getParcelableArrayList<VehicleModel>("allVehicleData")
            val pieData =
                    (arguments)?.getParcelableArrayList<VehicleStatusModel>("pieChartData")

            //all vehicle list
            if (allVehicle != null) {
                arrListVehicle.addAll(allVehicle)
                this.arrListVehicle_all.addAll(allVehicle)
                arrListVehicle1.add("All")
                // map is used only for its side effect of appending each vehicleNumber after
                // "All".
                arrListVehicle.map { arrListVehicle1.add(it.vehicleNumber) }
            }


            //pie chart
            if (pieData != null) {
                if (pieData.isNotEmpty()) vehicleStatusList.addAll(pieData)
            }


        }
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding inflates the layout, and ButterKnife then binds the @BindView fields to
        // views in that same tree.
        binding = ActivityAdminDashboardOldBinding.inflate(inflater, container, false)

        ButterKnife.bind(this, binding!!.root)

        return binding!!.root

    }

    /**
     * Dropping the binding and cancelling the timer stops the hourly task from posting work to
     * views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        timer?.cancel()
        timer = null
    }


    @SuppressLint("WrongConstant")
    override fun initComponents(view: View) {
        // Wires the view model, preferences, listeners and chart timer, then requests the
        // unfiltered vehicle list. Later results arrive through the navigator callbacks.
        liveTrackingViewModel = ViewModelProvider(this)[AdminDashboardViewModel::class.java]

        liveTrackingViewModel?.navigator = this

        prefs = activity?.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        // toString on a nullable String gives "null" when prefs is null, so sharedNameValue is
        // never null itself.
        sharedNameValue = prefs?.getString("DATE_ID", "0").toString()

        str_shred_time = prefs?.getString("DATE_TIME", "0").toString()


        // SessionModel is an object, so this reference and every later sessionModel!! point at the
        // same shared session state.
        sessionModel = SessionModel
        sessionModel!!.setSessionModel(requireActivity())

        if (sessionModel != null) {
            if (sessionModel!!.childOrganizationMList != null) {
                // The filter icon shows only when there is more than one child organisation; none
                // or a single one hides it.
                if (sessionModel!!.childOrganizationMList!!.size > 1) imgFilter.visibility = View.VISIBLE else imgFilter.visibility =
                        View.GONE
            } else {
                imgFilter.visibility = View.GONE
            }
        } else {
            imgFilter.visibility = View.GONE
        }

        // Created once and reused; it is shown at the end of this method and hidden through
        // Utils.visibility by the callbacks.
        if (progressDialog == null) progressDialog = Utils.showDialog(requireActivity())
        activity?.title = getString(R.string.menu_dashboard)


        // The field cannot be typed in; a tap opens the searchable spinner, whose choice comes
        // back through onVehicleSelect with countInClass 1.
        et_v_no.inputType = InputType.TYPE_NULL
        et_v_no.isFocusable = false
        et_v_no.setOnClickListener { sp_vehicle_number.performClick() }


        // A tap here only sets int_show and reveals the hide/show toggle; chart vehicle choices
        // are honoured only after this.
        et_vehicle_no_chart_selection.inputType = InputType.TYPE_NULL
        et_vehicle_no_chart_selection.isFocusable = false
        et_vehicle_no_chart_selection.setOnClickListener {
            int_show = 1
            chart_hide_show.visibility = View.VISIBLE
        }


        // Each tap builds a fresh popup and stores it in filterPopup so the item click handler can
        // dismiss it.
        imgFilter.setOnClickListener(
                View.OnClickListener {
                    val popupView = createFilterPopup()
                    popupView.isFocusable = true
                    popupView.isOutsideTouchable = true
                    // The -200 x offset shifts the popup left of the filter icon's left edge.
                    popupView.showAsDropDown(imgFilter, -200, 0)
                    filterPopup = popupView
                }
        )

        // Three tabs: exactly one of the list, graph and geofence frames is visible after each
        // tap.
        lay_list.setOnClickListener {
            list_frame.visibility = View.VISIBLE
            graph_frame.visibility = View.GONE
            list_geofence.visibility = View.GONE
        }
        lay_graph.setOnClickListener {
            graph_frame.visibility = View.VISIBLE
            list_frame.visibility = View.GONE
            list_geofence.visibility = View.GONE
        }
        lay_geoFence.setOnClickListener {
            list_geofence.visibility = View.VISIBLE
            list_frame.visibility = View.GONE
            graph_frame.visibility = View.GONE
        }

        // each status button shows its own vehicle list
        binding!!.btnAll.setOnClickListener {
            recylerview_list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            recylerview_list.adapter = ProductListAdapter(requireActivity(), arrListVehicle_all)
        }
        binding!!.btnRunnig.setOnClickListener {
            recylerview_list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            recylerview_list.adapter = ProductListAdapter(requireActivity(), arrListVehicle_running)
        }
        // btnIdle shows the offline bucket and btnStop the idle bucket, matching the counts on
        // their labels.
        binding!!.btnIdle.setOnClickListener {
            recylerview_list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            recylerview_list.adapter = ProductListAdapter(requireActivity(), arrListVehicle_offline)
        }
        binding!!.btnStop.setOnClickListener {
            recylerview_list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            recylerview_list.adapter = ProductListAdapter(requireActivity(), arrListVehicle_idle)
        }
        binding!!.btnOnline.setOnClickListener {
            recylerview_list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            recylerview_list.adapter = ProductListAdapter(requireActivity(), arrListVehicle_online)
        }

        //checking date while start app
        val dateex = SimpleDateFormat("dd-MMM-yyyy").format(Date())
        // Day stamp in "dd-MMM-yyyy", compared with DATE_ID to detect a new day since the last
        // all-vehicles chart load.
        str_today = dateex




        // On a new day, or when DATE_ID is "0", the old chart state is cleared and a fresh
        // all-vehicles request starts through spinner_distance.
        if (str_today != sharedNameValue) {

            // On first start mlinechart_database is null, so the !! throws and the catch skips the
            // clear.
            try {
                (mlinechart_database!! as MutableList<LineChartModel>).clear()
            } catch (e: Exception) {

                e.toString()
            }
            chart_line?.clear()
            chart_line?.notifyDataSetChanged()
            arrListChart.clear()
            XAxes.clear()
            i = 0
            // The background block only posts a chart redraw back to the UI thread.
            doAsync {

                uiThread {
                    chart_line!!.notifyDataSetChanged()
                    chart_line!!.invalidate()
                }

            }


            chart_line?.notifyDataSetChanged()
            chart_line?.invalidate()
            spinner_distance()
        }

        chart_refresh.setOnClickListener { refresh_chart_journey() }

        val c = Date()

        // Current time in the same pattern as DATE_TIME, so the two can be parsed and subtracted
        // below.
        val dateformat = SimpleDateFormat("dd-MMM-yyy hh:mm:ss").format(c)
        date_spinner = dateformat

        try {
            // Skipped when DATE_TIME was never saved; a parse failure is caught and leaves both
            // counters at 0.
            if (str_shred_time != "0") {
                val simpleDateFormat = SimpleDateFormat("dd-MMM-yyy hh:mm:ss")
                val d1 = simpleDateFormat.parse(str_shred_time)
                val d2 = simpleDateFormat.parse(date_spinner)

                // Calculate time difference
                // in milliseconds
                val difference_In_Time = d2.time - d1.time


                // Example: a difference of 90,000,000 ms gives 90,000,000 / 86,400,000 = 1 day and
                // 90,000,000 / 3,600,000 = 25 hours, 25 % 24 = 1 hour.
                elapsedDays = difference_In_Time / (1000 * 60 * 60 * 24)
                elapsedHours = difference_In_Time / (60 * 60 * 1000) % 24
            }
        } catch (e: Exception) {

            e.toString()
        }

        // TimerTask.run executes on the Timer's thread, so the chart work is posted to the UI
        // thread through doAsync/uiThread.
        val repeatedTask = object : TimerTask() {
            override fun run() {
                doAsync {

                    uiThread {
                        // Requests are made only while fewer than 4 days have passed since
                        // DATE_TIME. When str_today differs from DATE_ID, each tick calls
                        // requestChartData.
                        if (elapsedDays.toInt() < 4) {

                            if (str_today.isEmpty()) {
                                val dateex = SimpleDateFormat("dd-MMM-yyyy").format(Date())
                                str_today = dateex
                            }
                            if (str_today.equals(sharedNameValue, ignoreCase = true)) {
                                if (elapsedDays.toInt() == 4) {
                                    if (elapsedHours != 0.toLong()) {
                                        requestChartData()
                                    }
                                }
                            } else {
                                requestChartData()
                            }
                        }
                    }
                }
            }
        }

        // The task runs once immediately and then every 360000 × 10 = 3,600,000 ms, which is one
        // hour. The Timer is created here and cancelled when the view is destroyed.
        timer = Timer()
        timer?.schedule(repeatedTask, 0, 360000 * 10.toLong())


        // Toggles only the line chart's visibility; its data stays in place.
        chart_hide_show.setOnClickListener {
            if (chart_line.visibility == View.VISIBLE) {
                chart_line.visibility = View.GONE
            } else {
                chart_line.visibility = View.VISIBLE
            }
        }
        // Shown until a callback such as onVehicleListData or pieChartData hides it.
        progressDialog?.show()

        pieChart.notifyDataSetChanged()

        // A swipe on the list reloads the all-vehicles chart through refresh_chart_journey; it
        // does not request the vehicle list again.
        refresh_list?.apply {
            setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPrimary
                    )
            )
            setColorSchemeColors(Color.WHITE)
            setOnRefreshListener {
                refresh_chart_journey()
            }
        }

        //Refresh Geofence
        refresh_geofence?.apply {
            setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPrimary
                    )
            )
            setColorSchemeColors(Color.WHITE)
            setOnRefreshListener {
            }
        }


        // false with 0 asks for the unfiltered vehicle list; createFilterPopup repeats this call
        // with true and an orgId.
        liveTrackingViewModel?.callGetVehiclesAPI(false, 0)
        // Role 7 hides the graph bottom area here; onVehicleListData sets it visible again
        // whenever a non-empty list arrives.
        if (sessionModel != null && sessionModel!!.role == 7) {
            llGraphBottom.visibility = View.GONE
        }
    }

    /**
     * Closes webSocket if one was set.
     */
    public override fun onDetach() {
        super.onDetach()
        webSocket?.cancel()
    }

    /**
     * Clears the stored session and opens LoginActivity. Any exception, such as a null
     * progressDialog or a detached fragment, is logged instead of thrown.
     */
    private fun forceLogout() {
        try {
            Utils.visibility(progressDialog!!)
            SessionModel.removeValue(requireActivity())
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every existing activity in the task, so Back cannot
            // return to the dashboard.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        } catch (e: Exception) {
            Log.e("DashboardAdminFragment", "forceLogout error: ${e.message}")
        }
    }

    override fun onNothingSelected() {

    }

    @SuppressLint("WrongConstant")
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        if (!vehicleList.isNullOrEmpty()) {
            llGraphBottom.visibility = View.VISIBLE
            arrListVehicle.clear()
            // The clear above empties the previous list object before arrListVehicle is pointed at
            // the caller's list.
            arrListVehicle = vehicleList as ArrayList<VehicleModel>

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

            if (arrListVehicle.isNotEmpty()) {
                try {
                    val numbers = arrayListOf<String>()

                    // Rebuilt here so the spinner always starts with "All" followed by the current
                    // vehicle numbers.
                    arrListVehicle1.add("All")
                    for (list in arrListVehicle) {
                        arrListVehicle_all.add(list)
                        arrListVehicle1.add(list.vehicleNumber)

                        // Matching is exact, so only the two listed casings count. Example:
                        // statuses "Online", "running" and "ONLINE" give online 1, running 1 and
                        // idle 1, since "ONLINE" falls to else.
                        when {
                            list.deviceStatus.equals(
                                    "online"
                            ) || list.deviceStatus.equals(
                                    "Online"
                            ) -> {
                                arrListVehicle_online.add(list)
                                int_online++
                            }
                            list.deviceStatus.equals(
                                    "running"
                            ) || list.deviceStatus.equals(
                                    "Running"
                            ) -> {
                                arrListVehicle_running.add(list)
                                int_running++
                            }

                            list.deviceStatus.equals(
                                    "offline"
                            ) || list.deviceStatus.equals(
                                    "Offline"
                            ) -> {
                                arrListVehicle_offline.add(list)
                                int_offline++

                            }
                            else -> {
                                arrListVehicle_idle.add(list)
                                int_idle++
                            }
                        }
                    }


                    // Resets the list to the all-vehicles bucket, whichever status button was
                    // chosen before.
                    recylerview_list?.layoutManager = LinearLayoutManager(
                            requireView().context,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
                    val adapter = ProductListAdapter(
                            requireActivity(),
                            arrListVehicle_all
                    )

                    recylerview_list?.adapter = adapter
                    adapter.notifyDataSetChanged()


                    //binding the array value in spinner
                    val adapter1 = ArrayAdapter(
                            requireActivity(),
                            R.layout.simple_spinner_item,
                            arrListVehicle1
                    )
                    // Rebinding the spinner to arrListVehicle1 shows the rebuilt vehicle numbers.
                    sp_vehicle_number.adapter = adapter1

                    // The "All" count uses arrListVehicle.size, which equals the sum of the four
                    // bucket counts.
                    binding!!.btnAll.text = getString(R.string.lbl_all) + " " + arrListVehicle.size
                    binding!!.btnRunnig.text = getString(R.string.lbl_runnig_short) + " " + int_running
                    binding!!.btnStop.text = getString(R.string.lbl_idle_short) + " " + int_idle
                    binding!!.btnOnline.text = getString(R.string.lbl_online_short) + " " + int_online
                    binding!!.btnIdle.text = getString(R.string.lbl_disconnected_short) + " " + int_offline

                    refresh_list?.isRefreshing = false
                    Utils.visibility(progressDialog)


                } catch (e: Exception) {

                    // A failure anywhere above is logged, and the refresh spinner and progress
                    // dialog are still cleared.
                    Log.e("DashboardAdminFragment", "onVehicleListData error: ${e.message}")
                    refresh_list?.isRefreshing = false
                    Utils.visibility(progressDialog)
                }
            }

        }
    }


    /**
     * Switches the chart back to all vehicles. It clears the entries, the labels and the index i
     * so the next chartData starts at x = 0, then calls spinner_distance from the UI thread.
     */
    fun refresh_chart_journey() {
        et_vehicle_no_chart_selection.setText("All")



        chart_line?.clear()
        chart_line?.notifyDataSetChanged()
        chart_line?.invalidate()
        arrListChart.clear()
        XAxes.clear()
        i = 0
        doAsync {

            uiThread {
                spinner_distance()
                chart_line?.notifyDataSetChanged()
                chart_line?.invalidate()
            }
        }


    }

    /**
     * countInClass 1 is a choice from the list spinner and filters the vehicle list; any other
     * value is a chart choice and loads that vehicle's distance chart.
     */
    override fun onVehicleSelect(selectedName: String, selectedPos: Int, countInClass: Int) {
        when (countInClass) {
            1 -> {
                et_v_no.setText(selectedName)
                // For "All" the list shows arrListVehicle_all again; arrListVehicle is cleared
                // here as well.
                if (selectedName.equals("All")) {
                    arrListVehicle.clear()

                    //recyclerview
                    recylerview_list?.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
                    recylerview_list?.adapter = ProductListAdapter(
                            requireActivity(),
                            arrListVehicle_all
                    )
                } else {

                    // Compares each vehicle with the number just written to et_v_no. Each match
                    // replaces the search list, so with duplicate numbers the last match is shown.
                    for (list in arrListVehicle_all) {

                        try {
                            if (list.vehicleNumber == et_v_no.text.toString()) {

                                arrListVehicle_Search.clear()
                                arrListVehicle_Search.add(list)

                                //recyclerview
                                arrListVehicle.clear()
                                recylerview_list?.layoutManager = LinearLayoutManager(
                                        context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                )
                                recylerview_list?.adapter = ProductListAdapter(
                                        requireActivity(),
                                        arrListVehicle_Search
                                )


                            }
                        } catch (e: Exception) {
                            e.toString()
                        }

                    }
                }
            }
            else -> {
                //navigate fo vehicle number
                et_vehicle_no_chart_selection.setText(selectedName)

                // This redraws the chart as it stands before any new request is made.
                chart_line?.notifyDataSetChanged()
                chart_line?.invalidate()


                if (int_show == 1) {

                    Utils.visibility(progressDialog)

                    progressDialog?.show()

                    // For "All" the view model's journey chart call is used instead of
                    // requestChartData.
                    if (selectedName.equals("All")) {
                        Utils.visibility(progressDialog)
                        liveTrackingViewModel!!.callGetJourneyChart()
                    } else {


                        // Stores the matched vehicle's id for requestChartData, which adds it to
                        // the request when the selection is not "All".
                        for (list in arrListVehicle_all) {

                            try {
                                if (list.vehicleNumber == selectedName) {
                                    str_vId = list.vehicleId

                                    chart_line?.notifyDataSetChanged()
                                    chart_line?.invalidate()
                                    val dateformat = Date()

                                    val date = SimpleDateFormat("dd-MMM-yyy hh:mm:ss").format(dateformat)

                                    date_spinner = date
                                    // The range runs from four days before now to now, both in
                                    // "dd-MMM-yyy hh:mm:ss".
                                    val initial = Calendar.getInstance()
                                    initial.add(Calendar.DAY_OF_MONTH, -4)
                                    val date2 = SimpleDateFormat("dd-MMM-yyy hh:mm:ss", Locale.getDefault()).format(initial.time)
                                    yesterdayAsString = date2
                                    requestChartData()

                                }
                            } catch (e: Exception) {
                                e.toString()
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one pie slice per status row and writes the total vehicle count in the centre. An
     * empty list only hides the progress dialog.
     */
    override fun pieChartData(vehicleStatusList: List<VehicleStatusModel>) {
        Utils.visibility(progressDialog)
        if (vehicleStatusList.isNotEmpty()) {
            var totlVehicle = 0
            if (context != null) {
                //pie
                val colors: ArrayList<Int> = arrayListOf()
                val yVals1 = arrayListOf<PieEntry>()
                val xVals1 = arrayListOf("Online", "Running", "Disconnected", "Idle")
                vehicleStatusList.map {
                    // Every row overwrites the total, so the centre text shows the total from the
                    // last row.
                    totlVehicle = it.total
                    val vData = PieEntry(it.count.toFloat(), 0)
                    yVals1.add(vData)

                    // If any row has a count of 0, entry labels are turned off for the whole
                    // chart.
                    if(it.count == 0 ){
                        pieChart.setDrawEntryLabels(false);
                    }

                    // Only these four statuses add a colour. Any other status adds a slice with no
                    // colour, so the colour list can be shorter than the slice list.
                    when (it.status) {
                        "Online" -> colors.add(ContextCompat.getColor(requireContext(), R.color.pieonline))
                        "Running" -> colors.add(ContextCompat.getColor(requireContext(), R.color.chart_running))
                        "Disconnected" -> colors.add(ContextCompat.getColor(requireContext(), R.color.piedis))
                        "Standby" -> colors.add(ContextCompat.getColor(requireContext(), R.color.materialYellow))
                        else -> Unit
                    }

                }



                //create pie data set
                val pieDataSet = PieDataSet(yVals1, "")
                pieDataSet.valueTextSize = 15f
                pieDataSet.valueTextColor = Color.WHITE
                pieDataSet.notifyDataSetChanged()
                val pieData = PieData(pieDataSet)
                // Hides zero values and drops decimals: 0f prints "" and 3.0f prints "3".
                pieData.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String? {
                        if (value == 0f) {

                            // Hide the value 0
                            return ""
                        } else {
                            return "" + value.toInt()
                        }
                    }
                })
                pieData.notifyDataChanged()

                pieChart?.description?.text = ""    //Hide the description
                pieChart?.data = pieData
                // Example: rows whose last total is 42 show "42" in bold in the centre.
                pieChart?.centerText = "$totlVehicle"
                pieChart?.setCenterTextSize(24f)
                pieChart?.setCenterTextColor(Color.BLACK)
                pieChart?.setCenterTextTypeface(Typeface.DEFAULT_BOLD)
                pieChart?.description?.isEnabled = false

                pieChart?.legend?.isEnabled = false
                // Tapping a slice calls onValueSelected, which opens the map screen.
                pieChart?.setOnChartValueSelectedListener(this)
                pieDataSet.colors = colors
                pieChart?.animateXY(2000, 2000)
                pieChart.notifyDataSetChanged()
            }
        }
    }

    /**
     * Passes the tapped slice's x as text under "position", with the current filter organisation;
     * a null highlight sends the text "null".
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {


        var valueReading = h?.x?.toInt()
        val intent = Intent(activity, AdminMapActivity::class.java)

        intent.putExtra("position", valueReading.toString())
        intent.putExtra("childOrgID", childOrgId)
        startActivity(intent)

    }

    /**
     * Draws the distance chart from list, which is cast to ArrayList. The x values continue from
     * the field i, so callers reset i and XAxes first when a fresh chart is wanted.
     */
    override fun chartData(list: List<LineChartModel>?) {

        arrListChart = list as ArrayList<LineChartModel>
        chart_line?.clear()
        chart_line?.notifyDataSetChanged()
        chart_line?.invalidate()
        // Saving today's day under DATE_ID marks the all-vehicles chart as loaded today, so
        // initComponents skips the day-change reload until the date changes.
        if (et_vehicle_no_chart_selection.text.toString().equals("All")) {

            val editor = prefs!!.edit()
            editor.putString("DATE_ID", str_today)
            editor.apply()
            editor.commit()
        }
        val entries = arrayListOf<Entry>()

        // Creating an empty ArrayList
        entries.clear()
        // initializing the entries
        var max = 0.0f
        // Each row becomes one point whose y is its distance, with its day converted to a label;
        // distance and date must be non-null or the !! throws.
        arrListChart.forEach {
            //date
            val inputFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            inputFormat1.timeZone = TimeZone.getTimeZone("UTC")

            val outputFormat1: DateFormat = SimpleDateFormat("dd-MM-yyyy")
            outputFormat1.timeZone = TimeZone.getDefault()
            // If parsing fails, the raw date text is kept as the label.
            var string22 = it.date!!
            try {
                string22 = outputFormat1.format(inputFormat1.parse(it.date))


            } catch (e: ParseException) {
                e.printStackTrace()
            }

            XAxes.add(string22)




            // Example: with i = 0 and three rows, points land at x = 0, 1, 2, and XAxes gains
            // labels at indices 0, 1, 2.
            entries.add(
                    Entry(
                            i.toFloat(),
                            it.distance!!.toFloat()
                    )
            )

            // i and XAxes grow together, so the formatter's index lookup stays aligned with each
            // point.
            i++
            if (max < it.distance?.toFloat()!!) {
                max = it.distance?.toFloat()!!
            }
        }


        val yAxis = chart_line!!.axisLeft
        yAxis.removeAllLimitLines()

        // The axis top is the largest distance seen; the bottom is fixed at 0.
        yAxis.axisMaximum = max
        yAxis.axisMinimum = 0f
        yAxis.enableGridDashedLine(15f, 15f, 5f)
        yAxis.setDrawZeroLine(false)
        yAxis.setDrawLimitLinesBehindData(false)


        val vl = LineDataSet(
                entries,
                "DataSet 1"
        ) // add entries to dataset
        vl.color = resources.getColor(R.color.colorAccent )
        vl.setCircleColor(Color.BLUE)
        vl.lineWidth = 1f
        vl.circleRadius = 3f
        vl.setDrawCircleHole(false)
        vl.valueTextSize = 00f
        vl.setDrawFilled(false)
        vl.valueTextSize = 9f
        vl.valueTextColor = Color.BLACK
        vl.setDrawValues(true)
        vl.setDrawCircles(true)

        // Controlling X axis
        val xAxis = chart_line!!.xAxis

        // Set the xAxis position to bottom. Default is top
        chart_line?.xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        //Customizing x axis value
        val formatter: ValueFormatter = object : ValueFormatter() {
            // Turns an x value back into its day label; an index beyond the labels shows an empty
            // string.
            override fun getFormattedValue(value: Float): String {
                val days = value.toInt() + 0
                return if (days < XAxes.size) XAxes.get(days).toString() else ""
            }
        }

        // Granularity 1 keeps the axis on whole x values, which are label indices.
        xAxis.granularity = 1f
        xAxis.valueFormatter = formatter
        chart_line?.xAxis?.setLabelCount(5, true)
        xAxis.labelCount = 5

        var yAxisLeft: YAxis? = chart_line?.axisLeft
        yAxisLeft?.enableGridDashedLine(5f, 5f, 0f)


        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(vl)


        val data = LineData(dataSets)
        chart_line?.data = data

        chart_line?.description?.isEnabled = false //Hide the description
        chart_line?.legend?.isEnabled = false
        chart_line?.setPinchZoom(true)
        chart_line?.axisRight?.isEnabled = false

        chart_line?.animateXY(2000, 2000)
        chart_line?.invalidate()

        Utils.visibility(progressDialog)

    }

    /**
     * Clears the line chart and builds a map with the organisation id, FromDate from
     * yesterdayAsString and ToDate from date_spinner.
     */
    private fun requestChartData() {
        chart_line?.clear()
        val jsonObject = HashMap<String, Any>()
        // The cast throws if the session's orgId is not an Int.
        val orgId = sessionModel!!.orgId as Int
        jsonObject["OrgId"] = orgId
        jsonObject["FromDate"] = yesterdayAsString
        jsonObject["ToDate"] = date_spinner

        try {
            if (!et_vehicle_no_chart_selection.text.toString().equals("All")) {
                // Added only for a single-vehicle selection. An empty or non-numeric str_vId
                // throws in toInt, the catch swallows it and the map has no VehicleId.
                jsonObject["VehicleId"] = str_vId.toInt()
            }
        } catch (e: Exception) {

            e.toString()
        }
    }




    /**
     * Draws stored distance rows only when the chart selection reads "All". An empty list starts a
     * new request through spinner_distance instead of drawing.
     */
    override fun fillDistanceData(list: List<LineChartModel>?) {

        mlinechart_database = list
        if (et_vehicle_no_chart_selection.text.toString().equals("All")) {

            // A null list makes this !! throw, since mlinechart_database was just set from it.
            if (mlinechart_database!!.size == 0) {
                spinner_distance()
            } else {

                val entries = arrayListOf<Entry>()
                // creating an empty arraylist
                entries.clear()
                // initializing the entries
                var max = 0.0f
                // Reads at most the first five rows, indices 0 to 4. Any rows after the fifth are
                // ignored.
                XAxes.clear()
                // The loop below declares its own i, so points get x = 0 to 4 while this field
                // stays 0.
                i = 0
                for (i in 0 until minOf(5, mlinechart_database!!.size)) {
                    var string2 = mlinechart_database!![i].date!!

                    val value = mlinechart_database!![i].distance

                    val inputFormat: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                    val outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
                    outputFormat.timeZone = TimeZone.getDefault()

                    try {
                        // Converts the UTC timestamp to a local "dd-MM-yyyy" label; on a parse
                        // error the raw text is kept.
                        string2 = outputFormat.format(inputFormat.parse(string2))


                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    XAxes.add(string2)


                    entries.add(

                            Entry(
                                    i.toFloat(),
                                    value!!.toFloat()
                            )
                    )

                    if (max < value.toFloat()) {
                        max = value.toFloat()
                    }
                }

                // Any IllegalStateException while configuring the chart is caught, leaving the
                // chart as it was.
                try {

                    val yAxis = chart_line!!.axisLeft
                    yAxis.removeAllLimitLines()

                    yAxis.axisMaximum = max
                    yAxis.axisMinimum = 0f
                    yAxis.enableGridDashedLine(15f, 15f, 5f)
                    yAxis.setDrawZeroLine(false)
                    yAxis.setDrawLimitLinesBehindData(false)


                    val vl = LineDataSet(
                            entries,
                            "DataSet 1"
                    ) // add entries to dataset
                    vl.color = resources.getColor(R.color.colorAccent)
                    vl.setCircleColor(Color.BLUE)
                    vl.lineWidth = 1f
                    vl.circleRadius = 3f
                    vl.setDrawCircleHole(false)
                    vl.valueTextSize = 00f
                    vl.setDrawFilled(false)
                    vl.valueTextSize = 9f
                    vl.valueTextColor = Color.BLACK
                    vl.setDrawValues(true)
                    vl.setDrawCircles(true)

                    // Controlling X axis

                    val xAxis = chart_line!!.xAxis

                    // Set the xAxis position to bottom. Default is top
                    chart_line?.xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
                    //Customizing x axis value
                    val formatter: ValueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            val days = value.toInt() + 0
                            return if (days < XAxes.size) XAxes[days].toString() else ""
                        }
                    }

                    xAxis.granularity = 1f
                    xAxis.valueFormatter = formatter
                    chart_line?.xAxis?.setLabelCount(5, true)
                    xAxis.labelCount = 5

                    var leftAxis: YAxis? = chart_line?.axisLeft
                    leftAxis?.enableGridDashedLine(5f, 5f, 0f)


                    // create a data object with the data sets
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(vl) // add the data sets


                    // create a data object with the data sets
                    val data = LineData(dataSets)
                    chart_line?.data = data

                    chart_line?.description?.isEnabled = false //Hide the description
                    chart_line?.legend?.isEnabled = false
                    chart_line?.setPinchZoom(true)
                    chart_line?.axisRight?.isEnabled = false

                    chart_line?.animateXY(2000, 2000)
                    chart_line?.invalidate()

                } catch (e: IllegalStateException) {
                    e.toString()
                }
            }

        }
    }

    /**
     * Resets the chart to all vehicles over the last four days, saves date_spinner under DATE_TIME
     * and builds the request. date_spinner keeps whatever value it was last given.
     */
    fun spinner_distance(){

        str_vId = ""
        val initial = Calendar.getInstance()
        initial.add(Calendar.DAY_OF_MONTH, -4)
        // Formats with Locale.UK, so month abbreviations are English whatever the device locale.
        val date2 = SimpleDateFormat("dd-MMM-yyy hh:mm:ss", Locale.UK).format(initial.time)
        yesterdayAsString = date2
        val editor = prefs!!.edit()
        // DATE_TIME is what initComponents later compares with the current time to work out
        // elapsedDays.
        editor.putString("DATE_TIME", date_spinner)
        editor.apply()
        editor.commit()
        requestChartData()
    }

    /**
     * Builds the child organisation list popup. A row tap sets or clears the filter, updates the
     * icon and requests the vehicle list again.
     */
    private fun createFilterPopup(): PopupWindow {
        // initialize a pop up window type
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_window_list, null)



        val recyclerView: RecyclerView = popupView.findViewById(R.id.recyclerView)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        val adp = PopupWindowFilterAdp(requireActivity())
        // Throws if the session has no child organisation list; the filter icon is shown only when
        // that list has more than one entry.
        adp.addAlertFilter(sessionModel!!.childOrganizationMList!!)
        recyclerView.adapter = adp
        // Re-highlights the previously chosen row when the popup is reopened.
        if (selectedFilterPos != -1) {
            adp.selectedItem(selectedFilterPos)
        }
        adp.setOnClick(object : RecyclerviewCallbacks<ChildOrganizationM> {
            override fun onItemClick(view: View, position: Int, item: ChildOrganizationM) {
                selectedFilterPos = position
                // A row with orgId 0 clears the filter, returning to the unfiltered request and
                // the deselected icon.
                if (item.orgId == 0L) {
                    selectedFilterPos = -1
                    childOrgId = 0
                    imgFilter!!.setBackgroundResource(R.drawable.ic_filter_deselected)
                    liveTrackingViewModel?.callGetVehiclesAPI(false, 0)
                } else {
                    imgFilter!!.setBackgroundResource(R.drawable.ic_filter_selected)
                    childOrgId = item.orgId
                    liveTrackingViewModel?.callGetVehiclesAPI(true, item.orgId)
                }
                // filterPopup is the popup returned by this method, because the click handler
                // assigns it before any row can be tapped.
                if (filterPopup.isShowing)  filterPopup?.dismiss()
            }

        })
        // The popup wraps its content in both directions; focus and outside-touch dismissal are
        // set by the caller.
        return PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Closes the hosting activity.
     */
    fun onBackPress() {
        activity?.finish()
    }

    override fun onClick(v: View?) {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }
}
