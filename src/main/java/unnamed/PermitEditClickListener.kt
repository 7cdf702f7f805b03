/*
 * Handles clicks on the permit edit screen, with kind choosing the action. Kinds 0 and 1 both go
 * back. Kind 2 offers a picture source through OptionDialogClickListener. Any other kind reads the
 * activity's form fields and passes them to the view model's permit save.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity

class PermitEditClickListener(private val activity: PertmitMasterEditActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                val itemsDiaglog = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Choose your profile picture")
                // OptionDialogClickListener gets the same array shown in the dialog, so a tapped
                // index maps to its label.
                builder.setItems(itemsDiaglog, OptionDialogClickListener(3, itemsDiaglog, activity))
                builder.show()
            }
            else -> {
                // An empty fee field is sent as "0" rather than as an empty amount.
                var strAmt = activity.et_testing_fees?.text.toString()
                if (strAmt.equals("")) {
                    strAmt = "0"
                }
                // Saving requires a non-empty valid-upto field. Otherwise only a toast is shown
                // and nothing is sent.
                if (activity.et_valid_upto?.text.toString() != "") {
                    val nameValuePairs = HashMap<String, Any>()
                    // toInt throws if str_vId is not a whole number, so the vehicle id must be
                    // numeric before a save click.
                    nameValuePairs["vehicleId"] = activity.str_vId.toInt()
                    nameValuePairs["permitNo"] = activity.et_permit_no?.text.toString()
                    nameValuePairs["receiptNo"] = activity.et_receipt_no?.text.toString()
                    nameValuePairs["ownerName"] = activity.et_owner_name?.text.toString()
                    nameValuePairs["validUpTo"] = activity.et_valid_upto?.text.toString()
                    nameValuePairs["amount"] = strAmt
                    nameValuePairs["permissionAuthority"] = activity.et_authority_name?.text.toString()
                    nameValuePairs["incharge"] = activity.et_incharge?.text.toString()
                    nameValuePairs["remarks"] = activity.et_remarks?.text.toString()
                    // The view model must already be set, because the non-null assertion throws on
                    // null.
                    activity.liveTrackingViewModel!!.callPermitSave(nameValuePairs)
                } else {
                    Toast.makeText(activity, "Please select the valid upto", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
