/*
 * Handles clicks for the edit activity, with an integer action code fixed at construction choosing
 * what each click does. Codes 0 and 1 go back, code 2 checks the form and submits it, and codes 3,
 * 4 and every other value each open one of three dropdowns. For a submit, values flow from the
 * activity's binding, its three selected ids and its loaded detail model into one map, which goes
 * to the activity's view model. The listener keeps no state of its own beyond its two constructor
 * values.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity

class PucMasterEditClickListener : View.OnClickListener {
  private val activity: PucMasterEditActivity
  
  /**
   * Any value other than 0 to 4, including a negative one, falls through to the vehicle category
   * dropdown.
   */
  private val action: Int
  
  constructor(activity: PucMasterEditActivity, action: Int) {
    this.activity = activity
    this.action = action
  }
  
  public override fun onClick(view: View) {
    when (action) {
      0 -> {
        activity.onBackPressed()
      }
      
      1 -> {
        activity.onBackPressed()
      }
      
      2 -> {
        // Submission goes ahead only when each listed text field has non-blank text and each
        // selected id differs from -1, which the code treats as no selection. The remarks field is
        // not checked, so it may be empty.
        if (!activity.activityEditPucBinding.tiePucNo.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tiePucNo.text.isNullOrEmpty() &&
                !activity.activityEditPucBinding.tieDom.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tieDom.text.isNullOrEmpty() &&
                !activity.activityEditPucBinding.tieValidUpTO.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tieValidUpTO.text.isNullOrEmpty() && 
                !activity.activityEditPucBinding.tiePucCoRegulation.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tiePucCoRegulation.text.isNullOrEmpty() && 
                !activity.activityEditPucBinding.tiePucCoActual.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tiePucCoActual.text.isNullOrEmpty() && 
                !activity.activityEditPucBinding.tiePucHcRegulation.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tiePucHcRegulation.text.isNullOrEmpty() && 
                !activity.activityEditPucBinding.tiePucHcActual.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tiePucHcActual.text.isNullOrEmpty() && 
                !activity.activityEditPucBinding.tieServiceCenterName.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tieServiceCenterName.text.isNullOrEmpty() && 
                !activity.activityEditPucBinding.tieTestingFees.getText().isNullOrBlank() &&
                !activity.activityEditPucBinding.tieTestingFees.text.isNullOrEmpty() && activity.selectedFuelId != -1 &&
                activity.selectedStrokeId != -1 && activity.selectedCategoryId != -1){
           var map: HashMap<String, Any> = HashMap()
            // Throws a NullPointerException if the loaded model has no vehicle id, even when the
            // form passes every check.
            map.put("vehicleId", activity.pucDetailModel.VEHICLE_ID!!)
            map.put("PUC_C_NO", activity.activityEditPucBinding.tiePucNo.getText().toString())
            map.put("categoryNew", activity.selectedCategoryId)
            map.put("pucFuel", activity.selectedFuelId)
            map.put("stroke", activity.selectedStrokeId)
            map.put("dom", activity.activityEditPucBinding.tieDom.getText().toString())
            map.put("validUpto", activity.activityEditPucBinding.tieValidUpTO.getText().toString())
            map.put("pucCoRegulation", activity.activityEditPucBinding.tiePucCoRegulation.getText().toString())
            map.put("pucCoActual", activity.activityEditPucBinding.tiePucCoActual.getText().toString())
            map.put("pucHcRegulation", activity.activityEditPucBinding.tiePucHcRegulation.getText().toString())
            map.put("pucHcActual", activity.activityEditPucBinding.tiePucHcActual.getText().toString())
            map.put("serviceCenterName", activity.activityEditPucBinding.tieServiceCenterName.getText().toString())
            map.put("testingFee", activity.activityEditPucBinding.tieTestingFees.getText().toString())
            map.put("remarks", activity.activityEditPucBinding.tieRemarks.getText().toString())
            // The file URL comes from the model loaded for editing, not from the form, and a null
            // value also throws here.
            map.put("fileURL", activity.pucDetailModel.FILE_URL!!)
          // The view model is dereferenced with !!, so the submit throws if the activity has not
          // set it.
          activity.viewModel!!.callPUCSave(map)
        } else {
          // The same message appears whichever check failed, so the user is not told which field
          // is missing.
          Toast.makeText(activity, "Please fill all fields.",Toast.LENGTH_LONG).show()
        }
      }
      
      3 -> {
        // Codes 3 and 4 only open a dropdown, and the chosen ids are read later by the submit
        // branch.
        activity.activityEditPucBinding.actEngineStocks.showDropDown()
      }
      
      4 -> {
        activity.activityEditPucBinding.actFuel.showDropDown()
      }
      
      else -> activity.activityEditPucBinding.actVehicleCategory.showDropDown()
    }
  }
}
