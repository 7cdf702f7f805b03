/*
 * Builds and handles the location-permission alert for the history map screen, with behavior
 * selected by which. With any value other than 0 or 1, it fills an Anko AlertBuilder with a title,
 * a message and two buttons. Each button is backed by a new instance of this class: 0 for OK and 1
 * for Cancel. Either button finishes the activity, so the screen does not stay open after the
 * alert.
 */
package unnamed

import android.content.DialogInterface
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressActivity
import org.jetbrains.anko.AlertBuilder

class LocationPermissionDialogHandler2 : Function1<Any?, Unit> {
    private final var activity: HistoryMapExpressActivity
    // 0: open settings button, 1: cancel button, otherwise: builds the alert.
    private final var which: Int

    constructor(activity: HistoryMapExpressActivity, which: Int) : super() {
        this.activity = activity
        this.which = which
    }

    override fun invoke(input: Any?) {
        when (which) {
            // OK button: the input is the dialog, and the settings menu opens before the activity
            // finishes.
            0 -> {
                val dlg = input as DialogInterface
                when (which) {
                    0 -> {
                        activity.openSettingsMenu()
                        activity.finish()
                        return
                    }
                    else -> {
                        dlg.cancel()
                        activity.finish()
                        return
                    }
                }
            }
            // Cancel button: the dialog is cancelled, then the activity finishes.
            1 -> {
                val dlg2 = input as DialogInterface
                when (which) {
                    0 -> {
                        activity.openSettingsMenu()
                        activity.finish()
                        return
                    }
                    else -> {
                        dlg2.cancel()
                        activity.finish()
                        return
                    }
                }
            }
            else -> {
                // The input must be an AlertBuilder; any other type makes the cast throw
                // ClassCastException.
                val builder = input as AlertBuilder<*>
                builder.messageResource = R.string.location_permission_message
                builder.titleResource = R.string.location_permission_title
                builder.positiveButton(android.R.string.ok, LocationPermissionDialogHandler2(activity, 0))
                builder.negativeButton(android.R.string.cancel, LocationPermissionDialogHandler2(activity, 1))
                return
            }
        }
    }
}
