package unnamed

import android.view.View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.VehicleMaintenanceListFragment

/**
 * One row of the maintenance menu: 0 PUC, 1 fitness, 2 permit, 3 insurance, 4 speed governor,
 * any other index the RC book. Each opens that record's master screen.
 */
internal class MaintenanceItemClickListener(
    private val fragment: VehicleMaintenanceListFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.onLinPucClick()
            1 -> fragment.onLinFitnessClick()
            2 -> fragment.onLinPermitMasterClick()
            3 -> fragment.onLinInsuranceClick()
            4 -> fragment.onLinSpeedGovClick()
            else -> fragment.onLinRcBookClick()
        }
    }
}
