package unnamed

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.mivora.msbtrack.ui.historytracking.HistoryTravel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Second step of the history period pickers: joins the picked date and time as
 * "dd/MMM/yyyy HH:mm:ss" (English month, as the history map reads it), keeps it in hourString and
 * writes it, with its calendar, into the from fields (kind 1) or the to fields (any other kind).
 */
class HistoryTimeSetCallback(
    private val hourString: Ref.ObjectRef<String>,
    private val selectionIndex: Int,
    private val fragment: HistoryTravel,
    private val year: Int,
    private val month: Int,
    private val dayOfMonth: Int,
    private val kind: Int
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val c = Calendar.getInstance()
        c.set(year, month, dayOfMonth, hourOfDay, minute, 0)
        hourString.element = SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.ENGLISH).format(c.time)
        // The picked moments are kept on the screen too, where the submit compares them.
        when (kind) {
            1 -> {
                fragment.startdate = c
                fragment.et_from_date.setText(hourString.element)
            }
            else -> {
                fragment.enddate.timeInMillis = c.timeInMillis
                fragment.et_to_date.setText(hourString.element)
            }
        }
    }
}
