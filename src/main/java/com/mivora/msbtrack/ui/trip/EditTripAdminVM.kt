/*
 * Starts the edit and vehicle requests, each through a new repository whose LiveData is observed
 * with the navigator activity as lifecycle owner. The results go to EditTripResultHandler with
 * selector 0 or 1.
 */
package com.mivora.msbtrack.ui.trip

import android.app.Application
import com.mivora.msbtrack.network.model.BaseViewModel
import unnamed.EditTripResultHandler
import unnamed.LiveDataObserver

class EditTripAdminVM(application: Application) : BaseViewModel<EditTripAdminV>(application) {
    override fun cancelAPICall() {
    }

    fun callEditDriverTripDetail(paramBody: HashMap<String, Any>) {
        // The cast requires the navigator to be an EditTripAdminAct, so any other navigator
        // throws.
        EditTripAdminRepo(getApplication(), "api-server.example").wsEditDriverTripDetail(
            paramBody).observe(navigator as EditTripAdminAct, LiveDataObserver(16, EditTripResultHandler(this, 0)))
    }

    fun callVehiclesByOrg(paramBody: HashMap<String, Any>) {
        VehicleByOrgMRepo(getApplication(), "api-server.example").wsVehiclesByOrg().observe(navigator as EditTripAdminAct, LiveDataObserver(16, EditTripResultHandler(this, 1)))
    }
}
