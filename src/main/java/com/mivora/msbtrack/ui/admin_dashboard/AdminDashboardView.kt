/*
 * Callbacks that the admin dashboard view model uses to deliver chart, vehicle, status and
 * geofence results or errors to its screen.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import com.mivora.msbtrack.network.model.GeoFenceStatusModel
import com.mivora.msbtrack.network.model.LineChartModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.base.BaseView

interface AdminDashboardView : BaseView {
    fun chartData(list: List<LineChartModel>?)
    fun fillDistanceData(list: List<LineChartModel>?)
    fun onError()
    /**
     * Both geofence overloads have empty default bodies, so an implementer may ignore either one.
     */
    fun onGeoFenceVehicles(geoFenceStatus: List<GeoFenceStatusModel>) {}
    fun onVehicleListData(vehicleList: List<VehicleModel>?)
    fun pieChartData(vehicleStatusList: List<VehicleStatusModel>)
    fun onGeoFenceVehicles(vehicleList: List<VehicleModel>?, outFenceCount: Int?, inFenceCount: Int?) {}
}
