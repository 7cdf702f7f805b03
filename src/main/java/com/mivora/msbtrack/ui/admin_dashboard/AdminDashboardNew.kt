/*
 * Drives an admin dashboard screen made of a three-page tab pager (list, graph, fence), a
 * child-organization filter and an expired-vehicle sheet. initComponents creates the view model,
 * registers this fragment as its navigator and requests chart data for the session organization,
 * and the view model answers through the AdminDashboardView callbacks such as pieChartData and
 * onVehicleListData. One BottomSheetDialog, built in onViewCreated, serves both the filter list
 * and the expired-vehicle list because each of them swaps in its own content view. childOrgId
 * holds the organization being shown and is passed to every new TabLayoutAdapter.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.ChildOrganizationM
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.util.Utils
import java.util.Locale

class AdminDashboardNew : BaseFragment<AdminDashboardViewModel>(), AdminDashboardView, NavigationView.OnNavigationItemSelectedListener {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var dashboardViewModel: AdminDashboardViewModel? = null
    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterPopup: PopupWindow
    private var loadingDialog: Dialog? = null
    private var sessionModel: SessionModel? = null
    /**
     * Organization whose charts are shown. It starts as the session orgId and then follows the
     * filter choice.
     */
    private var childOrgId: Long = 0
    /**
     * Created in onViewCreated and shared by the filter popup and the expired-vehicle list, so
     * whichever shows last sets the content.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private val vehicles = ArrayList<VehicleModel>()
    private val vehicleStatusList = ArrayList<VehicleStatusModel>()
    /**
     * Adapter position of the chosen child organization. -1 means no child is chosen, and
     * onPrepareOptionsMenu uses that to pick the plain filter icon.
     */
    private var selectedFilterPosition = -1
    /**
     * Full, unfiltered copy of the expired vehicles. Search results are built from it, so clearing
     * a query can restore every row.
     */
    var expiredVehicles: MutableList<VehicleModel> = ArrayList()

    companion object {
        const val DEFAULT_ORG_INDEX = 0
    }

    override fun getViewModel(): AdminDashboardViewModel {
        // Only valid after initComponents has assigned dashboardViewModel; any earlier call throws.
        return dashboardViewModel!!
    }

    /**
     * Handles session expiry: the session is cleared and LoginActivity opens as a new task,
     * because CLEAR_TASK with NEW_TASK removes the existing back stack. This fragment's activity
     * is then finished. The guard skips all of this once the fragment is detached or its activity
     * is destroyed.
     */
    override fun onError() {
        if (isAdded && !requireActivity().isDestroyed) {
            Toast.makeText(requireActivity(), resources.getString(R.string.msg_session_expired), Toast.LENGTH_LONG).show()
            Utils.visibility(loadingDialog!!)
            SessionModel.removeValue(requireContext())
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        }
    }



    override fun onGeoFenceVehicles(vehicleList: List<VehicleModel>?, outFenceCount: Int?, inFenceCount: Int?) {}


    override fun onError(description: String?) {
        super.onError(description)
        Utils.visibility(loadingDialog!!)
    }

    override fun OnOptionItemSelected(item: MenuItem?) = false

    override fun chartData(list: List<LineChartModel>?) {}

    override fun fillDistanceData(list: List<LineChartModel>?) {}

    override fun handleError(errorCode: Int?, description: String?) {
        super.handleError(errorCode, description)
        Utils.visibility(loadingDialog!!)
    }

    override fun initComponents(view: View) {
        activity?.title = this.getString(R.string.menu_dashboard)
        dashboardViewModel = ViewModelProvider(this).get(AdminDashboardViewModel::class.java)
        dashboardViewModel?.setNavigator(this)
        // Offline, nothing is requested and no loading dialog is shown.
        if (Utils.isOnline(requireActivity())) {
            if (loadingDialog == null) {
                loadingDialog =
                    Utils.showDialog(requireActivity(), false)
            }
            loadingDialog?.show()
            childOrgId = sessionModel?.orgId?.toLong()!!
            dashboardViewModel?.getChartsData(childOrgId)
            val context = requireContext()
            // The expired-vehicle request goes out only while the stored alert flag is false.
            // onVehicleListData sets the flag to true after it shows the sheet, so later calls
            // here skip the request.
            if (!SessionModel.getExpiredVehicleAlert(context)) {
                val hashMap = HashMap<String, Any>()
                hashMap["childOrgId"] = childOrgId
                hashMap["pageNo"] = 0
                hashMap["pageSize"] = 0
                hashMap["days"] = 0
                hashMap["isexpired"] = 0
                hashMap["search"] = ""
                dashboardViewModel?.getExpiredVehicleList(hashMap)
            }
        }
    }

    fun onBackPress() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SessionModel is an object, so this holds the shared instance, which setSessionModel then
        // fills from the context.
        sessionModel = SessionModel
        sessionModel?.setSessionModel(requireContext())
        // The options menu, and with it the filter, is enabled only when there is more than one
        // child organization. For example, a list of size 1 leaves the menu off.
        if (sessionModel?.childOrganizationMList != null && (sessionModel
                ?.childOrganizationMList?.size
                ?: 0) > 1
        ) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        menu.findItem(R.id.action_filter)
        val item = menu.findItem(R.id.action_search)
        // The filter menu also carries a search item, which is hidden on this screen.
        item?.isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.admin_dashboard_new, container, false)
    }

    override fun onDestroyView() {
        // The loading dialog is dismissed before the view is torn down so that it does not stay on
        // the activity window.
        loadingDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean  = true
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                // An empty or missing child list consumes the click without opening the sheet.
                if (sessionModel == null || sessionModel?.childOrganizationMList.isNullOrEmpty()) return true
                val filterList = sessionModel?.childOrganizationMList
                val popLayoutInflater =
                    requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popLayoutView = popLayoutInflater.inflate(R.layout.popup_window_list, null)

                bottomSheetDialog?.setContentView(popLayoutView)
                val recyclerView = popLayoutView.findViewById<RecyclerView>(R.id.recyclerView)
                val dividerItemDecoration =
                    DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
                recyclerView.addItemDecoration(dividerItemDecoration)
                val adp = PopupWindowFilterAdp(requireActivity())
                filterList?.let { adp.addAlertFilter(it) }
                recyclerView.adapter = adp
                // Re-highlights the previous choice, because a fresh adapter is built on every
                // open.
                if (selectedFilterPosition != -1) adp.selectedItem(selectedFilterPosition)
                adp.setOnClick(object : RecyclerviewCallbacks<ChildOrganizationM> {
                    override fun onItemClick(view: View, position: Int, item: ChildOrganizationM) {
                        selectedFilterPosition = position
                        // An orgId of 0 acts as the "all" entry: it resets the selection to -1 and
                        // falls back to the session's own orgId.
                        if (item.orgId == 0L) {
                            selectedFilterPosition = -1
                            childOrgId = sessionModel?.orgId!!.toLong()
                            dashboardViewModel?.getChartsData(childOrgId)
                        } else {
                            childOrgId = item.orgId
                            dashboardViewModel?.getChartsData(item.orgId)
                        }
                        bottomSheetDialog?.dismiss()
                        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which swaps the
                        // filter icon to match selectedFilterPosition.
                        requireActivity().invalidateOptionsMenu()
                    }
                })
                bottomSheetDialog?.show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.action_filter)
        if (selectedFilterPosition == -1)
            item?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_new)
        else item?.icon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_selected)
    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        // A null or empty result shows no sheet and leaves the alert flag unset, so initComponents
        // will request the list again next time.
        if (vehicleList.isNullOrEmpty() || context == null) return
        expiredVehicles = vehicleList.toMutableList()
        val popLayoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popLayoutView = popLayoutInflater.inflate(R.layout.expired_vehicles_list, null)
        // Sets the sheet state before the new content is attached.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        val searchView = popLayoutView.findViewById<SearchView>(R.id.searchExpiredVehicle)
        val recyclerView = popLayoutView.findViewById<RecyclerView>(R.id.recyclerViewExpiredVehicle)
        val mainLayoutExpired =
            popLayoutView.findViewById<LinearLayout>(R.id.mainLayoutExpired)

        val layoutParams = mainLayoutExpired.layoutParams as LinearLayout.LayoutParams

        val screenHeight: Int = Resources.getSystem().getDisplayMetrics().heightPixels

        // Sets the sheet content to the full display height in pixels, taken from system resources
        // rather than from this activity's window.
        layoutParams.height = screenHeight
        mainLayoutExpired.layoutParams = layoutParams
        bottomSheetDialog?.setContentView(popLayoutView)
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
        val adapter = ExpiredVehicleListAdapter(vehicleList)
        recyclerView.adapter = adapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filters as the user types, by a case-insensitive substring match on vehicleNumber.
            // For example, "ab" keeps "KA01AB1234". Each keystroke scans the whole of
            // expiredVehicles.
            override fun onQueryTextChange(newText: String?): Boolean {
                val filteredList = ArrayList<VehicleModel>()
                for (item: VehicleModel in expiredVehicles) {
                    if (item.vehicleNumber.lowercase(Locale.ROOT)
                            .contains(newText?.lowercase(Locale.ROOT).toString())
                    ) {
                        filteredList.add(item)
                    }
                }
                adapter.updateVehicleList(filteredList)
                return false
            }
        })

        // Restore the full list when the search is closed
        searchView.setOnCloseListener {
            // Passes a copy, so the adapter never holds the expiredVehicles list itself.
            adapter.updateVehicleList(ArrayList(expiredVehicles))
            false
        }

        searchView.setOnClickListener {
            // A tap anywhere on the collapsed SearchView expands it for input.
            searchView.isIconified = false
        }


        bottomSheetDialog?.show()
        val context = requireContext()
        // Marks the alert as shown so initComponents does not fetch and show it again.
        SessionModel.saveExpiredVehicleAlert(context, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        // Built from the view's context, so it must exist before any callback that shows it.
        bottomSheetDialog = BottomSheetDialog(view.context)

        tabLayout?.addTab(tabLayout?.newTab()!!.setText(R.string.lbl_list))
        tabLayout?.addTab(tabLayout?.newTab()!!.setText(R.string.lbl_graph))
        tabLayout?.addTab(tabLayout!!.newTab().setText(R.string.lbl_fence))
        tabLayout?.tabGravity = TabLayout.GRAVITY_FILL

        // A fresh local list, separate from the vehicleStatusList field. pieChartData later
        // installs the field's data with a new adapter.
        val vehicleStatusList = ArrayList<VehicleStatusModel>()
        val unfinishedFragmentAdapter = TabLayoutAdapter(this, vehicles, vehicleStatusList, childOrgId)
        viewPager?.adapter = unfinishedFragmentAdapter
        // Swiping is off, so pages change only through the tabs.
        viewPager?.isUserInputEnabled = false
        // attach() rebuilds the tabs from the adapter and titles each one by its position, which
        // makes the mediator the source of the tab labels.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab: TabLayout.Tab?, position: Int ->
            when (position) {
                0 -> {
                    tab?.setText(R.string.lbl_list)
                }

                1 -> {
                    tab?.setText(R.string.lbl_graph)
                }

                2 -> {
                    tab?.setText(R.string.lbl_fence)
                }
            }
        }.attach()
    }

    /**
     * A detached fragment ignores the result. An empty list keeps the current pager and data.
     * Otherwise the field list is replaced and a new TabLayoutAdapter with the current childOrgId
     * is installed, so every page is rebuilt for the selected organization.
     */
    override fun pieChartData(vehicleStatusList: List<VehicleStatusModel>) {
        if (context == null || !isAdded) return
        Utils.visibility(loadingDialog)
        if (vehicleStatusList.isEmpty()) return
        this.vehicleStatusList.clear()
        this.vehicleStatusList.addAll(vehicleStatusList)
        val pagerAdapter = TabLayoutAdapter(this, vehicles, this.vehicleStatusList, childOrgId)
        viewPager?.adapter = pagerAdapter

    }
}
