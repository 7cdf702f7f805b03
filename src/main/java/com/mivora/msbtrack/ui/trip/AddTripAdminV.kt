package com.mivora.msbtrack.ui.trip

import com.mivora.msbtrack.network.model.DropDown
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.VehicleByOrgM
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Callbacks of the add-trip screen for AddTripAdminVM: the organisation's vehicles and the outcome
 * of the save.
 */
interface AddTripAdminV : BaseView {
    fun onAddTrip(msg: String?)
    fun onAddTripError(error: String?)
    fun onVehicleByOrgList(dropDownMl: MutableList<DropDown>?)
    fun onVehicleByOrgListError(error: String?)

    /**
     * The answer to the save: status 200 is the added trip, any other status an error.
     */
    fun onSaveDriverTripDetail(result: RootModel) {
        if (result.statusCode == 200) onAddTrip(result.statusDescription) else onAddTripError(result.statusDescription)
    }

    /**
     * The organisation's vehicles: on status 200 their list, else the error.
     */
    fun onVehiclesByOrg(result: VehicleByOrgM) {
        if (result.statusCode == 200) onVehicleByOrgList(result.dropDownML?.toMutableList())
        else onVehicleByOrgListError(result.statusDescription)
    }
}
