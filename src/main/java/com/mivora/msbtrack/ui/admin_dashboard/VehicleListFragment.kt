/*
 * Shows an administrator's vehicles in a paged list that the user narrows with status filters,
 * each labelled with its count. When online, initComponents makes the fragment the
 * AdminDashboardViewModel's navigator and asks for chart data. pieChartData stores the status
 * counts in arrPieChart, relabels the filters and calls requestVehicles, which works out
 * totalPages and the tracker IDs for the current filter before asking for one page. Pages arrive
 * in onVehicleListData, which replaces or appends rows and advances pageStart; the scroll listener
 * asks for more while pageStart is within totalPages. A shared isLoading flag gates both filter
 * taps and paging, and each error callback clears it.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.GeoFenceStatusModel
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.PaginationScrollListener
import com.mivora.msbtrack.util.Utils.isOnline
import com.mivora.msbtrack.util.Utils.showDialog
import com.mivora.msbtrack.util.Utils.visibility

import kotlin.math.ceil

/**
 * Serves as the AdminDashboardView for its view model and as the click listener for the six filter
 * labels; filter taps, paging and result callbacks all read and write the shared fields below.
 */
class VehicleListFragment : BaseFragment<AdminDashboardViewModel>(), AdminDashboardView,
    View.OnClickListener {
    private var loadingDialog: Dialog? = null
    /**
     * Filled in initComponents; requestVehicles reads orgId and role from it.
     */
    private var sessionModel: SessionModel? = null
    /**
     * Handed to ProductListAdapter in initComponents; onVehicleListData clears or appends to it
     * and then calls notifyDataSetChanged.
     */
    var arrVehicles: MutableList<VehicleModel> = ArrayList()
    var vehicleListAdapter: ProductListAdapter? = null
    /**
     * Next 1-based page to request. Each status filter tap sets it to 1 and the Expired tap sets
     * it to 0, which blocks both the scroll paging and the increment after a load.
     */
    var pageStart = 1
    /**
     * Used both as the pageSize request parameter and as the divisor in updateTotalPages.
     */
    var pageSize = 10
    /**
     * Page count for the current filter, recomputed on every requestVehicles call; 0 makes
     * requestVehicles report no records instead of calling the API.
     */
    var totalPages = 1
    /**
     * Raised before every request and cleared by the result and error callbacks; while true,
     * filter taps are ignored and isLoading() reports it to the scroll listener.
     */
    var isLoading = false
    @BindView(R.id.vehicleListProgressBar)
    lateinit var vehicleListProgressBar: ProgressBar
    @BindView(R.id.no_records_found)
    lateinit var no_records_found: AppCompatTextView
    @BindView(R.id.recyclerViewVehicleList)
    lateinit var recyclerViewVehicleList: RecyclerView
    /**
     * Created in initComponents only when online, so getViewModel's !! throws if it is read before
     * that or while offline.
     */
    var liveTrackingViewModel: AdminDashboardViewModel? = null
    @BindView(R.id.filterAll)
    lateinit var filterAll: TextView
    @BindView(R.id.filterRunning)
    lateinit var filterRunning: TextView
    @BindView(R.id.filterOnline)
    lateinit var filterOnline: TextView
    @BindView(R.id.filterDisconnect)
    lateinit var filterDisconnect: TextView
    @BindView(R.id.filterIdle)
    lateinit var filterIdle: TextView
    @BindView(R.id.filterExpired)
    lateinit var filterExpired: TextView
    @BindView(R.id.filterScrollView)
    lateinit var filterScrollView: HorizontalScrollView
    /**
     * Sent as the status parameter: all, running, online, unknown for the idle label, or offline
     * for Disconnected; the Expired tap also sets offline.
     */
    var filterStatusType: String = "all"
    override fun getViewModel(): AdminDashboardViewModel {
        return liveTrackingViewModel!!
    }

    /**
     * Per-status entries with status, count, total and traccIds; seeded from the arguments in
     * onCreate and replaced in pieChartData.
     */
    var arrPieChart: MutableList<VehicleStatusModel> = ArrayList()
    /**
     * Stays 0 when no positive org was passed, and requestVehicles then falls back to the
     * session's orgId.
     */
    private var childOrgId: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the status counts and child org that newInstance stores; Bundle.getLong gives 0
        // for an absent key.
        if (arguments != null) {
            val pieChartArr: List<VehicleStatusModel>? = arguments?.getParcelableArrayList("pieChartData")
            val childOrgID = arguments?.getLong("childOrgID")
            if (!pieChartArr.isNullOrEmpty()) arrPieChart.addAll(pieChartArr)
            if (childOrgID != null) {
                this.childOrgId = childOrgID
            }
        }
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_vehicle_list, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Nothing here runs when the device is offline, which leaves the view model null and no
     * adapter attached.
     */
    override fun initComponents(view : View) {
        if (isOnline(requireActivity())) {
            liveTrackingViewModel = ViewModelProvider(this).get(
                    AdminDashboardViewModel::class.java)
            liveTrackingViewModel?.navigator = this

            if (loadingDialog == null) {
                loadingDialog = showDialog(requireActivity(), false)
            }

            sessionModel = SessionModel
            sessionModel?.setSessionModel(requireActivity())

            val mLayoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            recyclerViewVehicleList.layoutManager = mLayoutManager
            vehicleListAdapter = ProductListAdapter(requireActivity(), arrVehicles)
            recyclerViewVehicleList.adapter = vehicleListAdapter

            // Chart data is requested first rather than vehicles; the vehicle page follows from
            // pieChartData once the counts that requestVehicles needs are in. isLoading is raised
            // now so filter taps are ignored until then.
            vehicleListProgressBar.visibility = View.VISIBLE
            isLoading = true
            liveTrackingViewModel?.getChartsData(childOrgId)
            filterAll.setOnClickListener(this)
            filterRunning.setOnClickListener(this)
            filterOnline.setOnClickListener(this)
            filterIdle.setOnClickListener(this)
            filterDisconnect.setOnClickListener(this)
            filterExpired.setOnClickListener(this)
            recyclerViewVehicleList.addOnScrollListener(object :
                PaginationScrollListener(mLayoutManager) {
                protected override fun loadMoreItems() {
                    // pageStart 0 means Expired mode, and pageStart above totalPages means every
                    // page is in; with totalPages 3, pages 1 to 3 load and pageStart 4 stops
                    // further requests.
                    if (pageStart != 0 && pageStart <= totalPages) {
                        this@VehicleListFragment.isLoading = true
                        // isLoading is raised before the one-second delay, so isLoading() already
                        // reports true while the request waits; myLooper is the looper of the
                        // thread delivering the scroll callback.
                        Handler(Looper.myLooper()!!).postDelayed({ requestVehicles() }, 1000)
                    }
                }

                override fun getTotalPageCount(): Int {
                    return totalPages
                }

                // Always false, so only the pageStart check in loadMoreItems decides when paging
                // ends.
                override val isLastPage: Boolean
                    get() = false

                override fun isLoading(): Boolean {
                    return this@VehicleListFragment.isLoading
                }
            })
        }
    }

    /**
     * Also reached from requestVehicles with the no-record message when totalPages is 0.
     */
    override fun onError(description: String?) {
        super.onError(description)

        // activity?.isDestroyed != false is true when the activity is null or destroyed, so no
        // views are touched once the fragment has lost its host.
        if (activity?.isDestroyed != false || !isAdded) return

        vehicleListProgressBar.visibility = View.GONE
        isLoading = false
        visibility(loadingDialog)
        // The empty message is shown when nothing was loaded before or the first page failed, so a
        // failed later page keeps the rows already listed.
        if (arrVehicles.isEmpty() || pageStart <= 1) no_records_found.visibility = View.VISIBLE

    }

    override fun onGeoFenceVehicles(objects: List<GeoFenceStatusModel>) {
        super.onGeoFenceVehicles(objects)
    }

    /**
     * Handled as an expired session: the UI is reset, the stored session is removed and the user
     * is sent to login.
     */
    override fun onError() {

        if (activity?.isDestroyed != false || !isAdded) return

        isLoading = false
        vehicleListProgressBar.visibility = View.GONE
        recyclerViewVehicleList.visibility = View.VISIBLE
        no_records_found.visibility = View.VISIBLE
        visibility(loadingDialog)
        Toast.makeText(requireActivity(),
            resources.getString(R.string.msg_session_expired),
            Toast.LENGTH_LONG).show()

        // Clear the saved session
        SessionModel.removeValue(requireContext())
        // NEW_TASK with CLEAR_TASK starts login on a fresh task and removes the existing back
        // stack, so Back cannot return here; finish then ends the current activity.
        val i = Intent(activity, LoginActivity::class.java)
        i.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        requireActivity().finish()
    }

    /**
     * Checks context rather than the activity state used by the error paths, which skips results
     * that arrive after detachment.
     */
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        if (context == null || !isAdded) return

        isLoading = false
        visibility(loadingDialog)
        vehicleListProgressBar.visibility = View.GONE
        no_records_found.visibility = View.GONE
        recyclerViewVehicleList.visibility = View.VISIBLE

        if (vehicleList != null) {
            filterScrollView.visibility = View.VISIBLE
            // pageStart 1, from a fresh filter, or 0, from Expired, makes the result replace the
            // list and scroll to the top; a larger value appends the next page.
            if (pageStart <= 1) {
                arrVehicles.clear()
                recyclerViewVehicleList.scrollToPosition(0)
            }
            arrVehicles.addAll(vehicleList)
            vehicleListAdapter?.notifyDataSetChanged()
            // Advanced only when a list arrives, so a null result leaves the same page to be
            // requested again. The Expired list stays at 0 so it never pages.
            if (pageStart != 0) pageStart++
        }
    }

    override fun onGeoFenceVehicles(
        vehicleList: List<VehicleModel>?,
        outFenceCount: Int?,
        inFenceCount: Int?
    ) {
    }

    /**
     * Labels the filters from the counts passed in the arguments, so they show before any chart
     * data arrives; this needs the filter views that ButterKnife.bind filled in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vehicleListAdapter?.notifyDataSetChanged()
        updateFilterCounts(arrPieChart)
    }

    /**
     * Same recovery as onError(description): stops the spinner, clears isLoading and shows the
     * empty message only when no earlier page is listed.
     */
    override fun handleError(errorCode: Int?, description: String?) {
        super.handleError(errorCode, description)

        if (activity?.isDestroyed != false || !isAdded) return

        vehicleListProgressBar.visibility = View.GONE
        isLoading = false
        visibility(loadingDialog)
        if (arrVehicles.isEmpty() || pageStart <= 1) {
            no_records_found.visibility = View.VISIBLE
        }
    }

    /**
     * An instance method that builds a new fragment with the arguments onCreate reads. The casts
     * need non-null ArrayList inputs and a non-null childOrgID; anything else makes them throw.
     */
    fun newInstance(
        vehicleList: List<VehicleModel>?,
        vehicleStatusList: List<VehicleStatusModel>?,
        childOrgID: Long?
    ): VehicleListFragment {
        val fragment = VehicleListFragment()
        val args = Bundle()
        args.putParcelableArrayList("allVehicleData", vehicleList as ArrayList<VehicleModel>)
        args.putParcelableArrayList(
            "pieChartData",
            vehicleStatusList as ArrayList<VehicleStatusModel>
        )
        args.putLong("childOrgID", childOrgID as Long)
        fragment.arguments = args
        return fragment
    }

    override fun chartData(list: List<LineChartModel>?) {}
    /**
     * Every status filter tap fetches chart data first because requestVehicles reads arrPieChart
     * for totalPages and tracker IDs; this callback refreshes those counts and only then requests
     * the page.
     */
    override fun pieChartData(vehicleStatusList: List<VehicleStatusModel>) {
        if (context == null || !isAdded) return

        arrPieChart.clear()
        arrPieChart.addAll(vehicleStatusList)
        updateFilterCounts(arrPieChart)
        requestVehicles()
    }

    override fun fillDistanceData(list: List<LineChartModel>?) {}
    override fun onDetach() {
        super.onDetach()
        visibility(loadingDialog)
    }

    /**
     * Each label defaults to a count of 0 and is overwritten only by a matching status entry; a
     * non-empty list also reveals the filter row.
     */
    fun updateFilterCounts(list: List<VehicleStatusModel>) {
        if (list.isNotEmpty()) filterScrollView.visibility = View.VISIBLE
        var running =
            getString(R.string.lbl_runnig) + " (0) "
        var online =
            getString(R.string.lbl_online) + " (0) "
        var stop =
            getString(R.string.lbl_stop) + " (0) "
        var disconnected =
            getString(R.string.lbl_disconnected) + " (0) "
        var all =
            getString(R.string.lbl_all) + " (0) "
        var expired = "Expired (0) "
        // All takes each entry's total in turn, so the last entry's total is shown. Statuses match
        // exactly and are case-sensitive here, unlike in requestVehicles; for example, [Online
        // count 4 total 12, Running count 3 total 12] gives All (12), Online (4), Running (3) and
        // zeros elsewhere.
        list.forEach {
            all =
                getString(R.string.lbl_all) + " (" + it.total + ") "
            when (it.status) {
                "Online" -> {
                    online =
                        getString(R.string.lbl_online) + " (" + it.count + ") "
                }
                "Disconnected" -> {
                    disconnected =
                        getString(R.string.lbl_disconnected) + " (" + it.count + ") "
                }
                "Running" -> {
                    running =
                        getString(R.string.lbl_runnig) + " (" + it.count + ") "
                }
                "Standby" -> {
                    stop =
                        getString(R.string.lbl_stop) + " (" + it.count + ") "
                }
                "Expired" -> {
                    expired = "Expired (" + it.count + ") "
                }
            }
        }
        this.filterAll.setText(all)
        this.filterRunning.setText(running)
        this.filterOnline.setText(online)
        this.filterIdle.setText(stop)
        this.filterDisconnect.setText(disconnected)
        this.filterExpired.setText(expired)
    }

    /**
     * A tap is ignored while a load is in progress. Otherwise it shows the dialog, raises
     * isLoading, highlights the tapped label, whitens the others, resets to page 1 and fetches
     * chart data again, so pieChartData rebuilds the list.
     */
    override fun onClick(v: View?) {
        if (v === filterAll) {
            if (!isLoading) {
                loadingDialog?.show()
                filterStatusType = "all"
                isLoading = true
                filterAll.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.drawable.filter_selected_bg
                )
                filterRunning.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterOnline.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterIdle.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterDisconnect.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterExpired.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                pageStart = 1
                liveTrackingViewModel?.getChartsData(childOrgId)
                vehicleListProgressBar.visibility = View.VISIBLE
                // The list stays hidden until onVehicleListData or an error callback shows the
                // result.
                recyclerViewVehicleList.visibility = View.GONE
                no_records_found.visibility = View.GONE
            }
        } else if (v === filterRunning) {
            if (!isLoading) {
                loadingDialog?.show()
                filterStatusType = "running"
                isLoading = true
                filterAll.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                filterRunning.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.drawable.filter_selected_bg
                )
                filterOnline.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterIdle.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterDisconnect.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterExpired.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                pageStart = 1
                liveTrackingViewModel?.getChartsData(childOrgId)
                vehicleListProgressBar.visibility = View.VISIBLE
                recyclerViewVehicleList.visibility = View.GONE
                no_records_found.visibility = View.GONE
            }
        } else if (v === filterOnline) {
            if (!isLoading) {
                loadingDialog?.show()
                filterStatusType = "online"
                isLoading = true
                filterAll.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                filterRunning.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterOnline.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.drawable.filter_selected_bg
                )
                filterIdle.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterDisconnect.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterExpired.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                pageStart = 1
                liveTrackingViewModel?.getChartsData(childOrgId)
                vehicleListProgressBar.visibility = View.VISIBLE
                recyclerViewVehicleList.visibility = View.GONE
                no_records_found.visibility = View.GONE
            }
        } else if (v === filterIdle) {
            if (!isLoading) {
                loadingDialog?.show()
                filterStatusType = "unknown"
                isLoading = true
                filterAll.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                filterRunning.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterOnline.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterIdle.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.drawable.filter_selected_bg
                )
                filterDisconnect.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterExpired.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                pageStart = 1
                liveTrackingViewModel?.getChartsData(childOrgId)
                vehicleListProgressBar.visibility = View.VISIBLE
                recyclerViewVehicleList.visibility = View.GONE
                no_records_found.visibility = View.GONE
            }
        } else if (v === filterDisconnect) {
            if (!isLoading) {
                loadingDialog?.show()
                filterStatusType = "offline"
                isLoading = true
                filterAll.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                filterRunning.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterOnline.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterIdle.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterExpired.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterDisconnect.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.drawable.filter_selected_bg
                )
                pageStart = 1
                liveTrackingViewModel?.getChartsData(childOrgId)
                vehicleListProgressBar.visibility = View.VISIBLE
                recyclerViewVehicleList.visibility = View.GONE
                no_records_found.visibility = View.GONE
            }
        } else if (v === filterExpired) {
            // Unlike the status filters, Expired skips chart data and calls getExpiredVehicleList
            // directly, with pageStart 0 so the scroll listener never asks for further pages.
            if (!isLoading) {
                pageStart = 0
                isLoading = true
                loadingDialog?.show()
                filterStatusType = "offline"
                filterAll.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                filterRunning.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterOnline.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterIdle.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.white))
                filterDisconnect.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.color.white
                )
                filterExpired.background = ContextCompat.getDrawable(
                    requireContext(), // Context
                    R.drawable.filter_selected_bg
                )
                val params: MutableMap<String, Any> = HashMap()
                params["childOrgId"] = childOrgId
                params["pageNo"] = 0
                params["pageSize"] = 0
                params["days"] = 0
                params["isexpired"] = 0
                params["search"] = ""
                liveTrackingViewModel?.getExpiredVehicleList(params as HashMap<String, Any>)
                vehicleListProgressBar.visibility = View.VISIBLE
                recyclerViewVehicleList.visibility = View.GONE
                no_records_found.visibility = View.GONE
            }
        }
    }

    /**
     * Rounds up: 23 records with pageSize 10 give ceil(2.3) = 3, 7 records give 1, and 0 or a
     * negative count gives 0.
     */
    fun updateTotalPages(totalRecords: Int) {
        totalPages = if (totalRecords >= pageSize) {
            ceil(totalRecords.toDouble() / pageSize.toDouble()).toInt()
        } else if (totalRecords in 1 until pageSize) {
            1
        } else {
            0
        }
    }

    /**
     * Called from pieChartData and from the scroll listener. It recomputes totalPages from
     * arrPieChart for the current filter and sends pageStart as the page number.
     */
    fun requestVehicles() {
        val traccIds: String? = when (filterStatusType) {
            "all" -> {
                // For all, the first entry with a positive total sets the page count and no
                // tracker filter is sent.
                val vehicleModel = arrPieChart.find { it.total > 0 }

                vehicleModel.let { updateTotalPages(it?.total ?: 0) }
                null
            }
            "offline" ->  {
                val vehicleModel = arrPieChart.find { it.status.lowercase() == "Disconnected".lowercase() }
                updateTotalPages(vehicleModel?.count ?: 0)
                // joinToString uses its default comma-and-space separator, giving for example "12,
                // 15".
                vehicleModel?.traccIds?.joinToString()
            }
            "unknown" -> {
                // The idle filter matches the "Standby" status
                val vehicleModel = arrPieChart.find { it.status.lowercase() == "Standby".lowercase() }
                updateTotalPages(vehicleModel?.count ?: 0)
                vehicleModel?.traccIds?.joinToString()
            }
            "online", "running" -> {
                // For online and running, the filter key itself is compared with the status,
                // ignoring case.
                val vehicleModel = arrPieChart.find { it.status.lowercase() == filterStatusType.lowercase() }
                updateTotalPages(vehicleModel?.count ?: 0)
                vehicleModel?.traccIds?.joinToString()
            }
            else -> null
        }

        val params: MutableMap<String, Any> = HashMap()
        // A positive childOrgId takes precedence over the session's orgId; the !! throws if the
        // result is null, as does the role !! below.
        params["childId"] = (if (childOrgId > 0) childOrgId else sessionModel?.orgId)!!
        params["roleId"] = sessionModel?.role!!
        params["pageNo"] = pageStart
        params["pageSize"] = pageSize
        params["status"] = filterStatusType
        params["vehicleId"] = 0
        if (traccIds != null) {
            params["traccarIds"] = traccIds
        }
        when {
            // When totalPages is 0, no request is sent and the no-record message goes through
            // onError(description), which shows the empty message.
            totalPages > 0 -> {
                liveTrackingViewModel?.getVehiclesAPI(params as HashMap<String, Any>)
            }
            else -> {
                onError(getString(R.string.no_record_found))
            }
        }
    }
}
