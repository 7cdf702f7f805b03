package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.trip.AddTripAdminAct

/** Colours the buttons of [datePickerDialog] once it is shown. */
class DatePickerShowListener(
    @JvmField val datePickerDialog: DatePickerDialog,
    @JvmField val activity: AddTripAdminAct,
    @JvmField val type: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Every type value gets the same colours.
        when (type) {
            0 -> {
                // -1 and -2 are the positive and negative buttons; getButton returns them only
                // once the dialog is shown, which is why this runs from onShow.
                datePickerDialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                datePickerDialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            }
            else -> {
                datePickerDialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                datePickerDialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            }
        }
    }
}
