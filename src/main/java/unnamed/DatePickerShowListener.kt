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
                // getButton returns BUTTON_POSITIVE and BUTTON_NEGATIVE only
                // once the dialog is shown, which is why this runs from onShow.
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            }
            else -> {
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            }
        }
    }
}
