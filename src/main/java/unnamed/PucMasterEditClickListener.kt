package unnamed

import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity

/**
 * Handles clicks for the edit screen; the action code fixed at construction selects the behaviour.
 */
class PucMasterEditClickListener : View.OnClickListener {
  private val activity: PucMasterEditActivity
  
  private val action: Int
  
  constructor(activity: PucMasterEditActivity, action: Int) {
    this.activity = activity
    this.action = action
  }
  
  public override fun onClick(view: View) {
    // Codes 0 and 1 both go back; 3 and 4 open dropdowns; any other code opens the category
    // dropdown.
    when (action) {
      0 -> {
        activity.onBackPressed()
      }
      
      1 -> {
        activity.onBackPressed()
      }
      
      2 -> {
        // Saving requires non-blank text in every field except remarks, and fuel, stroke and
        // category ids other than -1.
        if (!activity.binding.tiePucNo.getText().isNullOrBlank() &&
                !activity.binding.tiePucNo.text.isNullOrEmpty() &&
                !activity.binding.tieDom.getText().isNullOrBlank() &&
                !activity.binding.tieDom.text.isNullOrEmpty() &&
                !activity.binding.tieValidUpTO.getText().isNullOrBlank() &&
                !activity.binding.tieValidUpTO.text.isNullOrEmpty() && 
                !activity.binding.tiePucCoRegulation.getText().isNullOrBlank() &&
                !activity.binding.tiePucCoRegulation.text.isNullOrEmpty() && 
                !activity.binding.tiePucCoActual.getText().isNullOrBlank() &&
                !activity.binding.tiePucCoActual.text.isNullOrEmpty() && 
                !activity.binding.tiePucHcRegulation.getText().isNullOrBlank() &&
                !activity.binding.tiePucHcRegulation.text.isNullOrEmpty() && 
                !activity.binding.tiePucHcActual.getText().isNullOrBlank() &&
                !activity.binding.tiePucHcActual.text.isNullOrEmpty() && 
                !activity.binding.tieServiceCenterName.getText().isNullOrBlank() &&
                !activity.binding.tieServiceCenterName.text.isNullOrEmpty() && 
                !activity.binding.tieTestingFees.getText().isNullOrBlank() &&
                !activity.binding.tieTestingFees.text.isNullOrEmpty() && activity.selectedFuelId != -1 &&
                activity.selectedStrokeId != -1 && activity.selectedCategoryId != -1){
           var map: HashMap<String, Any> = HashMap()
            // VEHICLE_ID and FILE_URL come from the loaded model; null in either throws before the
            // save call.
            map.put("vehicleId", activity.pucDetailModel.VEHICLE_ID!!)
            map.put("PUC_C_NO", activity.binding.tiePucNo.getText().toString())
            map.put("categoryNew", activity.selectedCategoryId)
            map.put("pucFuel", activity.selectedFuelId)
            map.put("stroke", activity.selectedStrokeId)
            map.put("dom", activity.binding.tieDom.getText().toString())
            map.put("validUpto", activity.binding.tieValidUpTO.getText().toString())
            map.put("pucCoRegulation", activity.binding.tiePucCoRegulation.getText().toString())
            map.put("pucCoActual", activity.binding.tiePucCoActual.getText().toString())
            map.put("pucHcRegulation", activity.binding.tiePucHcRegulation.getText().toString())
            map.put("pucHcActual", activity.binding.tiePucHcActual.getText().toString())
            map.put("serviceCenterName", activity.binding.tieServiceCenterName.getText().toString())
            map.put("testingFee", activity.binding.tieTestingFees.getText().toString())
            // Remarks is not checked above, so it may be sent as an empty string.
            map.put("remarks", activity.binding.tieRemarks.getText().toString())
            map.put("fileURL", activity.pucDetailModel.FILE_URL!!)
          activity.viewModel!!.callPUCSave(map)
        } else {
          // Any empty field or missing selection lands here and nothing is saved.
          Toast.makeText(activity, "Please fill all fields.",Toast.LENGTH_LONG).show()
        }
      }
      
      3 -> {
        activity.binding.actEngineStocks.showDropDown()
      }
      
      4 -> {
        activity.binding.actFuel.showDropDown()
      }
      
      else -> activity.binding.actVehicleCategory.showDropDown()
    }
  }
}
