/*
 * Mode 0 closes the activity; any other mode casts its argument to an Anko alert builder and adds
 * an OK button that closes it.
 */
package unnamed

import com.mivora.msbtrack.ui.changepassword.ChangePasswordActivity
import org.jetbrains.anko.AlertBuilder

class ChangePasswordLambda(
    val activity: ChangePasswordActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                val builder = arg as AlertBuilder<*>
                builder.positiveButton(
                    android.R.string.ok,
                    ChangePasswordLambda(activity, 0)
                )
            }
        }
    }
}
