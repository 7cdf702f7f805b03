package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.trip.AddTripAdminAct
import com.mivora.msbtrack.util.Utils
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Add-trip date picks. Each pick builds a fresh Calendar (keeping the current time of day) into
 * the shared reference; kind 0 writes the end date field, any other kind the start date field.
 */
class DateSelectionListener(
    private val myCalendar: Ref.ObjectRef<Calendar>,
    private val activity: AddTripAdminAct,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        myCalendar.element = Calendar.getInstance()
        myCalendar.element.set(Calendar.YEAR, year)
        myCalendar.element.set(Calendar.MONTH, monthOfYear)
        myCalendar.element.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        when (kind) {
            0 -> activity.actAddTripBinding.tieEndDate.setText(Utils.dateToDisplayDateLabel(myCalendar.element.time))
            else -> activity.actAddTripBinding.tieStartDate.setText(Utils.dateToDisplayDateLabel(myCalendar.element.time))
        }
    }
}
