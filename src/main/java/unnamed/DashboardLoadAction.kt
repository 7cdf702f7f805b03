/*
 * Decides whether a dashboard fragment reloads its journey chart, either always or only when the
 * cached one is stale.
 */
package unnamed

import com.mivora.msbtrack.ui.admin_dashboard.DashboradAdminFragmentOld

/** Loads the journey chart of [fragment]; type 0 only reloads when the cached chart is stale. */
class DashboardLoadAction(
    @JvmField val fragment: DashboradAdminFragmentOld,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // A value of "0" in either saved field means nothing is cached, so the chart is
                // fetched straight away.
                if (fragment.sharedNameValue != "0" && fragment.str_shred_time != "0") {
                    // E.g. 0 days and 2 hours refreshes; 4 days and 0 hours does not.
                    if (fragment.elapsedDays >= 5L || fragment.elapsedHours >= 1L) {
                        fragment.refresh_chart_journey()
                    }
                } else {
                    fragment.liveTrackingViewModel!!.callGetJourneyChart()
                }
            }
            else -> fragment.liveTrackingViewModel!!.callGetJourneyChart()
        }
    }
}
