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
        CommandRepo(getApplication(), "relay-server.example").wsGetCommandList(paramBody).observe(
            (navigator as VehicleControlsFrg), LiveDataObserver(17, RelayVehicleResultHandler(this, 0))
        )
    }

    /**
     * Sends one vehicle's relay command to that vehicle's own server (url), as callGetCommandList
     * does: RELAY_STATUS 13 switches the relay on, which keeps the vehicle from starting
     * (isVehicleStart 0); 12 switches it off (isVehicleStart 1). The answer reaches
     * onCommandExecution or onCommandError.
     */
    fun wsRelayVehicle(paramBody: HashMap<String, Any>, url: String) {
        paramBody["VEHICLE_ID"] = paramBody["VEHICLE_ID"].toString().toInt()
        paramBody["isVehicleStart"] = if (paramBody["RELAY_STATUS"] == 13) 0 else 1
        CommandRepo(getApplication(), url).wsGetCommandList(paramBody).observe(
            (navigator as VehicleControlsFrg), LiveDataObserver(17, RelayVehicleResultHandler(this, 0))
        )
    }

    fun callGetVehicleListWithRelay(paramBody: HashMap<String, Any>) {
        RelayVehiclesRepo(getApplication(), "relay-server.example").wsGetVehicleListWithRelay(paramBody).observe(
            (navigator as VehicleControlsFrg), LiveDataObserver(17, RelayVehicleResultHandler(this, 1))
        )
    }
}
