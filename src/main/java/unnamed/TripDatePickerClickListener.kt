/*
 * Opens a date picker for the add-trip form and seeds it with the date already typed in a related
 * field. Mode 0 reads the end date field and passes 1 to the show listener, while any other mode
 * reads the start date field and passes 0. Both pickers default to today when the field is empty
 * or cannot be parsed. Neither allows days before today. The supplied date set listener receives
 * the chosen date.
 */
package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.mivora.msbtrack.ui.trip.AddTripAdminAct
import com.mivora.msbtrack.util.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar

class TripDatePickerClickListener(val activity: AddTripAdminAct, dateSetListener: DateSelectionListener, val mode: Int): View.OnClickListener {

    /**
     * The constructor's DateSelectionListener is stored as the platform interface that
     * DatePickerDialog accepts.
     */
    val dateSetListener: DatePickerDialog.OnDateSetListener = dateSetListener

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val c = Calendar.getInstance()
                try {
                    val sdf = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL)
                    activity.actAddTripBinding.apply {
                        // Empty and whitespace-only text is skipped. Other text must match a
                        // two-digit day, an abbreviated month name in the default locale and a
                        // four-digit year, or parse throws and c stays at today.
                        if(tieEndDate.text  != null) {
                            if (tieEndDate.text.toString().isNotEmpty()) {
                                if (!tieEndDate.text.toString().isBlank()) {
                                    sdf.parse(tieEndDate.text.toString())!!
                                        .let { c.setTime(it) }
                                }
                            }
                        }
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }

                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects for
                // its month argument.
                val tripDatePicker = DatePickerDialog(activity, dateSetListener, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
                )

                // The minimum is the current moment, so earlier days are disabled in the picker.
                tripDatePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
                tripDatePicker.setOnShowListener(DatePickerShowListener(tripDatePicker, activity, 1))
                tripDatePicker.show()
            }
            else -> {
                val c = Calendar.getInstance()

                try {
                    val sdf = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL)
                    activity.actAddTripBinding.apply {
                        // This mirrors the mode 0 branch but seeds the picker from the start date
                        // field.
                        if(tieStartDate.text != null) {
                            if (tieStartDate.text.toString().isNotEmpty()) {
                                if (!tieStartDate.text.toString().isBlank()) {
                                    sdf.parse(tieStartDate.text.toString())!!
                                        .let { c.setTime(it) }
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                val tripDatePicker = DatePickerDialog(activity, dateSetListener, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])

                // Today is again the lower bound, and the show listener receives mode 0 for this
                // branch.
                tripDatePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
                tripDatePicker.setOnShowListener(DatePickerShowListener(tripDatePicker, activity, 0))
                tripDatePicker.show()
            }
        }
    }
}
