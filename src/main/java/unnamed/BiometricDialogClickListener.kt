/*
 * Closes the biometric opt-in dialog on LoginActivity, storing the user's choice and then moving
 * on to the introduction screen either way.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.login.LoginActivity

class BiometricDialogClickListener : View.OnClickListener {
    val type: Int
    val dialog: AlertDialog
    val activity: LoginActivity

    /**
     * The two constructors differ only in argument order: (dialog, activity) makes type 1, which
     * saves false, and (activity, dialog) makes type 0, which saves true.
     */
    constructor(dialog: AlertDialog, activity: LoginActivity) {
        this.type = 1
        this.dialog = dialog
        this.activity = activity
    }

    constructor(activity: LoginActivity, dialog: AlertDialog ) {
        this.type = 0
        this.dialog = dialog
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                SessionModel.saveIsBioMetricEnabled(activity, true)
                dialog.dismiss()
                activity.startIntroductionActivity()
            }
            else -> {
                dialog.dismiss()
                SessionModel.saveIsBioMetricEnabled(activity, false)
                activity.startIntroductionActivity()
            }
        }
    }
}
