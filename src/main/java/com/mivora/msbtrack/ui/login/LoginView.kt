/*
 * Screen-side callbacks, extending BaseView, through which login results and steps are reported.
 */
package com.mivora.msbtrack.ui.login

import com.mivora.msbtrack.ui.base.BaseView

interface LoginView : BaseView {
    fun onLoginSession(sessionActive: Boolean)
    fun afterResetPassword()
    fun onOTPVerification()
    fun otpVerified()
    fun openMainActivity()
    fun onWebSocketSessionSuccess()
}
