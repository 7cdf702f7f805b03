/*
 * Turns a picked date into a follow-up time picker, so the date and the chosen time reach a
 * TimeSetListener together. The stored hour and minute preset the time dialog. The activity, the
 * shared string holder and the position pass through untouched, and kind only decides which flag
 * the time listener receives.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import kotlin.jvm.internal.Ref

class HourPickerDateListener(
    private val activity: LiveHistoryTrackingMapActivity,
    private val hour: Int,
    private val minute: Int,
    private val hourString: Ref.ObjectRef<String>,
    private val position: Int,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {

    /**
     * The month arrives zero-based from DatePicker and is forwarded as is, together with year and
     * day.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> {
                // Kind 0 hands flag 1 to the time listener, and any other kind hands it flag 0.
                // Apart from that flag, both branches build the same 24-hour dialog.
                TimePickerDialog(
                    activity,
                    TimeSetListener(
                        hourString,
                        position,
                        activity,
                        year,
                        month,
                        dayOfMonth,
                        1
                    ),
                    hour,
                    minute,
                    true
                ).show()
            }
            else -> {
                TimePickerDialog(
                    activity,
                    TimeSetListener(
                        hourString,
                        position,
                        activity,
                        year,
                        month,
                        dayOfMonth,
                        0
                    ),
                    hour,
                    minute,
                    true
                ).show()
            }
        }

    }

}
