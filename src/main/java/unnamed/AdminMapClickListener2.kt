/*
 * Routes clicks on the admin map screen to one of eight actions chosen by the index fixed at
 * construction, reading and writing fields of the activity it holds. Indices 1 and 2 show and hide
 * the floating panel, recording the state in openMode. Indices 3 to 6 open a tracking, trip or
 * information screen or a time-span dialog, and also close the panel. Index 0 goes back, and any
 * other index opens Google Maps navigation to the activity's stored coordinates.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.info.VehicleInformationActivity

class AdminMapClickListener2 : View.OnClickListener {
    private final var activity: AdminMapActivity
    // Selects which map action this listener performs.
    private final var index: Int

    constructor(activity: AdminMapActivity, index: Int) : super() {
        this.activity = activity
        this.index = index
    }

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                activity.onBackPressed()
                return
            }
            1 -> {
                activity.lay_floating.setVisibility(View.VISIBLE)
                // openMode follows panel visibility: it is 1 while the panel is shown and 0 after
                // any branch that hides it.
                activity.openMode = 1
                return
            }
            2 -> {
                activity.lay_floating.setVisibility(View.GONE)
                activity.openMode = 0
                return
            }
            3 -> {
                val intent = Intent(activity, LiveHistoryTrackingMapActivity::class.java)
                intent.putExtra("vehicle_ID", activity.vehicleCode)
                activity.startActivity(intent)
                activity.lay_floating.setVisibility(View.GONE)
                activity.openMode = 0
                return
            }
            4 -> {
                val intent = Intent(activity, TripReportsActivity::class.java)
                intent.putExtra("vehicle_ID", activity.vehicleCode)
                intent.putExtra("vehicle_trip_id", activity.vehicleId)
                activity.startActivity(intent)
                activity.lay_floating.setVisibility(View.GONE)
                activity.openMode = 0
                return
            }
            5 -> {
                val intent = Intent(activity, VehicleInformationActivity::class.java)
                // The information screen gets vehicleId under the vehicle_ID key, while indices 3
                // and 4 put vehicleCode under that key.
                intent.putExtra("vehicle_ID", activity.vehicleId)
                activity.startActivity(intent)
                activity.lay_floating.setVisibility(View.GONE)
                activity.openMode = 0
                return
            }
            6 -> {
                activity.lay_floating.setVisibility(View.GONE)
                activity.openMode = 0
                // Here the panel is closed before the dialog opens, whereas the screen launches
                // close it after startActivity.
                activity.timeSpanDialog()
                return
            }
            else -> {
                // The coordinates are joined as their string forms, so 12.5 and 77.6 give
                // google.navigation:q=12.5,77.6&avoid=tf.
                val uri = Uri.parse("google.navigation:q=" + activity.latitudeNavigate + "," + activity.longitudeNavigate + "&avoid=tf")
                val intent2 = Intent("android.intent.action.VIEW", uri)
                // setPackage restricts the intent to the Google Maps package, so no app chooser is
                // offered.
                intent2.setPackage("com.google.android.apps.maps")
                activity.startActivity(intent2)
                return
            }
        }
    }
}
