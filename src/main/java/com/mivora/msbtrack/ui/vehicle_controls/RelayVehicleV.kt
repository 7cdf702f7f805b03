/*
 * Declares the callbacks a relay vehicle screen receives. They cover list data or a list error,
 * server errors, and command results or command errors.
 */
package com.mivora.msbtrack.ui.vehicle_controls

import com.mivora.msbtrack.network.model.RelayVehicleM
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.ui.base.BaseView

interface RelayVehicleV: BaseView {
    fun onRelayVehicleListData(relayVehiclesML: List<RelayVehicleM>?)
    /**
     * Callers may omit the message, which then defaults to an empty string.
     */
    fun onRelayVehicleListError(error: String? = "")
    fun onServerError(rootModel: RootModel)
    fun onCommandExecution(rootModel: RootModel)
    fun onCommandError(rootModel: RootModel)
}
