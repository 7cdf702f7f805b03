package unnamed

import android.widget.Toast
import com.mivora.msbtrack.network.model.RootModel
import com.mivora.msbtrack.ui.vehicle_controls.VehicleControlsFrg
import com.mivora.msbtrack.util.Utils

/**
 * Posted a second after a relay command answers. Kind 0 (executed) shows the server's message and
 * reloads the vehicle list so the new relay state shows; any other kind (failed) stops the loader
 * and shows the server's message.
 */
class CommandResultTask(
    private val fragment: VehicleControlsFrg,
    private val rootModel: RootModel,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                Toast.makeText(fragment.requireContext(), rootModel.statusDescription, Toast.LENGTH_LONG).show()
                fragment.relayVehicleVM?.callGetVehicleListWithRelay(fragment.parametersHM)
            }
            else -> {
                Utils.loadingStop(fragment.loadingDialog)
                Toast.makeText(fragment.requireContext(), rootModel.statusDescription, Toast.LENGTH_LONG).show()
            }
        }
    }
}
