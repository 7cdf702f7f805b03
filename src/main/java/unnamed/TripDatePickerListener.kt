package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.mivora.msbtrack.ui.trip.EditTripAdminAct
import com.mivora.msbtrack.util.Utils

import java.util.Calendar

import kotlin.jvm.internal.Ref

/**
 * Implementation of the OnDateSetListener
 * - Set the select date to the UI
 */
class TripDatePickerListener(
    /**
     * Calendar of the date selected in the dialog
     */
    @JvmField val myCalendar: Ref.ObjectRef<Calendar>,

    /**
     * Activity
     */
    @JvmField val activity: EditTripAdminAct,

    /**
     * 0 if the dialog is for the end date, otherwise it is for the start date
     */
    @JvmField val kind: Int,
) : DatePickerDialog.OnDateSetListener {

    /**
     * Each pick builds a fresh Calendar, keeping the current time of day, and replaces the shared
     * reference instead of changing the old instance. The month from the picker is zero-based, as
     * Calendar.MONTH expects.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> {
                myCalendar.element = Calendar.getInstance()
                myCalendar.element.set(Calendar.YEAR, year)
                myCalendar.element.set(Calendar.MONTH, monthOfYear)
                myCalendar.element.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Kind 0 writes only the end date field; the start date field is left untouched.
                activity.actEditTripBinding.tieEndDate.setText(Utils.dateToDisplayDateLabel(myCalendar.element.time))
            }

            else -> {
                myCalendar.element = Calendar.getInstance()
                myCalendar.element.set(Calendar.YEAR, year)
                myCalendar.element.set(Calendar.MONTH, monthOfYear)
                myCalendar.element.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Any kind other than 0 writes the start date field.
                activity.actEditTripBinding.tieStartDate.setText(Utils.dateToDisplayDateLabel(myCalendar.element.time))
            }
        }
    }
}
