/*
 * Copies a date chosen in a picker dialog into a shared Calendar and has the edit screen show it:
 * type 0 fills the issue-date field, any other type the valid-up-to field.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedMasterEditActivity
import java.util.Calendar

class DatePickerListener(
    val calendar: Calendar,
    val activity: SpeedMasterEditActivity,
    val type: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and Calendar.DAY_OF_MONTH
        when (this.type) {
            0 -> {
                // DatePicker's month is zero-based like Calendar's, so it is stored unchanged;
                // picking March gives 2.
                this.calendar.set(1, year)
                this.calendar.set(2, month)
                this.calendar.set(5, dayOfMonth)
                this.activity.updateLabel(this.calendar, this.activity.et_issue_date)
            }
            else -> {
                this.calendar.set(1, year)
                this.calendar.set(2, month)
                this.calendar.set(5, dayOfMonth)
                this.activity.updateLabel(this.calendar, this.activity.et_valid_upto)
            }
        }
    }
}
