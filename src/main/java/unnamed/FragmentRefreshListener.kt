/*
 * Handles pull to refresh for two different fragments, chosen by kind. The fragment is cast to the
 * type the kind expects, so a mismatched pair throws ClassCastException. Each branch ends the
 * spinner at a different point.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivora.msbtrack.ui.vehicle_checkin_checkout.VehicleCheckInCheckOutFragment
import com.mivora.msbtrack.ui.vehicle_controls.VehicleControlsFrg
import com.mivora.msbtrack.util.Utils

/**
 * Pull to refresh. Kind 2 reloads the check-in/check-out vehicles with the chosen organisation
 * filter; any other kind reloads the vehicle-controls relay list.
 */
class FragmentRefreshListener(private val fragment: Fragment, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            2 -> {
                val frg = fragment as VehicleCheckInCheckOutFragment
                // The spinner is cleared at once, before the reload, so no indicator shows while
                // the vehicles load.
                frg.swipeRefreshView.isRefreshing = false
                // A selectedOrgId of 0 means no organisation is chosen, so the flag is false, for
                // example 0L gives (false, 0).
                frg.dashboardViewModel?.callGetVehiclesAPI(frg.selectedOrgId != 0L, frg.selectedOrgId)
            }
            else -> {
                val frg = fragment as VehicleControlsFrg
                // The spinner stays on here; the loading dialog is shown as well, and
                // ErrorRetryTask clears both when a call fails.
                Utils.loadingShow(frg.loadingDialog)
                frg.relayVehicleVM?.callGetVehicleListWithRelay(frg.parametersHM)
            }
        }
    }
}
