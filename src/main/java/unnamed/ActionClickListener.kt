/*
 * Handles the taps of the fitness edit screen, with one listener per kind. For a save, it puts the
 * screen's text fields, the vehicle id of the activity's fitness record and the selected category
 * into a request map and passes the map to the view model's callFitnessSave. A missing date stops
 * the save and shows a long toast instead.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity

/**
 * kind 0 and 1 go back, 2 validates and saves the fitness record, and any other value opens the
 * category dropdown.
 */
class ActionClickListener(private val activity: FitnessMasterEditActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0 and 1 do the same thing: both go back.
            0 -> activity.onBackPressed()
            1 -> activity.onBackPressed()
            2 -> {
                val binding = activity.activityEditFitnessBinding
                // DOM is checked before valid upto, so at most one toast shows per tap.
                if (binding.tieDom.text.toString() != "") {
                    if (binding.tieValidUpTO.text.toString() != "") {
                        val requestBody = HashMap<String, Any>()
                        // A record without a vehicle id throws here.
                        requestBody["vehicleId"] = activity.fitnessDetailModel.VEHICLE_ID!!
                        // The remaining fields are sent as typed, even when they are empty.
                        requestBody["chasisNo"] = binding.tieChassisNo.text.toString()
                        requestBody["engineNo"] = binding.tieEngineNo.text.toString()
                        // The category comes from the activity's stored id, not from the text of
                        // the category field.
                        requestBody["category"] = activity.selectedCategoryId
                        requestBody["dom"] = binding.tieDom.text.toString()
                        requestBody["typeOfBody"] = binding.tieTypeOfBody.text.toString()
                        requestBody["seatingCapicity"] = binding.tieSeatingCapacity.text.toString()
                        requestBody["validUpto"] = binding.tieValidUpTO.text.toString()
                        requestBody["authority"] = binding.tieAuthority.text.toString()
                        requestBody["inspectedBy"] = binding.tieInspectedBy.text.toString()
                        requestBody["inspectedOn"] = binding.tieInspectedOn.text.toString()
                        requestBody["remarks"] = binding.tieRemarks.text.toString()
                        activity.getViewModel().callFitnessSave(requestBody)
                    } else {
                        Toast.makeText(activity, "Please select the valid upto", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, "Please select the DOM", Toast.LENGTH_LONG).show()
                }
            }
            else -> activity.activityEditFitnessBinding.actVehicleCategory.showDropDown()
        }
    }
}
