/*
 * Callbacks through which the history-map view model hands results back: trip reports, vehicle
 * statuses, one vehicle's history, or a signal that there is no data.
 */
package com.mivora.msbtrack.ui.historytracking.map

import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.network.model.DailyTravelReportModel
import com.mivora.msbtrack.network.model.HistoryTrakingMapModel
import com.mivora.msbtrack.ui.base.BaseView

interface History_map_trackView: BaseView {
    fun onTripHistory(travelReportModel: List<DailyTravelReportModel>) {}
    fun onVehicleStatus(dailyTravelModels:List<DailyTravelModel>) {}
    fun onVehicleListData(vehicleInfo: HistoryTrakingMapModel?)
    fun NoDataAvailable()
}
