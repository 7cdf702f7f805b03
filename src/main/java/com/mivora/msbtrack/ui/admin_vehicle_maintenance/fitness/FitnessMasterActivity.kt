package com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.FitnessDetailModel
import com.mivora.msbtrack.network.model.FitnessModel
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity
import com.mivora.msbtrack.util.AppConstants

/**
 * Fitness records of the organisation's vehicles. A row's edit icon opens
 * FitnessMasterEditActivity, its upload icon the record's image in FullScreenImageAct.
 */
class FitnessMasterActivity : VehicleMasterActivity<Fitness_ViewModel>(), Fitness_View {
    override val titleRes = R.string.lbl_fitness
    override val dropdownType = 1
    override val viewModel: Fitness_ViewModel by lazy {
        ViewModelProvider(this)[Fitness_ViewModel::class.java].also { it.setNavigator(this) }
    }

    private var fitnessModel: FitnessModel? = null

    /** All records, as fetched. */
    var records: List<FitnessDetailModel> = ArrayList()
    /** The record the vehicle filter picked. */
    val pickedRecords: ArrayList<FitnessDetailModel> = ArrayList()
    /** A copy of all records, which the filter clears. */
    val recordsCopy: ArrayList<FitnessDetailModel>
        get() = ArrayList(records)

    fun getFitnessModel(): FitnessModel = fitnessModel!!

    override fun loadRecords() = viewModel.callGetVehiclesAPI()

    override fun onVehicleListData(fitnessModel: FitnessModel?) {
        if (fitnessModel == null) return NoDataAvailable()
        this.fitnessModel = fitnessModel
        records = fitnessModel._rowsFITNESS ?: ArrayList()
        showRecords(FitnessListAdapter(records, fitnessModel, this), records.map { it.VEHICLE_NAME })
    }

    /**
     * The edit screen finds the row by its vehicle in the whole model.
     */
    fun openEditPucFragment(item: FitnessDetailModel) {
        startActivity(
            Intent(this, FitnessMasterEditActivity::class.java)
                .putExtra("Model", getFitnessModel())
                .putExtra("ID", item.VEHICLE_ID)
        )
    }

    fun openUploadImageFragment(item: FitnessDetailModel) {
        startActivity(
            Intent(this, FullScreenImageAct::class.java)
                .putExtra(AppConstants.type, AppConstants.fitness)
                .putExtra(AppConstants.VEHICLEID, item.VEHICLE_ID)
                .putExtra("fileURL", item.FILE_URL)
        )
    }
}
