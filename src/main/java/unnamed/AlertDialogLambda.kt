/*
 * Serves as one callback for alert dialogs, with MODE choosing the behaviour. Mode 1 and any MODE
 * above 2 fill in an AlertBuilder, and the OK button each adds runs a new instance in mode 0 or
 * mode 2. Mode 0 dismisses the dialog and finishes the activity, while mode 2 logs out.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import org.jetbrains.anko.AlertBuilder

class AlertDialogLambda(val activity: BaseActivity<*>, val MODE: Int) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        when(MODE) {
            0 -> {
                val di = p1 as DialogInterface
                di.dismiss()
                activity.finish()
            }

            1 -> {
                val builder = p1 as AlertBuilder<*>
                builder.positiveButton(android.R.string.ok, AlertDialogLambda(activity, 0))
            }

            2 -> {
                val di = p1 as DialogInterface
                SessionModel.removeValue(activity)
                val intent = Intent(activity, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops the existing back stack, so back cannot
                // return past the login screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                val builder = p1 as AlertBuilder<*>
                builder.positiveButton(android.R.string.ok, AlertDialogLambda(activity, 2))
                // With the dialog not cancelable, it can only be left through OK and the mode 2
                // logout.
                builder.isCancelable = false
            }
        }
    }
}
