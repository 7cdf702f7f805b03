/*
 * Lists the speed governor records, fetched again on every resume through Speed_ViewModel, and
 * opens the edit screen for a tapped row. onVehicleListData drops null entries, keeps the rest as
 * records and shows a copy of them in the list. onItemClick finds the tapped record through
 * shownRecords and sends its eight fields, keyed by label text, to SpeedMasterEditActivity.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SpeedGovernerModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedMasterEditActivity

/**
 * Speed governor records of the organisation's vehicles; a row opens SpeedMasterEditActivity.
 */
class SpeedMasterActivity : VehicleMasterActivity<Speed_ViewModel>(), Speed_View,
    SpeedListAdapter.ItemClickListener {
    /**
     * VehicleMasterActivity.onCreate shows this as the app bar title.
     */
    override val titleRes = R.string.lbl_speed_gov
    /**
     * Passed to the filter's DropdownItemClickListener in VehicleMasterActivity.onCreate.
     */
    override val dropdownType = 6
    /**
     * Created on first use with this activity as navigator, which delivers onVehicleListData.
     */
    override val viewModel: Speed_ViewModel by lazy {
        ViewModelProvider(this)[Speed_ViewModel::class.java].also { it.setNavigator(this) }
    }

    /** All records, as fetched. */
    var records: List<SpeedGovernerModel> = ArrayList()
    /** The record the vehicle filter picked. */
    val pickedRecords: ArrayList<SpeedGovernerModel> = ArrayList()
    /** A copy of all records: the list "All" shows, which the filter clears. */
    val recordsCopy: ArrayList<SpeedGovernerModel>
        get() = ArrayList(records)

    override fun loadRecords() = viewModel.callGetVehiclesAPI()

    override fun onVehicleListData(vehicleList: MutableList<SpeedGovernerModel?>?) {
        // Null entries are dropped, so [a, null] becomes [a]; a null list becomes empty.
        records = vehicleList?.filterNotNull() ?: ArrayList()
        // The adapter gets a new copy of records; filter names keep the same order, nulls skipped.
        showRecords(SpeedListAdapter(recordsCopy).also { it.setItemClickListener(this) }, records.map { it.vehicleName })
    }

    override fun onItemClick(view: View, position: Int) {
        // With "All" or empty filter text this indexes records, otherwise pickedRecords.
        val r = shownRecords(records, pickedRecords)[position]
        openEdit(
            SpeedMasterEditActivity::class.java, r.vehicleId, r.vehicleName,
            R.string.lbl_authority to r.authority, R.string.lbl_speed_limit to r.speedLimit,
            R.string.issue_date to r.issueDate, R.string.lbl_owner_name to r.ownerName,
            R.string.lbl_valid_upto to r.validUpTo, R.string.lbl_type_vehicle to r.vehicleBody,
            R.string.fuel_used to r.fuelUsed, R.string.lbl_remarks to r.remarks
        )
    }
}
