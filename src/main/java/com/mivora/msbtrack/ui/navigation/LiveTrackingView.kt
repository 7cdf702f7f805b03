/*
 * Callbacks through which a BaseView screen receives live-tracking results: geofences from two
 * sources, raw web-socket text, vehicle lists, share links, tracking start and end status, and
 * session creation. getVehicleNames and drawVehicleRoute have empty default bodies, so
 * implementers need not override them.
 */
package com.mivora.msbtrack.ui.navigation

import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleLatLongModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.base.BaseView

interface LiveTrackingView : BaseView {

    fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>)

    fun onWebSocketData(result: String?)

    fun onGeoFenceData(geoFenceData: List<GeoFenceModel>)

    fun getVehicleNames(vehicleList: List<VehicleModel>?) {

    }

    fun onTrackingStartEnd(statusDescription: String?)

    fun onShareLink(vehicleList: List<ShareLinkListModel>?)

    fun onSessionCreated()

    fun onVehicleListData(vehicleList: List<VehicleModel>?)

    fun drawVehicleRoute(locations: List<VehicleLatLongModel>?) {

    }


}
