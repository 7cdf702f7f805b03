/*
 * Callbacks through which PUC_ViewModel hands the screen its PUC records, or null, and asks it to
 * open the map.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc

import com.mivora.msbtrack.network.model.PUCModel
import com.mivora.msbtrack.ui.base.BaseView

interface PUC_View: BaseView {

    fun openMapFragment()

    fun onVehicleListData(vehicleList: PUCModel?)
    fun NoDataAvailable()
}
