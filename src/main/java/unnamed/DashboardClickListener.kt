/*
 * Dispatches clicks on the admin dashboard by id: 0 opens the vehicle picker dialog, 1 shows the
 * loading dialog and refreshes the journey chart, and any other id toggles the chart panel, whose
 * state lives in the fragment's chartShowMode.
 */
package unnamed

import android.view.View
import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.DialogUtils
import com.mivora.msbtrack.ui.admin_dashboard.DashboradAdminFragment
import com.mivora.msbtrack.util.Utils

class DashboardClickListener(val binding: DashboradAdminFragment, val id: Int)
    : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                DialogUtils().vehicleListDialog(
                    binding.context,
                    binding,
                    2,
                    binding.vehicleNumbers,
                    2
                )
            }
            1 -> {
                if (binding.loadingDialog != null) binding.loadingDialog!!.show()
                binding.refreshChartJourney()
            }
            else -> {
                Utils.visibility(binding.loadingDialog)
                // Mode 0 means hidden: the frame is shown, the mode is set to 1 and the chart is
                // loaded, for every vehicle when the selection field reads All, otherwise through
                // spinner_distance for the chosen one.
                if (binding.chartShowMode == 0) {
                    binding.graph_frame.visibility = View.VISIBLE
                    binding.chartShowMode = 1
                    binding.chart_hide_show!!.setImageResource(R.drawable.ic_eye)
                    if (binding.et_vehicle_no_chart_selection!!.text.toString() == "All") {
                        binding.liveTrackingViewModel!!.callGetJourneyChart()
                    } else {
                        if (binding.loadingDialog != null) binding.loadingDialog!!.show()
                        binding.spinner_distance()
                    }
                } else {
                    binding.chart_hide_show!!.setImageResource(R.drawable.ic_eye_off)
                    binding.chartShowMode = 0
                    binding.graph_frame.visibility = View.GONE
                }
            }
        }
    }
}
