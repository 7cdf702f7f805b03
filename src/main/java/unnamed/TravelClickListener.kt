package unnamed

import android.app.DatePickerDialog
import android.view.View
import android.widget.Toast
import com.mivora.msbtrack.global.DialogUtils
import com.mivora.msbtrack.ui.historytracking.HistoryTravel
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * History screen: 0 opens the vehicle picker, 1 checks the choice and opens the history map, 2
 * picks the from date and time, any other value the to date and time.
 */
class TravelClickListener(private val fragment: HistoryTravel, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The picker answers in the screen's onVehicleSelect, which fills the field and the ids.
            0 -> DialogUtils().vehicleListDialog(fragment.context, fragment, 3, fragment.arrListVehicle1, 1)
            1 -> {
                // Only the first failure is shown, and nothing opens until all pass.
                if (fragment.str_vId == "" || fragment.str_vId == "Select vehicle number") {
                    Toast.makeText(fragment.requireContext(), "Please select vehicle number", Toast.LENGTH_LONG).show()
                } else if (fragment.et_from_date.text.toString() == "") {
                    Toast.makeText(fragment.requireContext(), "Please select from date", Toast.LENGTH_LONG).show()
                } else if (fragment.startdate.after(fragment.enddate)) {
                    Toast.makeText(fragment.requireContext(), "To-date can not be smaller than from date.", Toast.LENGTH_LONG).show()
                    fragment.et_to_date.setText("")
                    // The refused time goes with its text: an empty to-date means up to now.
                    fragment.enddate.timeInMillis = System.currentTimeMillis()
                } else {
                    fragment.openMapFragment()
                }
            }
            // The date picker hands over to the time picker; kind 0 there fills the from field.
            2 -> showPicker(0)
            else -> showPicker(1)
        }
    }

    private fun showPicker(dateKind: Int) {
        val c = Calendar.getInstance()
        val hourString = Ref.ObjectRef<String>()
        hourString.element = ""
        DatePickerDialog(
            fragment.requireActivity(),
            HistoryTravelDateListener(fragment, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], hourString, HistoryTravel.defaultValue, dateKind),
            c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
        ).apply {
            // History exists only up to now.
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }
}
