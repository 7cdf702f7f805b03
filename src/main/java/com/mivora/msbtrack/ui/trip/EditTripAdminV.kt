package com.mivora.msbtrack.ui.trip

import com.mivora.msbtrack.network.model.DropDown
import com.mivora.msbtrack.ui.base.BaseView

/**
 * Callbacks of the edit-trip screen for EditTripAdminVM: the organisation's vehicles and the
 * outcome of the save.
 */
interface EditTripAdminV : BaseView {
    fun onVehicleByOrgList(dropDownML: MutableList<DropDown>?)
    fun onVehicleByOrgListError(error: String?)
    fun onEditTrip(msg: String?)
    fun onEditTripError(error: String?)
}
