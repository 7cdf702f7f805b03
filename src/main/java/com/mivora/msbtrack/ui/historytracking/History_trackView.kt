/*
 * Callbacks through which the vehicle view model reports a loaded list, no data, or a request to
 * open the map.
 */
package com.mivora.msbtrack.ui.historytracking

import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.base.BaseView

interface History_trackView : BaseView {
    fun NoDataAvailable()

    fun onVehicleListData(vehicleList: List<VehicleModel>?)

    fun openMapFragment()

}
