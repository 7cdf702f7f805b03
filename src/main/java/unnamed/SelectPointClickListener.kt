/*
 * Click handler for SelectPointAct: both branches return resultIntent and finish the activity,
 * type 0 with result code -1 (RESULT_OK) and any other type with 0 (RESULT_CANCELED).
 */
package unnamed

import android.view.View
import com.mivora.msbtrack.ui.trip.SelectPointAct

// Type 0 confirms the selected point, any other type cancels.
class SelectPointClickListener(
    val activity: SelectPointAct,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.setResult(-1, activity.resultIntent)
                activity.finish()
            }
            else -> {
                activity.setResult(0, activity.resultIntent)
                activity.finish()
            }
        }
    }
}
