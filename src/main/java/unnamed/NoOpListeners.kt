package unnamed

import android.content.DialogInterface

/** Dialog buttons that do nothing but close their dialog (AdminMapDialogLambda's cancel and no). */
object NoOpListeners {
    val cancelListener: (DialogInterface) -> Unit = {}
    val noListener: (DialogInterface) -> Unit = {}
}
