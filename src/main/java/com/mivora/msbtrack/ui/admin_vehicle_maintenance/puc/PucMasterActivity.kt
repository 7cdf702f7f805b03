package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.PUCDetailModel
import com.mivora.msbtrack.network.model.PUCModel
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMasterActivity

/**
 * PUC records of the organisation's vehicles. PUCListAdapter's row icons open the edit screen and
 * the record's image.
 */
class PucMasterActivity : VehicleMasterActivity<PUC_ViewModel>(), PUC_View {
    override val titleRes = R.string.lbl_puc_master
    override val dropdownType = 5
    override val viewModel: PUC_ViewModel by lazy {
        ViewModelProvider(this)[PUC_ViewModel::class.java].also { it.setNavigator(this) }
    }

    private var pucModel: PUCModel? = null

    /** All records, as fetched. */
    var records: List<PUCDetailModel> = ArrayList()
    /** The record the vehicle filter picked. */
    val pickedRecords: ArrayList<PUCDetailModel> = ArrayList()
    /** A copy of all records, which the filter clears. */
    val recordsCopy: ArrayList<PUCDetailModel>
        get() = ArrayList(records)

    fun getPucModel(): PUCModel = pucModel!!

    override fun loadRecords() = viewModel.callGetVehiclesAPI()

    override fun onVehicleListData(vehicleList: PUCModel?) {
        if (vehicleList == null) return NoDataAvailable()
        pucModel = vehicleList
        records = vehicleList._rowsPUC ?: ArrayList()
        showRecords(PUCListAdapter(records, vehicleList, this), records.map { it.VEHICLE_NAME })
    }
}
