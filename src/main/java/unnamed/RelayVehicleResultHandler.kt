/*
 * Turns a relay-vehicle reply into calls on the RelayVehicleV navigator. Mode 0 reads the payload
 * as a RootModel command result, and any other mode reads it as a RelayVehiclesM list. In both
 * cases, status 200 goes to the success callback and any other status goes to the error callback.
 */
package unnamed

import com.mivora.msbtrack.network.model.RelayVehiclesM
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.ui.vehicle_controls.RelayVehicleV
import com.mivora.msbtrack.ui.vehicle_controls.RelayVehicleVM

class RelayVehicleResultHandler(
  private val viewModel: RelayVehicleVM,
  private val mode: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        val root = p1 as RootModel?
        when (root?.statusCode) {
          200 -> (viewModel.navigator as RelayVehicleV?)?.onCommandExecution(
            root!!
          )
          else -> (viewModel.navigator as RelayVehicleV?)?.onCommandError(
            root!!
          )
        }
      }
      else -> {
        // A payload of any other non-null type throws ClassCastException here.
        val relayVehiclesM = p1 as RelayVehiclesM?
        when (relayVehiclesM?.statusCode) {
          200 -> (viewModel.navigator as RelayVehicleV?)?.onRelayVehicleListData(
            relayVehiclesM!!.relayVehiclesML
          )
          else -> (viewModel.navigator as RelayVehicleV?)?.onRelayVehicleListError(
            relayVehiclesM!!.statusDescription
          )
        }
      }
    }
  }
}
