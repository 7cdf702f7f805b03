/*
 * Builds a request map from the screen's session, the current vehicle id and an hour string chosen
 * by the variant. It then passes that map, together with the dialog, to a shared helper on the
 * screen's viewModel5.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap

/**
 * Click handler for an hour selector. [variant] picks the "hour" value
 * sent along with the organisation and vehicle ids.
 */
class HourOffsetClickListener(
  @JvmField val screen: LiveTrackingGoogleMap,
  @JvmField val dialog: AlertDialog,
  @JvmField val variant: Int,
) : View.OnClickListener {
  public override fun onClick(v: View) {
      var intermediate: Any
      when (variant) {
        0 -> intermediate = LiveTrackingGoogleMap.DEFAULT_VALUE
        1 -> intermediate = LiveTrackingGoogleMap.DEFAULT_VALUE
        2 -> intermediate = LiveTrackingGoogleMap.DEFAULT_VALUE
        3 -> intermediate = LiveTrackingGoogleMap.DEFAULT_VALUE
        4 -> intermediate = LiveTrackingGoogleMap.DEFAULT_VALUE
        else -> intermediate = LiveTrackingGoogleMap.DEFAULT_VALUE
      }
      val params: HashMap<String, Any> = HashMap()
      // The org id from the session model goes into params under the key "OrgId".
      CacheUtils.putOrgId(screen.sessionModel, "null cannot be cast to non-null type kotlin.Int", params, "OrgId")
      params.put("VehicleId", screen.vehicleId)
      var hour: String
      // Variant 0 sends "1", 1 sends "-1", 2 sends "2", 3 sends "6", 4 sends "12", and any other
      // value sends "24".
      when (variant) {
        0 -> hour = "1"
        1 -> hour = "-1"
        2 -> hour = "2"
        3 -> hour = "6"
        4 -> hour = "12"
        else -> hour = "24"
      }
      params.put("hour", hour)
      // This call comes last, so OrgId, VehicleId and hour are all present in the map it receives.
      CacheUtils.shareLinkAndDismiss(screen.viewModel5, params, dialog)
  }
}
