/*
 * Lists the RC book records, fetched again on every resume through RC_ViewModel, and opens the
 * edit screen for a tapped row. onRCBookListData stores the fetched list as records and fills the
 * list and the vehicle filter. onItemClick maps the tapped position through shownRecords to the
 * record shown there and sends its fields to RCMasterEditActivity.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.RcBookModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity

/**
 * RC book records of the organisation's vehicles; a row opens RCMasterEditActivity.
 */
class RCMasterActivity : VehicleMasterActivity<RC_ViewModel>(), RC_View, RcbookListAdapter.ItemClickListener {
    /**
     * VehicleMasterActivity.onCreate shows this as the app bar title.
     */
    override val titleRes = R.string.lbl_rc_book
    /**
     * Passed to the filter's DropdownItemClickListener in VehicleMasterActivity.onCreate; the
     * other record screens pass other numbers.
     */
    override val dropdownType = 0
    /**
     * Created on first use with this activity as navigator, which is how onRCBookListData gets
     * called.
     */
    override val viewModel: RC_ViewModel by lazy {
        ViewModelProvider(this)[RC_ViewModel::class.java].also { it.setNavigator(this) }
    }

    /** All records, as fetched. */
    var records: List<RcBookModel> = ArrayList()
    /** The record the vehicle filter picked. */
    val pickedRecords: ArrayList<RcBookModel> = ArrayList()
    /** A copy of all records, which the filter clears. */
    val recordsCopy: ArrayList<RcBookModel>
        get() = ArrayList(records)

    override fun loadRecords() = viewModel.callGetVehiclesAPI()

    override fun onRCBookListData(vehicleList: List<RcBookModel>?) {
        // A null answer becomes an empty list, so the filter then offers only "All".
        records = vehicleList ?: ArrayList()
        // The adapter gets records itself, and the filter names follow the same order, skipping
        // null names.
        showRecords(RcbookListAdapter(records).also { it.setItemClickListener(this) }, records.map { it.vehicleName })
    }

    override fun onItemClick(view: View, position: Int) {
        // With "All" or empty filter text, position indexes records; with a vehicle picked it
        // indexes pickedRecords, so position 0 is pickedRecords[0].
        val r = shownRecords(records, pickedRecords)[position]
        openEdit(
            RCMasterEditActivity::class.java, r.vehicleId, r.vehicleName,
            R.string.lbl_rc_no to r.rcNo, R.string.lbl_owner_name to r.ownerName,
            R.string.lbl_address to r.address, R.string.lbl_type_vehicle_rc to r.vehicleType,
            R.string.lbl_dom to r.dom, R.string.lbl_valid_upto to r.validUpTo,
            R.string.lbl_authority to r.authority, R.string.lbl_type_vehicle to r.vehicleBody,
            R.string.lbl_remarks to r.remarks
        )
    }
}
