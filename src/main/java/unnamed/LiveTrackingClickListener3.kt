/*
 * Handles clicks for several controls of the live tracking map through one listener class, where
 * `action` picks the branch. Branches open the vehicle list dialog, show or hide the floating
 * layout while keeping `openState` in step, or start a history, trip-report or information screen
 * with vehicle identifiers as extras and then hide the layout. Other branches open the time-span
 * dialog, or, for any unlisted action, start turn-by-turn navigation to the stored coordinates.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.mivora.msbtrack.global.DialogUtils
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.info.VehicleInformationActivity

class LiveTrackingClickListener3(
    private val trackingMap: LiveTrackingGoogleMap,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                DialogUtils().vehicleListDialog(
                    trackingMap.context,
                    trackingMap,
                    1,
                    trackingMap.vehicleNames,
                    1
                )
            }
            1 -> {
                // `openState` 1 goes with the visible layout and 0 with the hidden one (action 2),
                // so both lines must change together.
                trackingMap.openState = 1
                trackingMap.lay_floating.visibility = View.VISIBLE
            }
            2 -> {
                trackingMap.openState = 0
                trackingMap.lay_floating.visibility = View.GONE
            }
            3 -> {
                val i = Intent(trackingMap.requireActivity(), LiveHistoryTrackingMapActivity::class.java)
                // Here `vehicle_ID` carries `vehicleNumber`, while action 5 puts `vehicleId` under
                // the same key.
                i.putExtra("vehicle_ID", trackingMap.vehicleNumber)
                trackingMap.startActivity(i)
                trackingMap.lay_floating.visibility = View.GONE
            }
            4 -> {
                val reports = Intent(trackingMap.requireActivity(), TripReportsActivity::class.java)
                reports.putExtra("vehicle_ID", trackingMap.vehicleNumber)
                // Trip reports receive both identifiers, the number under `vehicle_ID` and the id
                // under `vehicle_trip_id`.
                reports.putExtra("vehicle_trip_id", trackingMap.vehicleId)
                trackingMap.startActivity(reports)
                trackingMap.lay_floating.visibility = View.GONE
            }
            5 -> {
                val information = Intent(trackingMap.requireActivity(), VehicleInformationActivity::class.java)
                information.putExtra("vehicle_ID", trackingMap.vehicleId)
                trackingMap.startActivity(information)
                trackingMap.lay_floating.visibility = View.GONE
            }
            6 -> {
                // The floating layout is hidden before the dialog opens, so it is not left showing
                // behind it.
                trackingMap.lay_floating.visibility = View.GONE
                trackingMap.timeSpanDialog()
            }
            else -> {
                //Start Navigator
                //Set Dest Lat ,Long

                val mapUri = "google.navigation:q=" + trackingMap.latitudeNavigate + "," + trackingMap.longitudeNavigate + "&avoid=tf"
                // For example, latitude 12.5 and longitude 77.6 give
                // "google.navigation:q=12.5,77.6&avoid=tf".
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))
                // Limiting the intent to the Google Maps package means that, if Maps is not
                // installed, `startActivity` throws ActivityNotFoundException instead of offering
                // a chooser.
                mapIntent.setPackage("com.google.android.apps.maps")
                trackingMap.startActivity(mapIntent)

            }
        }
    }
}
