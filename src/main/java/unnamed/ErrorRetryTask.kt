package unnamed

import com.mivora.msbtrack.ui.vehicle_controls.VehicleControlsFrg
import com.mivora.msbtrack.util.Utils

/**
 * Posted a second after a failed call. Kind 0 (the relay list failed) shows the empty state; any
 * other kind (server error) only stops the loader. Both end the pull-to-refresh spinner, so the
 * user can pull again to retry.
 */
class ErrorRetryTask(private val fragment: VehicleControlsFrg, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.onRelayVehicleListData(null)
            else -> Utils.loadingStop(fragment.loadingDialog)
        }
        fragment.vehicleControlsBinding.srlVehicleList.isRefreshing = false
    }
}
