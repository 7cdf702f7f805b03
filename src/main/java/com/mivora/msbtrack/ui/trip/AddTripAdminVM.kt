/*
 * Starts the save-trip and vehicle-list requests, each through a newly built repository, and
 * forwards each emitted result to the navigator. The navigator is cast to AddTripAdminAct so it
 * can serve as the lifecycle owner for observing. It must therefore be that activity and must be
 * set before either call runs.
 */
package com.mivora.msbtrack.ui.trip

import android.app.Application
import com.mivora.msbtrack.network.model.BaseViewModel

class AddTripAdminVM (application: Application) : BaseViewModel<AddTripAdminV>(application) {
    override fun cancelAPICall() {

    }

    fun callSaveDriverTripDetail(paramBody: HashMap<String, Any>) {
        AddTripAdminRepo(
            getApplication(),"api.fleet.example"
        ).wsVehiclesByOrg(paramBody).observe(
            navigator as AddTripAdminAct
        ) {
            navigator?.onSaveDriverTripDetail(it)
        }
    }

    fun callVehiclesByOrg(paramBody: HashMap<String, Any>) {


        VehicleByOrgMRepo(
            getApplication(),"api.fleet.example"
        ).wsVehiclesByOrg().observe(
            navigator as AddTripAdminAct
        ) {
            navigator?.onVehiclesByOrg(it)
        }
    }
}
