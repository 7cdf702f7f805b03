/*
 * Routes taps on the speed governor edit screen by the kind fixed at construction. Kinds 0 and 1
 * both go back, and 2 builds a three-row photo dialog. Every other kind builds a save request from
 * the activity's own public views and hands it to the activity's view model. Only the two date
 * fields are checked first; every other field is sent as typed, empty text included.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedMasterEditActivity

/**
 * Speed governor edit screen: 0 back, 1 cancel, 2 opens the photo chooser, any other value
 * validates and saves.
 */
class ClickListener(private val activity: SpeedMasterEditActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> activity.onBackPressed()
            2 -> {
                val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose your profile picture")
                // The tapped row is handled by OptionDialogClickListener under kind 4, which gets
                // the same options array the list shows.
                builder.setItems(options, OptionDialogClickListener(4, options, activity))
                builder.show()
            }
            else -> {
                // Issue date is checked before valid upto, so at most one toast shows per tap.
                if (activity.et_issue_date.text.toString() != "") {
                    if (activity.et_valid_upto.text.toString() != "") {
                        // The values are typed Any? because vehicleId goes in as an Int while
                        // every other entry stays a String.
                        val requestBody = HashMap<String, Any?>()
                        // Throws NumberFormatException if str_vId is not an integer string.
                        requestBody["vehicleId"] = activity.str_vId.toInt()
                        requestBody["authority"] = activity.et_authority.text.toString()
                        // The speed limit is sent as raw text with no number check, so "" or "abc"
                        // reaches the server unchanged.
                        requestBody["speedLimit"] = activity.et_speed.text.toString()
                        requestBody["ownerName"] = activity.et_owner_name.text.toString()
                        requestBody["issueDate"] = activity.et_issue_date.text.toString()
                        requestBody["validUpTo"] = activity.et_valid_upto.text.toString()
                        requestBody["vehicleBody"] = activity.et_body.text.toString()
                        requestBody["fuelUsed"] = activity.et_fuel.text.toString()
                        requestBody["remarks"] = activity.et_remarks.text.toString()
                        // The !! throws NullPointerException if the activity's view model has not
                        // been set by the time save is tapped.
                        activity.liveTrackingViewModel!!.callSpeedSave(requestBody)
                    } else {
                        Toast.makeText(activity, "Please select the valid upto", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, "Please select the issue date", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
