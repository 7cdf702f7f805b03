package unnamed

import android.content.DialogInterface
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.AlertBuilder

/**
 * Callbacks of the location permission alert.
 *
 * @param[activity] Activity showing the alert.
 * @param[kind] 0 opens the settings and finishes the activity, 1 cancels the dialog and finishes the activity,
 *   any other value fills in the alert.
 */
class LocationPermissionDialogHandler(val activity: HistoryMapNormalActivity,
                                      val kind: Int) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke( p1: Any )
    {
        when( kind )
        {
            // Kind 0 ignores p1.
            0 ->
            {
                activity.openSettingsMenu()
                activity.finish()
            }
            1 ->
            {
                val dialog = p1 as DialogInterface
                dialog.cancel()
                activity.finish()
            }
            else ->
            {
                // p1 must be an AlertBuilder. OK leads to kind 0 and Cancel to kind 1, so both
                // buttons finish the activity.
                val builder = p1 as AlertBuilder<*>
                builder.messageResource = com.mivora.msbtrack.R.string.location_permission_message
                builder.titleResource = com.mivora.msbtrack.R.string.location_permission_title
                builder.positiveButton( android.R.string.ok, LocationPermissionDialogHandler( activity, 0 ) )
                builder.negativeButton( android.R.string.cancel, LocationPermissionDialogHandler( activity, 1 ) )
            }
        }
    }
}
