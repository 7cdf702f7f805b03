/*
 * Lists the permit records, fetched again on every resume through Permit_ViewModel, and opens the
 * edit screen for a tapped row. onVehicleListData drops null entries, keeps the rest as records
 * and shows a copy of them in the list. onItemClick finds the tapped record through shownRecords
 * and sends its fields, keyed by label text, to PertmitMasterEditActivity.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.PermitModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity

/**
 * Permit records of the organisation's vehicles; a row opens PertmitMasterEditActivity.
 */
class PermitMasterActivity : VehicleMasterActivity<Permit_ViewModel>(), Permit_View,
    PermitListAdapter.ItemClickListener {
    /**
     * VehicleMasterActivity.onCreate shows this as the app bar title.
     */
    override val titleRes = R.string.lbl_permit_master
    /**
     * Passed to the filter's DropdownItemClickListener in VehicleMasterActivity.onCreate.
     */
    override val dropdownType = 4
    /**
     * Created on first use with this activity as navigator, which delivers onVehicleListData.
     */
    override val viewModel: Permit_ViewModel by lazy {
        ViewModelProvider(this)[Permit_ViewModel::class.java].also { it.setNavigator(this) }
    }

    /** All records, as fetched. */
    var records: List<PermitModel> = ArrayList()
    /** The record the vehicle filter picked. */
    val pickedRecords: ArrayList<PermitModel> = ArrayList()
    /** A copy of all records: the list "All" shows, which the filter clears. */
    val recordsCopy: ArrayList<PermitModel>
        get() = ArrayList(records)

    override fun loadRecords() = viewModel.callGetVehiclesAPI()

    override fun onVehicleListData(vehicleList: List<PermitModel?>?) {
        // Null entries are dropped, so [a, null, b] becomes [a, b]; a null list becomes empty.
        records = vehicleList?.filterNotNull() ?: ArrayList()
        // recordsCopy builds a new ArrayList on each read, so the adapter's list is separate from
        // records.
        showRecords(PermitListAdapter(recordsCopy).also { it.setItemClickListener(this) }, records.map { it.vehicleName })
    }

    override fun onItemClick(view: View, position: Int) {
        // With "All" or empty filter text this indexes records, otherwise pickedRecords.
        val r = shownRecords(records, pickedRecords)[position]
        openEdit(
            PertmitMasterEditActivity::class.java, r.vehicleId, r.vehicleName,
            R.string.lbl_permit_no to r.permitNo, R.string.lbl_receipt_no to r.receiptNo,
            R.string.lbl_owner_name to r.ownerName, R.string.lbl_valid_upto to r.validUpTo,
            R.string.lbl_fees to r.amount, R.string.lbl_permition_authority to r.permissionAuthority,
            R.string.lbl_incharge to r.incharge, R.string.lbl_remarks to r.remarks
        )
    }
}
