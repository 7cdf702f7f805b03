package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity
import java.util.Calendar

/**
 * Writes the picked date into the shared calendar, then into one field: kind 0 the RC book's
 * valid upto, 1 the RC book's DOM, any other value the permit's valid upto.
 */
class DateSetCallback(
    private val calendar: Calendar,
    private val activity: Any,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        when (kind) {
            0 -> {
                val act = activity as RCMasterEditActivity
                act.updateLabel(calendar, act.et_valid_upto)
            }
            1 -> {
                val act = activity as RCMasterEditActivity
                act.updateLabel(calendar, act.et_dom)
            }
            else -> {
                val act = activity as PertmitMasterEditActivity
                act.updateLabel(calendar, act.et_valid_upto)
            }
        }
    }
}
