package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Listener to set date.
 *
 * @property calendar Instance of [Ref.ObjectRef] and [Calendar].
 * @property activity [PucMasterEditActivity] instance.
 * @property kind Determine if user intend puc DOM or valid upto.
 * @see PucMasterEditActivity
 * @see PucMasterEditActivity.setDateText
 */
internal class PucDatePickerListener(
  private val calendar: Ref.ObjectRef<Calendar>,
  private val activity: PucMasterEditActivity,
  private val kind: Int
) : DatePickerDialog.OnDateSetListener {
  override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
    when (this.kind) {
      0 -> {
        // A fresh calendar each time, so an earlier pick is never reused.
        this.calendar.element = (Calendar.getInstance())
        this.calendar.element?.run {
          this.set(Calendar.YEAR, year)
          this.set(Calendar.MONTH, month)
          this.set(Calendar.DAY_OF_MONTH, dayOfMonth)

          // The DOM text is written before add(), which changes this same calendar.
          PucMasterEditActivity.setDateText(this, activity.activityEditPucBinding.tieDom)
          // E.g. 31 Aug becomes the last day of February, because Calendar clamps the day.
          this.add(Calendar.MONTH, 6) // Add 6 months.

          PucMasterEditActivity.setDateText(this, activity.activityEditPucBinding.tieValidUpTO)
        }
      }
      else -> {
        // Here only the valid-upto field is set; DOM stays as it was.
        this.calendar.element = (Calendar.getInstance())
        this.calendar.element?.run {
          this.set(Calendar.YEAR, year)
          this.set(Calendar.MONTH, month)
          this.set(Calendar.DAY_OF_MONTH, dayOfMonth)

          PucMasterEditActivity.setDateText(this, activity.activityEditPucBinding.tieValidUpTO)
        }
      }
    }
  }
}
