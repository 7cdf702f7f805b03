/*
 * Click handler for the RC record edit screen, with kind picking the action. Kind 2 opens a photo
 * source chooser, and kinds 0 and 1 go back. Any other kind validates the two date fields, then
 * builds a save request from the activity's fields and hands it to the view model.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity

class RcEditClickListener(
    val activity: RCMasterEditActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {

                val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")

                val builder = AlertDialog.Builder(activity)

                builder.setTitle("Choose your profile picture")

                // The same options array is given to both the dialog and its item listener.
                builder.setItems(options, OptionDialogClickListener(1, options, activity))

                builder.show()

            }
            0 -> {
               activity.onBackPressed()
            }
            1 -> {
                activity.onBackPressed()
            }
            else -> {
                // DOM is checked before valid-upto, so when both are empty only the DOM message
                // shows. The request is sent only when both pass.
                if (activity.et_dom?.text.toString()!=""){
                    if (activity.et_valid_upto?.text.toString()!=""){

                        val requestBody = HashMap<String, Any>()
                        // strVId must parse as an Int; otherwise toInt throws
                        // NumberFormatException before anything is sent.
                        requestBody["vehicleId"] = activity.strVId.toInt()
                        requestBody["rcNo"] = activity.et_rc_no?.text.toString()
                        requestBody["ownerName"] = activity.et_owner_name?.text.toString()
                        requestBody["address"] = activity.et_Address?.text.toString()
                        requestBody["vehicleType"] = activity.et_v_type?.text.toString()
                        requestBody["dom"] = activity.et_dom?.text.toString()
                        requestBody["validUpTo"] = activity.et_valid_upto?.text.toString()
                        requestBody["fuelUsed"] = activity.strFuel
                        requestBody["authority"] = activity.et_authority?.text.toString()
                        requestBody["vehicleBody"] = activity.et_v_body?.text.toString()
                        requestBody["remarks"] = activity.et_remarks?.text.toString()

                        // liveTrackingViewModel must be set, or the !! throws a
                        // NullPointerException.
                        activity.liveTrackingViewModel!!.callRCBookSave(requestBody)

                    }else{
                        Toast.makeText(activity,"Please select the valid upto",Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(activity,"Please select the DOM",Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
