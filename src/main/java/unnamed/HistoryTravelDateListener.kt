/*
 * Reacts to a picked date by opening a 24-hour time picker preset to the stored hour and minute.
 * Its callback receives the chosen year, month and day together with the shared hour string ref
 * and the selection index.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker

import com.mivora.msbtrack.ui.historytracking.HistoryTravel

import kotlin.jvm.internal.Ref

class HistoryTravelDateListener(val fragment: HistoryTravel, val hour:Int,
val minute:Int, val hourString:Ref.ObjectRef<String>, val selectionIndex: Int, val kind:Int) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when(kind)
        {
            // Kind 0 passes 1 to the time callback and any other kind passes 0, so the two kinds
            // are swapped here.
            0->{
                var CODE = HistoryTravel.defaultValue
                TimePickerDialog(fragment?.activity, HistoryTimeSetCallback(hourString, selectionIndex, fragment,year,month,dayOfMonth,1), hour, minute, true).show()

            }
            else ->{
                var CODE = HistoryTravel.defaultValue
                TimePickerDialog(fragment?.activity, HistoryTimeSetCallback(hourString, selectionIndex, fragment,year,month,dayOfMonth,0), hour, minute, true).show()
            }
        }

    }
}
