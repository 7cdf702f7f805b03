/*
 * Handles clicks on the live tracking screen by a fixed action code, so one listener class serves
 * the map-type sheet, the route-type sheet, the call button and a jump to another activity. Codes
 * 1 to 3 set the map type and colour the chosen label primary dark while greying the other two.
 * Codes 6 and 7 switch the tracked vehicle between pickup and drop, update the radio buttons and
 * title, then call resetTracking. The listener keeps no state of its own: it reads and writes the
 * activity's fields directly.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.mivora.msblite.vehiclecode.AccessAppActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.navigation.LiveTrackingActivity
import com.mivora.msbtrack.util.Utils

/**
 * The action code is fixed at construction and picks one branch of onClick; any code outside 0 to
 * 7, negatives included, falls to the last branch.
 */
class LiveTrackingClickListener(
    val activity: LiveTrackingActivity,
    val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the same listener behaves identically on whatever view it is
     * attached to.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.mapTypeSheet?.show()
            }

            1 -> {
                // The map type is set only when the map is non-null, but the three labels are
                // recoloured and the sheet dismissed either way.
                activity.map?.mapType = GoogleMap.MAP_TYPE_NORMAL
                activity.bindingMapType.labelDefault.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.colorPrimaryDark
                    )
                )
                activity.bindingMapType.labelSatellite.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.bindingMapType.labelTerrain.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.mapTypeSheet?.dismiss()
            }

            // Code 2 is tied to the satellite label but sets the hybrid map type rather than
            // satellite-only.
            2 -> {
                activity.bindingMapType.labelSatellite.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.colorPrimaryDark
                    )
                )
                activity.bindingMapType.labelTerrain.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.bindingMapType.labelDefault.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.map?.mapType = GoogleMap.MAP_TYPE_HYBRID
                activity.mapTypeSheet?.dismiss()
            }

            3 -> {
                activity.bindingMapType.labelTerrain.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.colorPrimaryDark
                    )
                )
                activity.bindingMapType.labelSatellite.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.bindingMapType.labelDefault.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.map?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                activity.mapTypeSheet?.dismiss()
            }

            4 -> {
                // Prefers the driver number, then the vehicle's contact number; if the vehicle or
                // both numbers are null, the alert gets an empty string.
                val number = activity.vehicle?.driverNumber ?: activity.vehicle?.contactNo ?: ""
                Utils.showCallDriverAlert(
                    activity,
                    number,
                )
            }

            5 -> {
                activity.routeTypeSheet?.show()
            }

            6 -> {
                // The vehicle is swapped before the title and resetTracking use it, so both see
                // the pickup vehicle; a null pickupVehicle yields the title "Pickup null".
                activity.vehicle = activity.pickupVehicle
                activity.isPickupSelected = true
                // Both radio buttons are set explicitly instead of relying on a radio group,
                // keeping checked state and colours in step.
                activity.bindingRouteType.radioPickup.isChecked = true
                activity.bindingRouteType.radioDrop.isChecked = false
                activity.bindingRouteType.radioPickup.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.colorPrimaryDark
                    )
                )
                activity.bindingRouteType.radioDrop.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.routeTypeSheet?.dismiss()
                activity.titleText?.text = "Pickup ${activity.vehicle?.vehicleName}"
                // Called last, after vehicle and isPickupSelected are both updated.
                activity.resetTracking()
            }

            7 -> {
                // Mirror of code 6 for the drop vehicle, with the checked state and colours
                // reversed.
                activity.vehicle = activity.dropVehicle
                activity.isPickupSelected = false
                activity.bindingRouteType.radioPickup.isChecked = false
                activity.bindingRouteType.radioDrop.isChecked = true
                activity.bindingRouteType.radioPickup.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.hash6A6865
                    )
                )
                activity.bindingRouteType.radioDrop.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.colorPrimaryDark
                    )
                )
                activity.routeTypeSheet?.dismiss()
                activity.titleText?.text = "Drop ${activity.vehicle?.vehicleName}"
                activity.resetTracking()
            }

            else -> {
                // Any unlisted action code opens AccessAppActivity with the boolean extra
                // updateCode set to true.
                val intent = Intent(activity, AccessAppActivity::class.java)
                intent.putExtra("updateCode", true)
                activity.startActivity(intent)
                // The route type sheet is dismissed only after the new activity has been started.
                activity.routeTypeSheet?.dismiss()
            }
        }
    }
}
