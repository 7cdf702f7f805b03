package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.trip.EditTripAdminAct

/** Edit-trip form of DatePickerShowListener: colours the picker's buttons once it is shown. */
class DatePickerShowListener2(
    @JvmField val datePickerDialog: DatePickerDialog,
    @JvmField val activity: EditTripAdminAct,
    @JvmField val type: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Every type value gets the same colours; -1 and -2 are the positive and negative buttons.
        when (type) {
            else -> {
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
            }
        }
    }
}
