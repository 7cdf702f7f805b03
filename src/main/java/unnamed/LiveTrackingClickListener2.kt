/*
 * Handles a click in the driver's live-tracking dialog, with kind choosing the action. Kind 0
 * reports a trip start or end to the view model and rewrites the driver's selectedMarkerId. Any
 * other kind opens the navigation app. Both paths branch on selectedMarkerId, so the outcome
 * depends on earlier clicks.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mivora.msbtrack.ui.driver.LiveTrackingDriver
import java.util.HashMap

class LiveTrackingClickListener2(val driver: LiveTrackingDriver, val dialog: AlertDialog?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val requestBody = HashMap<String, Any>()
                // When the start marker is selected, isStart 1 is sent. Otherwise isStart 0 is
                // sent and the selection moves to the end marker.
                if(driver.selectedMarkerId==driver.markerStart.id){
                    requestBody["tripId"] = driver.tripDetails.tripID
                    requestBody["isStart"] = 1
                    driver.loadingDialog?.show()
                    driver.selectedMarkerId = "pickup"
                    driver.viewModel?.wsSaveDriverStartEndTripDate(requestBody);

                    dialog?.dismiss()
                }else{
                    val requestBody = HashMap<String, Any>()
                    requestBody["tripId"] = driver.tripDetails.tripID
                    requestBody["isStart"] = 0
                    driver.loadingDialog?.show()
                    driver.selectedMarkerId = driver.markerEnd.id
                    driver.viewModel?.wsSaveDriverStartEndTripDate(requestBody);

                    dialog?.dismiss()

                }
            }
            else -> {
                // Navigation targets the start marker only when it is selected; every other
                // selection goes to the end marker.
                if (driver.selectedMarkerId==driver.markerStart.id) {
                    driver.openNavigationApp(driver.markerStart.position, dialog)
                }else{
                    driver.openNavigationApp(driver.markerEnd.position, dialog)
                }

            }
        }
    }
}
