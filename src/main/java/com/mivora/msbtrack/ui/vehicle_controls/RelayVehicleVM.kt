package com.mivora.msbtrack.ui.vehicle_controls

import android.app.Application

import com.mivora.msbtrack.network.model.BaseViewModel

import java.util.HashMap

import unnamed.LiveDataObserver
import unnamed.RelayVehicleResultHandler

class RelayVehicleVM(application: Application) : BaseViewModel<RelayVehicleV>(application) {
    override fun cancelAPICall() {
    }

    fun callGetCommandList(paramBody: HashMap<String, Any>) {
        // Each call builds a new repo and so a new LiveData. The navigator must be the
        // VehicleControlsFrg, because it is the lifecycle owner for the observer.
        CommandRepo(application, "relay-server.example").wsGetCommandList(paramBody).observe(
            (navigator as VehicleControlsFrg), LiveDataObserver(17, RelayVehicleResultHandler(this, 0))
        )
    }

    fun callGetVehicleListWithRelay(paramBody: HashMap<String, Any>) {
        RelayVehiclesRepo(application, "relay-server.example").wsGetVehicleListWithRelay(paramBody).observe(
            (navigator as VehicleControlsFrg), LiveDataObserver(17, RelayVehicleResultHandler(this, 1))
        )
    }
}
