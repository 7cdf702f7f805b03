/*
 * Callbacks through which Trip_Report_ViewModel hands vehicle and trip results back to the screen.
 */
package com.mivora.msbtrack.ui.navigation.moreoptions.Trip

import com.mivora.msbtrack.network.model.TripReportModel
import com.mivora.msbtrack.network.model.VehicleListModel
import com.mivora.msbtrack.ui.base.BaseView

interface Trip_report_View : BaseView {
    fun onVehicleListData(vehicleList: List<VehicleListModel>?)
    fun onTripReport(tripReportModel: List<TripReportModel>?)
    fun openMapFragment()
    fun NoDataAvailable()
}
