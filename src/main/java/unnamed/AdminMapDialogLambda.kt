/*
 * Every admin map dialog interaction passes through this one callback type, and its branch number
 * sets both the argument it expects and the action it takes. Alert branches wire their buttons by
 * creating new instances with button branches: 3 leads to 1 and 2, 5 leads to 4, and the default
 * alert leads to 6. All instances share the same activity, read its sessionModel for the contact
 * number, and finish or launch activities through it.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity

import kotlin.jvm.internal.Lambda

import org.jetbrains.anko.AlertBuilder

// One callback type for the admin map: the branch selects whether it fills the address view,
// builds an alert (3, 5, default) or handles a dialog button (1, 2, 4, 6).
class AdminMapDialogLambda(private val activity: AdminMapActivity, private val branch: Int) :
        Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Runs for 3, 5 and any unmatched branch; the default alert is the only one whose message is
     * built at runtime rather than taken from a resource.
     */
    fun AlertBuilder<*>.buildAlert() = when (branch) {
        3 -> {
            messageResource = R.string.location_permission_message
            titleResource = R.string.location_permission_title
            positiveButton(android.R.string.ok, AdminMapDialogLambda(activity, 1))
            negativeButton(android.R.string.cancel, AdminMapDialogLambda(activity, 2))
        }
        5 -> {
            messageResource = R.string.call_phone_permission_message
            titleResource = R.string.call_phone_permission_title
            positiveButton(android.R.string.ok, AdminMapDialogLambda(activity, 4))
            negativeButton(android.R.string.cancel, NoOpListeners.cancelListener)
        }
        else -> {
            title = activity.getString(R.string.emergency_call)
            message =
                    activity.getString(R.string.emergency_call_confirmation) + " (" + activity.sessionModel?.contactNo + ")?"
            positiveButton(activity.getString(R.string.yes), AdminMapDialogLambda(activity, 6))
            negativeButton(activity.getString(R.string.no), NoOpListeners.noListener)
        }
    }

    /**
     * Branches 1 and 2 both finish the activity, so the location prompt closes the map screen
     * whichever button is pressed; 4 opens settings and leaves the screen open.
     */
    fun DialogInterface.onDialogClick() = when (branch) {
        1 -> {
            activity.openSettingsMenu()
            activity.finish()
        }
        2 -> {
            cancel()
            activity.finish()
        }
        4 -> activity.openSettingsMenu()
        else -> {
            dismiss()
            // A null sessionModel or contactNo is concatenated into the number as the text null.
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data =
                    Uri.parse(
                            "tel:" + activity.sessionModel?.contactNo
                    )
            activity.startActivity(dialIntent)
        }
    }

    /**
     * The cast needs the argument type to match the branch: a String for 0, a DialogInterface for
     * 1, 2, 4 and 6, and an AlertBuilder otherwise; a mismatch throws ClassCastException.
     */
    override operator fun invoke(v: Any?) = when (branch) {
        1 -> {
            (v as DialogInterface).onDialogClick()
        }
        2 -> {
            (v as DialogInterface).onDialogClick()
        }
        3 -> {
            (v as AlertBuilder<*>).buildAlert()
        }
        4 -> {
            (v as DialogInterface).onDialogClick()
        }
        5 -> {
            (v as AlertBuilder<*>).buildAlert()
        }
        6 -> {
            (v as DialogInterface).onDialogClick()
        }
        0 -> {
            activity.tv_location_address.text = v as String
        }
        else -> {
            (v as AlertBuilder<*>).buildAlert()
        }
    }
}
