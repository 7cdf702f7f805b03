/*
 * Handles clicks for the mobile verification screen, with mode choosing the action. Mode 0 sends
 * an OTP to the typed number, and mode 1 dismisses the OTP sheet, stops the resend timer and
 * clears the digit fields. Mode 2 submits the four entered digits together with the number for
 * verification, and any other mode resends the OTP. All of the state used here lives on the
 * activity.
 */
package unnamed

import android.view.View
import com.mivora.msblite.verifymobile.MobileVerificationActivity

class MobileVerificationClickListener(val activity: MobileVerificationActivity, val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                activity.progressDialog?.show()

                activity.viewModel.sendOTP(activity.binding.edtMobileNo.text?.trim().toString(), 0)
            }
            1 -> {
                activity.bottomSheetDialog?.dismiss()

                activity.resendTimer?.cancel()

                activity.clearOtpFields()
            }

            2 -> {
                // The four single-digit boxes are joined in order, so the inputs 1, 2, 3 and 4
                // give the code "1234".
                var otp = activity.bindingOTPView.edtOTP1.text?.trim()
                    .toString()
                otp += activity.bindingOTPView.edtOTP2.text?.trim()
                    .toString()
                otp += activity.bindingOTPView.edtOTP3.text?.trim()
                    .toString()
                otp += activity.bindingOTPView.edtOTP4.text?.trim()
                    .toString()

                activity.viewModel.verifyOTP(
                    activity.binding.edtMobileNo.text?.trim()
                        .toString(), otp.trim()
                        .toString()
                )
            }
            else -> {
                // Disabling the resend label blocks repeated taps while the new OTP request is in
                // flight.
                activity.bindingOTPView.labelResendOTP.isEnabled = false

                activity.viewModel.sendOTP(activity.binding.edtMobileNo.text?.trim().toString(), 0)

                activity.clearOtpFields()
            }
        }
    }
}
