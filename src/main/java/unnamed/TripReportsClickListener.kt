/*
 * Handles clicks on the trip reports screen by action code. Code 0 goes back, and 1 opens the
 * vehicle list dialog with the activity's vehicle numbers. Code 2 and any other code open a date
 * picker that starts at today. The two picker branches differ only in the last argument passed to
 * TripDateSetListener: 1 for action 2, and 0 otherwise.
 */
package unnamed

import android.app.DatePickerDialog
import android.view.View
import com.mivora.msbtrack.global.DialogUtils
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Listener for trip reports activity.
 *
 * @property activity [TripReportsActivity] instance.
 * @property action onClick [View]'s action.
 * @see TripReportsActivity
 */
internal class TripReportsClickListener(
  private val activity: TripReportsActivity,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (this.action) {
      0 -> activity.onBackPressed()
      1 -> {
        activity.vehicleNumbers.let {
          DialogUtils().vehicleListDialog(activity, activity, 5, it, 1)
        }
      }
      2 -> Calendar.getInstance().let { c ->
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // nYear, nMonth and nDate hold the current hour of day, minute and second, and are passed
        // on to TripDateSetListener.
        val nYear = c.get(Calendar.HOUR_OF_DAY)
        val nMonth = c.get(Calendar.MINUTE)
        val nDate = c.get(Calendar.SECOND)
        // A fresh reference, starting as an empty string, is shared with the listener for the date
        // it picks.
        val selecteddate = Ref.ObjectRef<String>()
        selecteddate.element = ""

        return@let DatePickerDialog(activity,
            TripDateSetListener(activity, nYear, nMonth, selecteddate, nDate, 1),
            year, month, day).apply {
          // Capping maxDate at the current time stops future dates from being chosen.
          this.datePicker.maxDate = System.currentTimeMillis()
        }.show()
      }
      else -> Calendar.getInstance().let { c ->
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val nYear = c.get(Calendar.HOUR_OF_DAY)
        val nMonth = c.get(Calendar.MINUTE)
        val nDate = c.get(Calendar.SECOND)
        val selecteddate = Ref.ObjectRef<String>()
        selecteddate.element = ""

        return@let DatePickerDialog(activity,
            TripDateSetListener(activity, nYear, nMonth, selecteddate, nDate, 0),
            year, month, day).apply {
          this.datePicker.maxDate = System.currentTimeMillis()
        }.show()
      }
    }
  }
}
