package com.mivora.msbtrack.ui.admin_dashboard.admin_map

import android.os.Bundle
import com.google.android.gms.maps.model.Marker
import com.mivora.msbtrack.network.model.VehicleModel

/**
 * AdminMapActivity for the vehicle a list row hands over in "vehicleData", instead of all vehicles
 * of a status. The vehicle's own status picks the position, so the title, the markers drawn and
 * the live socket (running only) follow AdminMapActivity's rules for that status.
 */
class AdminListMapActivity : AdminMapActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.hasExtra("position")) {
            intent.putExtra(
                "position",
                when (vehicle.deviceStatus.lowercase()) {
                    "running" -> "0"
                    "offline" -> "1"
                    "unknown" -> "2"
                    "online" -> "3"
                    else -> ""
                }
            )
        }
        super.onCreate(savedInstanceState)
    }

    private val vehicle: VehicleModel
        get() = intent.getParcelableExtra("vehicleData")!!

    // AdminMapClickListener's and MarkerAnimationListener's names for this screen's state: the
    // floating menu's state, the vehicle's number, its marker, info markers and route lines.
    var openState by this::openMode
    val vehicleNumber get() = vehicleCode
    val marker: Marker get() = markers[0]
    val infoWindowMarkers get() = infoMarkers
    val polylineOptionsList get() = polylineOptions

    override fun loadVehicles() {
        onVehicleListData(arrayListOf(vehicle))
    }
}
