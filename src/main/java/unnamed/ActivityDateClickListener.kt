/*
 * Opens a date picker on click, seeded from one of the activity's two date fields, with no earlier
 * date selectable. Mode 0 reads the end-date field and any other mode reads the start-date field.
 * If the field is empty, blank or cannot be turned into a date, the current moment is used
 * instead. The picked date goes to the supplied listener, and the show listener gets 0 or 1 to
 * match the branch taken.
 */
package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.mivora.msbtrack.ui.trip.EditTripAdminAct
import com.mivora.msbtrack.util.Utils
import java.util.Calendar

class ActivityDateClickListener(
    val activity: EditTripAdminAct,
    val dateSetListener: DatePickerDialog.OnDateSetListener,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Starts as now and is replaced only when the field text converts to a date.
                val newCalendar: Calendar = Calendar.getInstance()

                try {
                    if (activity.actEditTripBinding.tieEndDate.text != null && activity.actEditTripBinding.tieEndDate.text.toString().isNotEmpty() && activity.actEditTripBinding.tieEndDate.text.toString().isNotBlank()) {
                        newCalendar.time = Utils.displayDateLabelToDate(activity.actEditTripBinding.tieEndDate.text.toString())!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val dialog = DatePickerDialog(
                    activity,
                    dateSetListener,
                    newCalendar[Calendar.YEAR],
                    newCalendar[Calendar.MONTH],
                    newCalendar[Calendar.DAY_OF_MONTH]
                )
                // No date before the seed can be picked: an end-date field three weeks ahead
                // blocks every earlier day, and an empty field blocks everything before today.
                dialog.datePicker.minDate = newCalendar.timeInMillis
                dialog.setOnShowListener(DatePickerShowListener2(dialog, activity, 0))
                dialog.show()
            }
            else -> {
                // Same steps as mode 0, but seeded from the start-date field and tagging the show
                // listener with 1.
                val newCalendar: Calendar = Calendar.getInstance()

                try {
                    if (activity.actEditTripBinding.tieStartDate.text != null && activity.actEditTripBinding.tieStartDate.text.toString().isNotEmpty() && activity.actEditTripBinding.tieStartDate.text.toString().isNotBlank()) {
                        newCalendar.time = Utils.displayDateLabelToDate(activity.actEditTripBinding.tieStartDate.text.toString())!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val dialog = DatePickerDialog(
                    activity,
                    dateSetListener,
                    newCalendar[Calendar.YEAR],
                    newCalendar[Calendar.MONTH],
                    newCalendar[Calendar.DAY_OF_MONTH]
                )
                dialog.datePicker.minDate = newCalendar.timeInMillis
                dialog.setOnShowListener(DatePickerShowListener2(dialog, activity, 1))
                dialog.show()
            }
        }
    }
}
