package com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov

import com.mivora.msbtrack.network.model.SpeedGovernerModel
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Callbacks that Speed_ViewModel uses to hand results and navigation to its screen.
 */
interface Speed_View : BaseView {
    fun onVehicleListData(vehicleList: MutableList<SpeedGovernerModel?>?)
    fun openMapFragment()
    fun NoDataAvailable()
    /**
     * The answer to a save; type says which save (AppConstants.UPDATE_SPEED). Status 200 shows the
     * message as a success, any other status as an error.
     */
    fun getRootData(statusCode: Int?, statusDescription: String?, type: Int) {
        if (statusCode == 200) onSuccess(statusDescription) else handleError(statusCode, statusDescription)
    }
}
