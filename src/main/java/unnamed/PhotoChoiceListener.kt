package unnamed

import android.content.DialogInterface

/**
 * The scan-result dialog's OK button. Kind 5 sends the scanned text for its trip details, the
 * same request OptionDialogClickListener makes for kind 5 (it does the work).
 */
class PhotoChoiceListener(kind: Int, fragment: Any, scanned: String?) :
    DialogInterface.OnClickListener by OptionDialogClickListener(kind, fragment, scanned)
