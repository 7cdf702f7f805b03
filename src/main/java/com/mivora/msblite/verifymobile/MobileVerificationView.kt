/*
 * Contract the verify-mobile screen implements to hear that an OTP was sent or verified.
 */
package com.mivora.msblite.verifymobile

import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.ui.base.BaseView

interface MobileVerificationView : BaseView {
    fun otpSentSuccess(message: String)
    fun otpVerified(message: String, msbLiteUserModel: MsbLiteUserModel?)
}
