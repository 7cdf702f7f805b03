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
}
