package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity
import com.mivora.msbtrack.util.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Opens a date picker on the field's date ("dd MMM yyyy"), or today when it is empty or
 * unreadable: kind 0 DOM, any other value valid upto.
 */
class PucDateClickListener(
    private val activity: PucMasterEditActivity,
    private val dateSetListener: DatePickerDialog.OnDateSetListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val field = when (kind) {
            0 -> activity.activityEditPucBinding.tieDom
            else -> activity.activityEditPucBinding.tieValidUpTO
        }
        val c = Calendar.getInstance()
        try {
            c.time = SimpleDateFormat("dd MMM yyyy", AppConstants.DEFAULT_LOCAL).parse(field.text.toString())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DatePickerDialog(activity, dateSetListener, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
    }
}
