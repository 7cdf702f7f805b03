/*
 * Lists the insurance records, fetched again on every resume through Insurance_ViewModel, and
 * opens the edit screen for a tapped row. getInsuranceList stores the answer as records and fills
 * the list and the vehicle filter, which here offers vehicle numbers, not names. onItemClick finds
 * the tapped record through shownRecords and sends its fourteen fields, each under its label's
 * text, to InsuranceMasterEditActivity.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.InsuranceModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit.InsuranceMasterEditActivity

/**
 * Insurance records of the organisation's vehicles; a row opens InsuranceMasterEditActivity.
 */
class InsuranceMasterActivity : VehicleMasterActivity<Insurance_ViewModel>(), Insurance_View,
    InsuranceListAdapter.ItemClickListener {
    /**
     * VehicleMasterActivity.onCreate shows this as the app bar title.
     */
    override val titleRes = R.string.lbl_insurance
    /**
     * Passed to the filter's DropdownItemClickListener in VehicleMasterActivity.onCreate; each
     * record screen passes its own number.
     */
    override val dropdownType = 3
    /**
     * Created on first use with this activity as navigator, so getInsuranceList can be called
     * back.
     */
    override val viewModel: Insurance_ViewModel by lazy {
        ViewModelProvider(this)[Insurance_ViewModel::class.java].also { it.setNavigator(this) }
    }

    /** All records, as fetched. */
    var records: List<InsuranceModel> = ArrayList()
    /** The record the vehicle filter picked. */
    val pickedRecords: ArrayList<InsuranceModel> = ArrayList()
    /** A copy of all records, which the filter clears. */
    val recordsCopy: ArrayList<InsuranceModel>
        get() = ArrayList(records)

    /**
     * Runs from onResume, so records saved in the edit screen show on return.
     */
    override fun loadRecords() = viewModel.callGetVehiclesAPI()

    override fun getInsuranceList(vehicleList: List<InsuranceModel>?) {
        // A null answer becomes an empty list.
        records = vehicleList ?: ArrayList()
        // The adapter gets records itself; filter entries are vehiclenumber values in the same
        // order, nulls dropped.
        showRecords(InsuranceListAdapter(records).also { it.setItemClickListener(this) }, records.map { it.vehiclenumber })
    }

    override fun onItemClick(view: View, position: Int) {
        // Indexes records when the filter reads "All" or is empty, otherwise pickedRecords.
        val r = shownRecords(records, pickedRecords)[position]
        // vehiclenumber goes in as the "vehicle_no" extra and VEHICLE_ID as "vehicleId".
        openEdit(
            InsuranceMasterEditActivity::class.java, r.VEHICLE_ID, r.vehiclenumber,
            R.string.lbl_policy_no to r.POLICY_NO, R.string.insurance_company to r.INSURANCE_COMPANY,
            R.string.fuel_used to r.FUEL, R.string.lbl_engine_no to r.ENGINE_NO,
            R.string.lbl_Chasis_no to r.CHASIS_NO, R.string.lbl_dom to r.DOM,
            R.string.lbl_declred_value to r.INSURED_DECLARED_VALUE, R.string.lbl_valid_upto to r.VALID_UPTO,
            R.string.lbl_cc to r.CC, R.string.lbl_capacity to r.SEATING_CAPACITY,
            R.string.total_assured to r.TOTAL_INSURED, R.string.agent_name to r.AGENT_NAME,
            R.string.agent_no to r.AGENT_CONTACT_NO, R.string.lbl_remarks to r.REMARKS
        )
    }
}
