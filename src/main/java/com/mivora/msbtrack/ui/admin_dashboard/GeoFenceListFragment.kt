/*
 * Shows a paged list of the vehicles that are inside or outside a geofence, with a button for each
 * side showing its count. initComponents registers this fragment as the view model's navigator and
 * asks for the geofence status. The view model reports results through the AdminDashboardView
 * callbacks. onGeoFenceVehicles stores the status entries and calls loadVehicles, which works out
 * totalPages for the selected fence and requests one page of vehicles. onVehicleListData then
 * fills arrVehicles, which the adapter displays. Scrolling asks for later pages, and the two
 * buttons reset the paging state and fetch the status again.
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
import android.widget.ProgressBar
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
import com.mivora.msbtrack.util.Utils

import kotlin.math.ceil

import org.jetbrains.anko.backgroundColor

class GeoFenceListFragment : BaseFragment<AdminDashboardViewModel>(), AdminDashboardView,
    View.OnClickListener {

    /**
     * Assigned only in initComponents, and only when the device is online; getViewModel
     * force-unwraps it, so it throws if called before that or while offline.
     */
    var liveTrackingViewModel: AdminDashboardViewModel? = null
    var vehicleListAdapter: ProductListAdapter? = null
    /**
     * Guard shared with the scroll listener: set before every request and cleared by
     * onVehicleListData and each error handler, so only one page request runs at a time.
     */
    var isLoading: Boolean = false
    private var progressDialog: Dialog? = null
    /**
     * Zero means no child organisation was passed, and loadVehicles then falls back to the
     * session's orgId.
     */
    private var childOrgId: Long = 0
    private var sessionModel: SessionModel? = null
    @BindView(R.id.no_records_found)
    lateinit var no_records_found: AppCompatTextView

    @BindView(R.id.recyclerViewVehicleList)
    lateinit var recyclerViewVehicleList: RecyclerView

    @BindView(R.id.vehicleListProgressBar)
    lateinit var vehicleListProgressBar: ProgressBar

    @BindView(R.id.btn_inFence)
    lateinit var btn_inFence: AppCompatTextView

    @BindView(R.id.btn_outFence)
    lateinit var btn_outFence: AppCompatTextView

    /**
     * This same list instance is handed to ProductListAdapter, so clearing or appending here and
     * calling notifyDataSetChanged is what updates the screen.
     */
    var arrVehicles: MutableList<VehicleModel> = mutableListOf()
    /**
     * Replaced on every status response; both loadVehicles and the scroll listener look up the
     * selected fence's entry in it by type.
     */
    var arrGeofences: List<GeoFenceStatusModel> = mutableListOf()

    /**
     * One-based page number sent as pageNo; reset to 1 whenever a fence button is pressed.
     */
    var pageStart = 1
    var pageSize = 10
    var totalPages = 1
    /**
     * Sent as the status parameter; nothing in this class changes it.
     */
    var filterStatusType: String = "all"
    /**
     * Holds either "Outfence" or "Infence" and selects which status entry drives paging and the
     * traccar id filter.
     */
    private var fenceType: String = "Outfence"

    override fun getViewModel(): AdminDashboardViewModel {
        return liveTrackingViewModel!!
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun initComponents(view: View) {
        if (Utils.isOnline(requireActivity())) {
            liveTrackingViewModel = ViewModelProvider(this).get(AdminDashboardViewModel::class.java)
            liveTrackingViewModel?.setNavigator(this)
            sessionModel = SessionModel
            sessionModel?.setSessionModel(requireActivity())
            btn_outFence.setOnClickListener(this)
            btn_inFence.setOnClickListener(this)

            // Creates the dialog only once, so calling initComponents again reuses the same
            // dialog.
            if (progressDialog == null) {
                progressDialog = Utils.showDialog(requireActivity(), false)
            }

            recyclerViewVehicleList.layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            vehicleListAdapter = ProductListAdapter(requireActivity(), arrVehicles)
            recyclerViewVehicleList.adapter = vehicleListAdapter
            vehicleListProgressBar.visibility = View.VISIBLE
            // Marking loading before the status arrives stops the scroll listener from requesting
            // pages while totalPages is still unknown.
            isLoading = true
            liveTrackingViewModel?.callGetGeoFenceStatusAPI(childOrgId, requireActivity())
            val linearLayoutManager = recyclerViewVehicleList.layoutManager

            // Loads the next page of vehicles while the selected fence still has more entries
            recyclerViewVehicleList.addOnScrollListener(object :
                PaginationScrollListener(linearLayoutManager as LinearLayoutManager) {

                // Never becomes true, so page limits come only from the checks inside
                // loadMoreItems and from the total page count.
                private val lastPage = false

                override fun getTotalPageCount(): Int {
                    return totalPages
                }

                override fun isLastPage(): Boolean {
                    return lastPage
                }

                override fun isLoading(): Boolean {
                    return this@GeoFenceListFragment.isLoading
                }

                override fun loadMoreItems() {
                    val geofence = arrGeofences.find {
                        it.type == fenceType
                    }
                    // Unlike loadVehicles, the lookup above matches the type exactly, not
                    // case-insensitively; count!! throws if the matched entry has no count.
                    if (pageStart != 0 && pageStart <= totalPages) {
                        if (geofence != null && arrVehicles.size < geofence.count!!) {
                            this@GeoFenceListFragment.isLoading = true
                            // Works the page out from the items already held instead of adding
                            // one: with pageSize 10 and a count of 23, holding 10 items gives page
                            // 2, holding 20 gives page 3, and at 23 the size check stops further
                            // loads.
                            pageStart = arrVehicles.size / pageSize + 1
                            // Waits 500 ms on the current looper before requesting, and isLoading
                            // is already set so repeated scroll events are ignored meanwhile.
                            Handler(Looper.myLooper()!!).postDelayed({
                                loadVehicles()
                            }, 500)
                        }
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pre-fills arrVehicles from the arguments, but the first page response clears it because
        // pageStart is still 1 then.
        if (arguments != null) {
            val allVehicleData =
                arguments?.getParcelableArrayList<VehicleModel>("allVehicleData")
            val childId = arguments?.getLong("childOrgID")
            val pieChartData = arguments?.getParcelableArrayList<VehicleStatusModel>("pieChartData")
            if (allVehicleData != null) {
                arrVehicles.addAll(allVehicleData)
            }
            if (childId != null) {
                childOrgId = childId
            }
            if (pieChartData != null) {
                pieChartData(pieChartData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_geo_fence_list, parent, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    /**
     * Both branches clear the list and fetch the status again instead of calling loadVehicles
     * directly, so the counts are refreshed and loadVehicles then runs with the new fenceType.
     */
    override fun onClick(v: View?) {
        when (v) {
            btn_outFence -> {
                pageStart = 1
                arrVehicles.clear()
                vehicleListAdapter?.notifyDataSetChanged()
                vehicleListProgressBar.visibility = View.VISIBLE
                no_records_found.visibility = View.GONE
                isLoading = true
                fenceType = "Outfence"
                liveTrackingViewModel?.callGetGeoFenceStatusAPI(childOrgId, requireActivity())
                // The unselected button gets a plain white colour and the selected one gets the
                // highlight drawable.
                btn_inFence.backgroundColor =
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                btn_outFence.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.filter_selected_bg
                )
            }
            btn_inFence -> {
                pageStart = 1
                arrVehicles.clear()
                vehicleListAdapter?.notifyDataSetChanged()
                vehicleListProgressBar.visibility = View.VISIBLE
                no_records_found.visibility = View.GONE
                isLoading = true
                fenceType = "Infence"
                liveTrackingViewModel?.callGetGeoFenceStatusAPI(childOrgId, requireActivity())
                btn_outFence.backgroundColor =
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                btn_inFence.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.filter_selected_bg
                )
            }
        }
    }

    override fun chartData(distanceCoveredData: List<LineChartModel>?) {
    }

    override fun pieChartData(vehicleStatusList: List<VehicleStatusModel>) {
    }

    override fun fillDistanceData(chartDataList: List<LineChartModel>?) {
    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        // Responses that arrive after the fragment has detached are dropped.
        if (context != null) {
            isLoading = false
            Utils.visibility(progressDialog)
            // The first page replaces the list and scrolls back to the top; later pages are
            // appended.
            if (pageStart <= 1) {
                arrVehicles.clear()
                recyclerViewVehicleList.scrollToPosition(0)
            }

            no_records_found.visibility = View.GONE
            vehicleListProgressBar.visibility = View.GONE
            recyclerViewVehicleList.visibility = View.VISIBLE

            vehicleList?.let {
                arrVehicles.addAll(it)
                vehicleListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * If no entry has a type, the missing count is interpolated and shows as null in the label.
     */
    override fun onGeoFenceVehicles(geoFenceStatus: List<GeoFenceStatusModel>) {
        btn_outFence.setText("Outfence (${geoFenceStatus.find {
            it.type == "Outfence"
        }?.count}) ")
        btn_inFence.setText("Infence (${geoFenceStatus.find {
            it.type == "Infence"
        }?.count}) ")
        arrGeofences = geoFenceStatus
        loadVehicles()
    }

    override fun onGeoFenceVehicles(vehicles: List<VehicleModel>?, page: Int?, total: Int?) {
        super.onGeoFenceVehicles(vehicles, page, total)
    }

    /**
     * Callers must pass an ArrayList for both lists and a non-null id; the casts throw otherwise.
     */
    fun newInstance(
        vehicleList: List<VehicleModel>?,
        vehicleStatusList: List<VehicleStatusModel>?,
        childOrgID: Long?
    ): GeoFenceListFragment {
        val fragment = GeoFenceListFragment()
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

    /**
     * The two branches differ only in the type they look up; any other fenceType leaves traccIds
     * null and totalPages unchanged.
     */
    fun loadVehicles() {
        var infenceTotal = 0
        var traccIds: String? = null
        if (fenceType == "Outfence") {
            traccIds = arrGeofences.find {
                it.type?.lowercase() == fenceType.lowercase()
            }?.traccIds?.joinToString()
            val count = arrGeofences.find {
                it.type?.lowercase() == fenceType.lowercase()
            }?.count
            infenceTotal = count ?: 0
            // Examples: a count of 23 gives ceil(2.3) = 3 pages, 10 gives 1, 7 takes the middle
            // branch and gives 1, and 0 or a missing entry gives 0.
            if (infenceTotal >= pageSize) {
                totalPages = ceil(infenceTotal.toDouble() / pageSize).toInt()
            } else if (infenceTotal in 1..pageSize) {
                totalPages = 1
            } else {
                totalPages = 0
            }
        } else if (fenceType == "Infence") {
            traccIds = arrGeofences.find {
                it.type?.lowercase() == fenceType.lowercase()
            }?.traccIds?.joinToString()
            val count = arrGeofences.find {
                it.type?.lowercase() == fenceType.lowercase()
            }?.count
            infenceTotal = count ?: 0
            if (infenceTotal >= pageSize) {
                totalPages = ceil(infenceTotal.toDouble() / pageSize).toInt()
            } else if (infenceTotal in 1..pageSize) {
                totalPages = 1
            } else {
                totalPages = 0
            }
        }
        val params = HashMap<String, Any>()
        // Both force-unwraps throw if there is no child id and no session orgId, or if the session
        // has no role.
        val childOrgID = if (childOrgId > 0) childOrgId else sessionModel?.orgId
        params["childId"] = childOrgID!!
        params["roleId"] = sessionModel?.role!!
        params["pageNo"] = pageStart
        params["pageSize"] = pageSize
        params["status"] = filterStatusType
        params["vehicleId"] = 0
        // traccarIds is added only when the selected fence entry has ids; otherwise the request
        // goes without that filter.
        traccIds?.let {
            params["traccarIds"] = it
        }
        // With zero pages no request is made and the empty-state path runs instead.
        if (totalPages > 0) {
            liveTrackingViewModel?.getVehiclesAPI(params)
        } else {
            onError(getString(R.string.no_record_found))
        }

    }

    /**
     * Ends the loading state and shows the no-records message while leaving the list's visibility
     * unchanged.
     */
    override fun onError(description: String?) {
        super.onError(description)
        isLoading = false
        vehicleListProgressBar.visibility = View.GONE
        no_records_found.visibility = View.VISIBLE
        Utils.visibility(progressDialog)
    }

    /**
     * Same cleanup as onError, but it also makes the list visible again so already loaded rows
     * stay on screen.
     */
    override fun handleError(errorCode: Int?, errorDescription: String?) {
        super.handleError(errorCode, errorDescription)
        isLoading = false
        vehicleListProgressBar.visibility = View.GONE
        recyclerViewVehicleList.visibility = View.VISIBLE
        no_records_found.visibility = View.VISIBLE
        Utils.visibility(progressDialog)
    }

    /**
     * Handles an expired session: after the same UI cleanup it clears the stored session and opens
     * the login screen.
     */
    override fun onError() {
        //logout
        isLoading = false
        vehicleListProgressBar.visibility = View.GONE
        recyclerViewVehicleList.visibility = View.VISIBLE
        no_records_found.visibility = View.VISIBLE
        Utils.visibility(progressDialog)
        // Skipped when the activity is already destroyed or the fragment is detached, since the
        // toast and the navigation need a live activity.
        if (!requireActivity().isDestroyed && isAdded) {
            Toast.makeText(
                requireActivity(),
                resources.getString(R.string.msg_session_expired),
                Toast.LENGTH_LONG
            ).show()
            SessionModel.removeValue(requireContext())
            val intent =
                Intent(
                    activity,
                    LoginActivity::class.java
                )
            // Clearing the task means Back cannot return to screens that belong to the old
            // session.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        }
    }
}
