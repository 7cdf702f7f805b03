/*
 * Takes a date picker's result and writes it into a Calendar held through a Ref.ObjectRef, so
 * every listener that shares the reference sees the latest pick. It then formats that calendar
 * into one field of the fitness edit screen's binding.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Writes the picked date into the shared calendar and into one field: kind 0 DOM, 1 valid upto,
 * any other value inspected on.
 */
class DatePickerAction(
    private val calendar: Ref.ObjectRef<Calendar>,
    private val activity: FitnessMasterEditActivity,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month and day change, so the calendar keeps its earlier time of day. The
        // month is zero-based as the picker sends it, for example March arrives as 2, which
        // matches Calendar.MONTH.
        calendar.element.set(Calendar.YEAR, year)
        calendar.element.set(Calendar.MONTH, month)
        calendar.element.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val binding = activity.activityEditFitnessBinding
        when (kind) {
            0 -> FitnessMasterEditActivity.setDateToField(calendar.element, binding.tieDom)
            1 -> FitnessMasterEditActivity.setDateToField(calendar.element, binding.tieValidUpTO)
            else -> FitnessMasterEditActivity.setDateToField(calendar.element, binding.tieInspectedOn)
        }
    }
}
