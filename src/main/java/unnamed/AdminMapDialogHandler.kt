/*
 * Handles the admin map screen's dialogs and address label through one callable, whose fixed
 * branch number picks both the action and the type that invoke casts its argument to. Branches
 * that build a dialog attach new instances with branches 1, 2, 4 or 6 to the buttons, so the
 * instance that fills a builder creates the ones that handle its clicks.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminListMapActivity

import kotlin.jvm.internal.Lambda

import org.jetbrains.anko.AlertBuilder

class AdminMapDialogHandler(val activity: AdminListMapActivity, val branch: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    /**
     * Branches 1 and 2 open settings or cancel the dialog, then close the activity. Branch 4 opens
     * settings and keeps the screen open. Every other branch dismisses the dialog and opens the
     * dialer.
     */
    fun handleDialogClick(di: DialogInterface) {
        when(branch){
            1 -> {
                activity.openSettingsMenu()
                activity.finish()
            }
            2 -> {
                di.cancel()
                activity.finish()
            }
            4 -> {
                activity.openSettingsMenu()
            }
            else -> {
                di.dismiss()
                val callIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills in the session contact number in the dialer; the user
                // still has to place the call.
                callIntent.data = Uri.parse("tel:"+activity.sessionModel?.contactNo)
                activity.startActivity(callIntent)
            }
        }
    }

    fun buildDialog(builder:AlertBuilder<DialogInterface>) {
        when(branch){
            3-> builder.apply {
                messageResource = R.string.location_permission_message
                titleResource = R.string.location_permission_title
                positiveButton(android.R.string.ok, AdminMapDialogHandler(activity, 1))
                negativeButton(android.R.string.cancel, AdminMapDialogHandler(activity, 2))
            }
            5-> builder.apply {
                messageResource = R.string.call_phone_permission_message
                titleResource = R.string.call_phone_permission_title
                positiveButton(android.R.string.ok, AdminMapDialogHandler(activity, 4))
                negativeButton(android.R.string.cancel) {}
            }
            else-> builder.apply {
                title = activity.getString(R.string.emergency_call)
                message = "${activity.getString(R.string.emergency_call_confirmation)} (${activity.sessionModel?.contactNo})?"
                positiveButton(activity.getString(R.string.yes), AdminMapDialogHandler(activity, 6))
                negativeButton(activity.getString(R.string.no)) {}
            }
        }
    }

    override fun invoke(p1: Any?) {
        when(branch){
            0-> activity.tv_location_address.text=p1 as String
            1, 2, 4, 6-> handleDialogClick(p1 as DialogInterface)
            // Any branch outside 0 to 6 also builds a dialog, and buildDialog's else case turns it
            // into the emergency-call prompt.
            3, 5-> buildDialog(p1 as AlertBuilder<DialogInterface>)
            else-> buildDialog(p1 as AlertBuilder<DialogInterface>)
        }
    }
}
