package unnamed

import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.network.model.VehicleByOrgM
import com.mivora.msbtrack.ui.trip.EditTripAdminVM

/**
 * Mode 0 handles the save answer (a RootModel), any other mode the vehicle list (a VehicleByOrgM).
 * A status code of 200 goes to the success callback, anything else to the error callback.
 */
class EditTripResultHandler(private val viewModel: EditTripAdminVM, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val root = p1 as RootModel?
                when (root?.statusCode) {
                    200 -> viewModel.navigator?.onEditTrip(root.statusDescription)
                    else -> viewModel.navigator?.onEditTripError(root?.statusDescription)
                }
            }
            else -> {
                val vehicles = p1 as VehicleByOrgM?
                when (vehicles?.statusCode) {
                    200 -> viewModel.navigator?.onVehicleByOrgList(vehicles.dropDownML?.toMutableList())
                    else -> viewModel.navigator?.onVehicleByOrgListError(vehicles?.statusDescription)
                }
            }
        }
    }
}
