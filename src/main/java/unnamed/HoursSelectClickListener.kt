/*
 * Handles a click on one of the hour choices for AdminMapActivity. It builds a request map from
 * the activity's session model and vehicle, adds the hour selected by option, and hands the map
 * and the alert dialog to CacheUtils.shareLinkAndDismiss. Each branch builds a fresh map, so no
 * state is shared between clicks.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity

/**
 * option is fixed at construction, so an instance always sends the same hour value.
 */
class HoursSelectClickListener(
    private val activity: AdminMapActivity,
    private val alertDialog: AlertDialog,
    val option: Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            // The option-to-hour mapping is 0 to "1", 1 to "-1", 2 to "2", 3 to "6" and 4 to "12";
            // for example, option 3 sends hour "6". Hours are sent as strings, not numbers.
            0 -> {
                val map: HashMap<String, @JvmSuppressWildcards Any?> = HashMap()
                // The map and the OrgId key go to CacheUtils.putOrgId along with the session
                // model. VehicleId and hour are added to the same map afterwards.
                CacheUtils.putOrgId(activity.sessionModel, "null cannot be cast to non-null type kotlin.Int", map, "OrgId")
                map["VehicleId"] = activity.vehicleId
                map["hour"] = "1"
                CacheUtils.shareLinkAndDismiss(activity.viewModel, map, alertDialog)
            }

            1 -> {
                val map: HashMap<String, @JvmSuppressWildcards Any?> = HashMap()
                CacheUtils.putOrgId(activity.sessionModel, "null cannot be cast to non-null type kotlin.Int", map, "OrgId")
                map["VehicleId"] = activity.vehicleId
                map["hour"] = "-1"
                CacheUtils.shareLinkAndDismiss(activity.viewModel, map, alertDialog)
            }

            2 -> {
                val map: HashMap<String, @JvmSuppressWildcards Any?> = HashMap()
                CacheUtils.putOrgId(activity.sessionModel, "null cannot be cast to non-null type kotlin.Int", map, "OrgId")
                map["VehicleId"] = activity.vehicleId
                map["hour"] = "2"
                CacheUtils.shareLinkAndDismiss(activity.viewModel, map, alertDialog)
            }

            3 -> {
                val map: HashMap<String, @JvmSuppressWildcards Any?> = HashMap()
                CacheUtils.putOrgId(activity.sessionModel, "null cannot be cast to non-null type kotlin.Int", map, "OrgId")
                map["VehicleId"] = activity.vehicleId
                map["hour"] = "6"
                CacheUtils.shareLinkAndDismiss(activity.viewModel, map, alertDialog)
            }

            4 -> {
                val map: HashMap<String, @JvmSuppressWildcards Any?> = HashMap()
                CacheUtils.putOrgId(activity.sessionModel, "null cannot be cast to non-null type kotlin.Int", map, "OrgId")
                map["VehicleId"] = activity.vehicleId
                map["hour"] = "12"
                CacheUtils.shareLinkAndDismiss(activity.viewModel, map, alertDialog)
            }

            else -> {
                val map: HashMap<String, @JvmSuppressWildcards Any?> = HashMap()
                CacheUtils.putOrgId(activity.sessionModel, "null cannot be cast to non-null type kotlin.Int", map, "OrgId")
                map["VehicleId"] = activity.vehicleId
                map["hour"] = "24"
                CacheUtils.shareLinkAndDismiss(activity.viewModel, map, alertDialog)
            }
        }
    }
}
