/*
 * Shows the vehicle list in a two-column grid, lets the user tick single vehicles or all of them,
 * and sends a check-in or check-out request for the ticked ones. initComponents asks the view
 * model for the list, and the result comes back through onVehicleListData, which replaces both the
 * list and the adapter. Selection is kept twice: in each VehicleModel.isSelected and as the
 * comma-separated selectedVehicleIds string sent on save. A successful save reloads the list under
 * the current organization filter, while handleError resets selection, filter and list together.
 */
package com.mivora.msbtrack.ui.vehicle_checkin_checkout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.ChildOrganizationM
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardViewModel
import com.mivora.msbtrack.ui.admin_dashboard.PopupWindowFilterAdp
import com.mivora.msbtrack.ui.admin_dashboard.RecyclerviewCallbacks
import com.mivora.msbtrack.ui.base.BaseFragment

import unnamed.FragmentRefreshListener

/**
 * Passes itself to the view model as navigator and to each adapter as item listener, so list
 * results, save results and tile clicks all land in this class.
 */
class VehicleCheckInCheckOutFragment : BaseFragment<AdminDashboardViewModel>(),
        VehicleCheckInView, View.OnClickListener, VehicleCheckInListAdapter.ItemClickListener {

    @BindView(R.id.recyclerViewVehicle) lateinit var recyclerViewVehicle : RecyclerView
    @BindView(R.id.txtViewCheckIn) lateinit var txtViewCheckIn : AppCompatTextView
    @BindView(R.id.txtViewCheckOut) lateinit var txtViewCheckOut : AppCompatTextView
    @BindView(R.id.radioSelectAll) lateinit var radioSelectAll: AppCompatCheckedTextView
    @BindView(R.id.no_records_found) lateinit var no_records_found: AppCompatTextView
    @BindView(R.id.swipeRefreshView) lateinit var swipeRefreshView : SwipeRefreshLayout
    @BindView(R.id.imgViewFilter) lateinit var imgViewFilter : ImageView

    /**
     * Null until initComponents runs, and getViewModel uses !!, so calling it earlier throws.
     */
    var dashboardViewModel: AdminDashboardViewModel? = null
    var adapter: VehicleCheckInListAdapter? = null
    lateinit var filterPopup: PopupWindow
    /**
     * Starts as an empty list that the first adapter wraps, then is swapped for each non-empty
     * result, so select-all works on the same objects the current adapter shows.
     */
    var vehicleList: MutableList<VehicleModel>? = ArrayList()
    /**
     * Comma-separated vehicle ids in list order, for example "4,9". An empty string means nothing
     * is selected, and the value is always rebuilt from scratch rather than edited.
     */
    var selectedVehicleIds: String = ""
    var sessionModel: SessionModel? = null
    /**
     * -1 means no organization filter is active; any other value is the tapped row in the filter
     * popup and is highlighted again the next time the popup opens.
     */
    var selectedFilterPosition: Int = -1
    /**
     * 0 means all organizations; reloads pass selectedOrgId != 0 as the filter flag alongside it.
     */
    var selectedOrgId: Long =0



    override fun onError() {

    }

    override fun getViewModel(): AdminDashboardViewModel {
        return dashboardViewModel!!
    }

    override fun onError(description: String?) {
        super.onError(description)
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onGeoFenceVehicles(vehicleList: List<VehicleModel>?, outFenceCount: Int?, inFenceCount: Int?) {
        TODO("Not yet implemented")
    }

    override fun pieChartData(vehicleStatusList: List<VehicleStatusModel>) {
    }

    override fun chartData(list: List<LineChartModel>?) {
        TODO("Not yet implemented")
    }

    override fun fillDistanceData(list: List<LineChartModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new popup on each tap. sessionModel and its childOrganizationMList must be
     * non-null, and the caller's try/catch prints whatever these !! checks throw.
     */
    fun createFilterPopup():PopupWindow {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.popup_window_list, null)
        val popupWindow:PopupWindow
        val recyclerView: RecyclerView = popupView.findViewById(R.id.recyclerView)
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context,
                DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
        val adp = PopupWindowFilterAdp(requireActivity())
        adp.addAlertFilter(sessionModel!!.childOrganizationMList!!)
        recyclerView.adapter = adp
        if(selectedFilterPosition!=-1) adp.selectedItem(selectedFilterPosition)
        adp.setOnClick(object : RecyclerviewCallbacks<ChildOrganizationM> {
            override fun onItemClick(v: View, pos: Int, model: ChildOrganizationM) {
                selectedFilterPosition = pos
                // A row with orgId 0 acts as the "all" entry. Tapping it clears the filter and
                // reloads unfiltered; tapping, say, position 3 with orgId 7 stores both values and
                // calls callGetVehiclesAPI(true, 7).
                if(model.orgId==0L){
                    selectedFilterPosition=-1
                    selectedOrgId=0
                    imgViewFilter.setBackgroundResource(R.drawable.ic_filter_deselected)
                    dashboardViewModel?.callGetVehiclesAPI(false,0)
                }else{
                    imgViewFilter.setBackgroundResource(R.drawable.ic_filter_selected)
                    selectedOrgId = model.orgId
                    dashboardViewModel?.callGetVehiclesAPI(true,model.orgId)
                }

                // filterPopup is assigned in onClick before the popup is shown, so it is
                // initialized by the time a row can be tapped.
                if(filterPopup.isShowing){
                    filterPopup.dismiss()
                }
            }
        })
        popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return popupWindow
    }


        /**
         * Clears selection, filter and list together so that no stale ids or filter survive into
         * the next save or reload.
         */
        override fun handleError(errorCode: Int?, errorMessage: String?) {
            super.handleError(errorCode, errorMessage)
            selectedVehicleIds = ""
            selectedFilterPosition = -1
            selectedOrgId = 0
            imgViewFilter.setBackgroundResource(R.drawable.ic_filter_deselected)
            vehicleList?.clear()
            adapter?.notifyDataSetChanged()
            recyclerViewVehicle.visibility = View.INVISIBLE
            no_records_found.visibility = View.VISIBLE
        }

    override fun initComponents(view: View) {
        // Scoped to this fragment, so it lives as long as the fragment does and is not shared with
        // other screens.
        dashboardViewModel = ViewModelProvider(this).get(AdminDashboardViewModel::class.java)
        dashboardViewModel?.setNavigator(this)
        activity?.setTitle(getString(R.string.menu_vehicle_check_in))
        // First load is unfiltered; the result arrives later in onVehicleListData.
        dashboardViewModel?.callGetVehiclesAPI(false,0)
        txtViewCheckIn.setOnClickListener(this)
        txtViewCheckOut.setOnClickListener(this)
        radioSelectAll.setOnClickListener(this)

        recyclerViewVehicle.layoutManager = GridLayoutManager(requireContext(),2)
        // The initial adapter wraps the empty list so the grid has an adapter before any data
        // arrives.
        adapter = vehicleList?.let { VehicleCheckInListAdapter(it,this) }
        recyclerViewVehicle.adapter = adapter
        sessionModel = SessionModel
        sessionModel!!.setSessionModel(requireActivity())

        // The filter icon is shown only when there is more than one child organization to choose
        // from.
        if(sessionModel?.childOrganizationMList!=null){
            if(sessionModel?.childOrganizationMList!!.size>1){
                imgViewFilter.visibility = View.VISIBLE
            }else{
                imgViewFilter.visibility = View.GONE
            }
        }else{
            imgViewFilter.visibility = View.GONE
        }
        imgViewFilter.setOnClickListener(this)

        swipeRefreshView.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        swipeRefreshView.setColorSchemeColors(Color.WHITE)
        // The refresh spinner is turned off again in onVehicleListData.
        swipeRefreshView.setOnRefreshListener(FragmentRefreshListener(this,2))

    }

    override fun onClick(v: View?) {
        when(v){
            txtViewCheckIn->{
                // Code 1 marks check-in and 2 marks check-out; the id string is sent as it is,
                // even when empty.
                dashboardViewModel?.callSaveVehicleIOAPI(selectedVehicleIds,1)
            }
            txtViewCheckOut->{
                dashboardViewModel?.callSaveVehicleIOAPI(selectedVehicleIds,2)

            }
            radioSelectAll->{
                // The checked state is flipped by hand before it is read, so the branch below
                // follows the new state.
                radioSelectAll.isChecked = !radioSelectAll.isChecked
                if(radioSelectAll.isChecked){
                    selectedVehicleIds = ""
                    vehicleList?.forEach {
                        it.isSelected =true
                        // Appends with a leading comma after the first id: vehicles 4 then 9 give
                        // "4" and then "4,9".
                        if(selectedVehicleIds.isNotBlank()) selectedVehicleIds+= "," +it.vehicleId else selectedVehicleIds = it.vehicleId
                    }
                    adapter?.notifyDataSetChanged()
                }else{
                    selectedVehicleIds = ""
                    vehicleList?.forEach {
                        it.isSelected = false
                    }
                    adapter?.notifyDataSetChanged()
                }

            }
            imgViewFilter->{
                try {
                    filterPopup = createFilterPopup()
                    filterPopup.setOutsideTouchable(true)
                    filterPopup.setFocusable(true)
                    // All popup settings are applied before showAsDropDown so that they take
                    // effect for this showing.
                    filterPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

                    filterPopup.showAsDropDown(imgViewFilter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else->{

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_vehicle_check_in_check_out, container, false)
        // Fills the @BindView lateinit fields from rootView; reading any of them before this call
        // throws.
        ButterKnife.bind(this,rootView)

        return rootView
    }

    /**
     * Clears select-all and updates the tapped model, then rebuilds the id string from the whole
     * adapter list, so ids follow list order, not click order.
     */
    override fun onItemClick(position: Int,isSelected:Boolean) {
        selectedVehicleIds = ""
        radioSelectAll.isChecked = false
        // Writes into the adapter's own list entry, which is the object that notifyItemChanged
        // redraws.
        adapter?.dataList?.get(position)?.isSelected = isSelected
        recyclerViewVehicle.adapter?.notifyItemChanged(position)

        val list =adapter?.dataList

        list?.forEach {
            if(it.isSelected ==true)
                if(selectedVehicleIds.isNotBlank()) selectedVehicleIds+= "," +it.vehicleId else selectedVehicleIds = it.vehicleId
        }
    }

    override fun onSuccess(message: String?) {
        super.onSuccess(message)
        // After a save, the list is reloaded with the current org filter and the selection is cleared.
        dashboardViewModel?.callGetVehiclesAPI(selectedOrgId!=0L,selectedOrgId)
        selectedVehicleIds = ""
        radioSelectAll.isChecked = false
    }

    /**
     * Every result, empty or not, stops the refresh spinner and clears the selection. A null or
     * empty result only swaps which view is visible, so the previous list and adapter stay in
     * place.
     */
    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
        swipeRefreshView.isRefreshing = false
        selectedVehicleIds = ""
        radioSelectAll.isChecked = false
        if(vehicleList!=null && vehicleList.isNotEmpty()){
            this.vehicleList = vehicleList as MutableList<VehicleModel>?
            adapter = VehicleCheckInListAdapter(vehicleList,this)
            recyclerViewVehicle.adapter = adapter
            recyclerViewVehicle.visibility = View.VISIBLE
            no_records_found.visibility = View.INVISIBLE
        }else{
            recyclerViewVehicle.visibility = View.INVISIBLE
            no_records_found.visibility = View.VISIBLE
        }
    }


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
