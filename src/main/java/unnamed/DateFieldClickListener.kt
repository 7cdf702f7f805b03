package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity
import java.util.Calendar

/**
 * Opens a date picker on the field's current date (today when it is empty or unreadable): kind 0
 * DOM, 1 valid upto, any other value inspected on.
 */
class DateFieldClickListener(
    private val activity: FitnessMasterEditActivity,
    private val dateSetListener: DatePickerDialog.OnDateSetListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.activityEditFitnessBinding
        val field: TextInputEditText = when (kind) {
            0 -> binding.tieDom
            1 -> binding.tieValidUpTO
            else -> binding.tieInspectedOn
        }
        val c = Calendar.getInstance()
        try {
            c.time = FitnessMasterEditActivity.parseDate(field.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DatePickerDialog(activity, dateSetListener, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
    }
}
