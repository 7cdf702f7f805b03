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
 * writes it into the from field (kind 1) or the to field (any other kind).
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
        when (kind) {
            1 -> fragment.et_from_date.setText(hourString.element)
            else -> fragment.et_to_date.setText(hourString.element)
        }
    }
}
