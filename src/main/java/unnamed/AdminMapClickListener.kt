/*
 * Handles clicks for the controls of an admin map screen, the index choosing the action: going
 * back, showing or hiding a floating panel, opening history, trip or vehicle-information screens,
 * a time-span dialog, or navigation in Google Maps. Every branch that hides the panel also sets
 * openState to 0, and showing it sets 1, so the two stay in step.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminListMapActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.info.VehicleInformationActivity

class AdminMapClickListener(val activity: AdminListMapActivity, val index: Int) : View.OnClickListener {
    public override fun onClick(v: View) {
        // Indexes 0 to 6 are handled here; any other index starts navigation.
        when (index) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.lay_floating.setVisibility(View.VISIBLE)
                activity.openState = 1
            }
            2 -> {
                activity.lay_floating.setVisibility(View.GONE)
                activity.openState = 0
            }
            3 -> {
                val intent = Intent(activity, LiveHistoryTrackingMapActivity::class.java)
                // History gets the vehicle number under vehicle_ID, while the information screen
                // at index 5 gets vehicleId under that same key.
                intent.putExtra("vehicle_ID", activity.vehicleNumber)
                activity.startActivity(intent)
                activity.lay_floating.setVisibility(View.GONE)
                activity.openState = 0
            }
            4 -> {
                val intent2 = Intent(activity, TripReportsActivity::class.java)
                intent2.putExtra("vehicle_ID", activity.vehicleNumber)
                intent2.putExtra("vehicle_trip_id", activity.vehicleId)
                activity.startActivity(intent2)
                activity.lay_floating.setVisibility(View.GONE)
                activity.openState = 0
            }
            5 -> {
                val intent3 = Intent(activity, VehicleInformationActivity::class.java)
                intent3.putExtra("vehicle_ID", activity.vehicleId)
                activity.startActivity(intent3)
                activity.lay_floating.setVisibility(View.GONE)
                activity.openState = 0
            }
            6 -> {
                activity.lay_floating.setVisibility(View.GONE)
                activity.openState = 0
                activity.timeSpanDialog()
            }
            else -> {
                // Builds the navigation URI from the stored coordinates, e.g. latitude 12.5 and
                // longitude 77.1 give google.navigation:q=12.5,77.1&avoid=tf.
                val str = "google.navigation:q=" + activity.latitudeNavigate + ',' + activity.longitudeNavigate + "&avoid=tf"
                val intent4 = Intent("android.intent.action.VIEW", Uri.parse(str))
                // Setting the package sends the intent only to the Google Maps app, so no app
                // chooser is shown.
                intent4.setPackage("com.google.android.apps.maps")
                activity.startActivity(intent4)
            }
        }
    }
}
