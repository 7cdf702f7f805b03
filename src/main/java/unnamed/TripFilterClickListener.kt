package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.mivora.msbtrack.databinding.CustomDialogFilterBinding
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity

/**
 * The trip report's filter icon. Kind 2 opens the filter dialog: vehicle, from and to date;
 * submit checks the choice, asks for the trips again and relabels the title.
 */
class TripFilterClickListener(
    private val kind: Int,
    private val activity: TripReportsActivity,
    private val title: TextView?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val binding = CustomDialogFilterBinding.inflate(activity.layoutInflater)
                val dialog = Dialog(activity)
                dialog.setContentView(binding.root)
                // The screen keeps the dialog's fields; the pickers and the submit read them there.
                activity.et_v_no = binding.etVNo
                activity.et_from_date = binding.etFromDate
                activity.et_to_date = binding.etToDate
                activity.btn_filter_cancel = binding.btnFilterCancel
                binding.etVNo.setOnClickListener(TripReportsClickListener(activity, 1))
                binding.etFromDate.setOnClickListener(TripReportsClickListener(activity, 2))
                binding.etToDate.setOnClickListener(TripReportsClickListener(activity, 3))
                binding.btnFilterCancel.setOnClickListener(DialogDismissListener(dialog))
                binding.btnFilterSubmit.setOnClickListener(DialogClickListener3(activity, title, 2, dialog))
                dialog.show()
            }
        }
    }

    private class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View?) = dialog.dismiss()
    }
}
