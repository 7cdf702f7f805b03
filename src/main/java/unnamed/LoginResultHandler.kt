/*
 * Routes a UserModel reply to the login screen. Mode 0 treats it as a forgot-password result, and
 * any other mode treats it as a login result. Both paths read the view model's navigator as a
 * LoginView and do nothing when it is null. In both paths, status 200 takes the success step and
 * any other status, including a null model, goes to handleError.
 */
package unnamed

import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.UserModel
import com.mivora.msbtrack.ui.login.LoginView
import com.mivora.msbtrack.ui.login.LoginViewModel

class LoginResultHandler(
    private val viewModel: LoginViewModel,
    private val mode: Int
) : (UserModel?) -> Unit {
    override fun invoke(p1: UserModel?) {
        when (mode) {
            0 -> handleForgotPasswordResult(p1)
            else -> handleLoginResult(p1)
        }
    }

    /* FORGOT */
    fun handleForgotPasswordResult(
        model: UserModel?
    ) {
        val loginview = viewModel.navigator as LoginView?
        when(model?.statusCode) {
            200 -> {
                // A 200 status means the model is non-null here, because a null model would give a
                // null status.
                if(model!!.isOTPVerification) {
                    loginview?.onOTPVerification()
                } else{                    loginview?.handleError(model.statusCode, viewModel.getApplication<android.app.Application>().getString(R.string.reset_password_msg))
                }

            }
            else -> loginview?.handleError(model?.statusCode, model?.description)
        }
    }

    /* LOGIN */
    fun handleLoginResult(
        model: UserModel?
    ) {
        val loginview = viewModel.navigator as LoginView?
        when(model?.statusCode) {
        200 -> {
            // The login is saved to the session before the main screen opens.
            SessionModel.saveLogin(viewModel.getApplication(), model!!.userModel)
            loginview?.openMainActivity()
        }
        else -> loginview?.handleError(model?.statusCode, model?.description)
    }
}
   }
