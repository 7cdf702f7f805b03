/*
 * Builds and handles the storage permission alert for the full-screen image screen. Any nonzero id
 * fills the given AlertBuilder with the title, the message and OK and cancel buttons, and id 0 is
 * the OK action, which calls CommonMethods.openSettingsMenu.
 */
package unnamed

import android.content.DialogInterface

import com.mivora.msbtrack.R
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.ui.activity.FullScreenImageAct

import org.jetbrains.anko.AlertBuilder

class StoragePermissionDialog(
    private val act: FullScreenImageAct,
    private val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when(id) {
            0 -> {
                CommonMethods().openSettingsMenu(act)
            }
            else -> {
                // The argument must be an AlertBuilder, or this cast throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val callback = argument as AlertBuilder<out DialogInterface>
                callback.apply {
                    messageResource = R.string.storage_permission_msg
                    titleResource = R.string.storage_permission_title
                    positiveButton(android.R.string.ok,
                        StoragePermissionDialog(act,0))
                    negativeButton(android.R.string.cancel,
                        CancelDialogAction)
                }

            }
        }

    }
}
