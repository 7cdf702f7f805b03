package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Trip filter dates: after the date, a 24-hour time picker opens at hour:minute. The result is
 * kept in selectedDate as "dd/MMM/yyyy HH:mm" (English month, as the trip request sends it) and
 * written with its calendar to the from fields (kind 1) or the to fields (any other kind).
 */
class TripDateSetListener(
    private val activity: TripReportsActivity,
    private val hour: Int,
    private val minute: Int,
    private val selectedDate: Ref.ObjectRef<String>,
    private val second: Int,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        TimePickerDialog(activity, { _, hourOfDay, minuteOfHour ->
            val c = Calendar.getInstance()
            c.set(year, month, dayOfMonth, hourOfDay, minuteOfHour, second)
            selectedDate.element = SimpleDateFormat("dd/MMM/yyyy HH:mm", Locale.US).format(c.time)
            when (kind) {
                1 -> {
                    activity.startDate = c
                    activity.et_from_date.setText(selectedDate.element)
                }
                else -> {
                    activity.endDate = c
                    activity.et_to_date.setText(selectedDate.element)
                }
            }
        }, hour, minute, true).show()
    }
}
