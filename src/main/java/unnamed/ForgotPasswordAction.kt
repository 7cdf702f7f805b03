/*
 * Handles the forgot-password dialog's confirm action: empty input shows an error, otherwise the
 * e-mail is stored, sent to the login view model, and the OTP and reset views are prepared.
 */
package unnamed

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.EditText
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.login.LoginActivity
import java.util.HashMap
import kotlin.jvm.internal.Ref

/** Sends a forgot-password request for the e-mail typed into the dialog. */
class ForgotPasswordAction(
    @JvmField val container: Ref.ObjectRef<EditText?>,
    @JvmField val activity: LoginActivity,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // A null EditText counts as empty here, since TextUtils.isEmpty is true for null.
        val empty = TextUtils.isEmpty(container.element?.text)
        if (empty) {
            activity.onError(activity.getString(R.string.forgot_password_message))
        } else {
            dialog.dismiss()
            activity.userName = container.element?.text.toString()
            activity.progressDialog?.show()
            val forgotPasswordMap = HashMap<String, Any>()
            forgotPasswordMap["email"] = container.element?.text.toString()
            activity.loginViewModel.callForgotPassword(forgotPasswordMap)
            // These views are set up right after the request is sent, without waiting for its
            // response.
            activity.setupOTPView()
            activity.setupResetPasswordView()
        }
    }
}
