package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity
import java.util.Calendar

/**
 * RC book edit screen: opens the date picker on the shared calendar's date. kind 0 is DOM, any
 * other value valid upto; the picked date reaches the field through dateSetListener.
 */
class DatePickerClickListener(
    private val activity: RCMasterEditActivity,
    private val dateSetListener: DatePickerDialog.OnDateSetListener,
    private val calendar: Calendar,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> DatePickerDialog(
                activity, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }
}
