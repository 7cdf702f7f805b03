package unnamed

import android.content.DialogInterface

/** A dialog's cancel button (StoragePermissionDialog): cancels the dialog. */
object CancelDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.cancel()
}
