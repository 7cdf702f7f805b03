/*
 * Callbacks the insurance view model uses to hand its screen a list, report no data, or open a
 * map.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance

import com.mivora.msbtrack.network.model.InsuranceModel
import com.mivora.msbtrack.ui.base.BaseView

interface Insurance_View : BaseView {
    fun NoDataAvailable()
    fun getInsuranceList(vehicleList: List<InsuranceModel>?)
    fun openMapFragment()
}
