/*
 * Callbacks a permit screen implements to receive records, an empty-data signal and a map request.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit

import com.mivora.msbtrack.network.model.PermitModel
import com.mivora.msbtrack.ui.base.BaseView

interface Permit_View : BaseView {
    fun onVehicleListData(vehicleList: List<PermitModel?>?)
    fun NoDataAvailable()
    fun openMapFragment()
}
