/*
 * Drives mobile-number login with a four-digit OTP sent by SMS. If a session token is already
 * stored, the activity hands off to AccessAppActivity at once. Otherwise the user enters a number,
 * the view model is asked to send an OTP, and a non-cancelable bottom sheet collects four
 * single-digit boxes. The view model reports back through otpSentSuccess, otpVerified or
 * showToastMessage. Each of these dismisses the shared progress dialog, which every request shows
 * first. The OTP can also be filled in automatically: the SMS Retriever broadcast is parsed in
 * onSmsReceived, which then submits it straight away.
 */
package com.mivora.msblite.verifymobile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivora.msblite.vehiclecode.AccessAppActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.ActivityMobileVerificationBinding
import com.mivora.msbtrack.databinding.OtpDialogBinding
import com.mivora.msbtrack.network.SmsBroadcastReceiver
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.util.Utils
import java.util.regex.Pattern
import unnamed.MobileVerificationClickListener

/**
 * Verifies the user's mobile number with an OTP sent by SMS.
 */
class MobileVerificationActivity : BaseActivity<MobileVerificationViewModel>(), MobileVerificationView,
    SmsBroadcastReceiver.SmsListener {

    override lateinit var viewModel: MobileVerificationViewModel
    /**
     * Shared spinner shown before each send or verify request and dismissed by whichever callback
     * answers it.
     */
    var progressDialog : Dialog? = null

    lateinit var binding: ActivityMobileVerificationBinding
    lateinit var bindingOTPView: OtpDialogBinding

    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Drives the 30-second wait before a resend; it is replaced on each successful send and
     * cancelled in onDestroy.
     */
    var resendTimer: CountDownTimer? = null
    /**
     * Stays null when onCreate returns early for a stored session, so the safe call in onDestroy
     * skips unregistering.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    //********************************** Life Circle **********************************************//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMobileVerificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        viewModel = ViewModelProvider(this).get(MobileVerificationViewModel::class.java)
        viewModel.setNavigator(this)

        val sessionModel = SessionModel.getMsbLiteData(this)

        // Returning before initComponents means no receiver, bottom sheet or OTP binding is
        // created on this path.
        if(!sessionModel.token.isNullOrEmpty()){
            val intent = Intent(this, AccessAppActivity::class.java)
            intent.putExtra("userName", sessionModel.userName)
            startActivity(intent)
            finish()
            return
        }

        initComponents()


    }

    override fun onDestroy() {
        super.onDestroy()
        resendTimer?.cancel()
        smsReceiver?.let { unregisterReceiver(it) }
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    /**
     * Takes the first run of four digits in the SMS. For example, "Your code is 4821" yields 4821,
     * and the digits fill boxes 1 to 4 in order. Setting each box fires its TextWatcher, which
     * moves focus along. Verification then starts at once, without waiting for the verify button.
     */
    override fun onSmsReceived(message: String) {
        // Parse the OTP from the message
        val pattern = Pattern.compile("(\\d{4})")
        val matcher = pattern.matcher(message)
        if (matcher.find() && !matcher.group(1).isNullOrEmpty()) {
            val otp = matcher.group(1)
            bindingOTPView.edtOTP1.setText(otp?.get(0).toString())
            bindingOTPView.edtOTP2.setText(otp?.get(1).toString())
            bindingOTPView.edtOTP3.setText(otp?.get(2).toString())
            bindingOTPView.edtOTP4.setText(otp?.get(3).toString())
            progressDialog?.show()
            val mobileNumber = binding.edtMobileNo.text?.trim()
            viewModel.verifyOTP(mobileNumber.toString(), otp?.trim().toString())
        }
    }

    override fun onSmsTimeOut() {

    }

    override fun otpSentSuccess(message: String) {
        // Also used for a resend, so the sheet is only shown if it is not already open.
        onSuccess(message)
        progressDialog?.dismiss()
        bottomSheetDialog?.let {
            if(!it.isShowing) {
                it.show()
            }
        }

        bindingOTPView.labelResendOTP.setTextColor(ContextCompat.getColor(this, R.color.hash6A6865))
        // Cancelling first keeps only one countdown writing to the label when resends repeat.
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                bindingOTPView.labelResendOTP.text = getString(R.string.resend_otp)
                bindingOTPView.labelResendOTP.setTextColor(
                    ContextCompat.getColor(
                        this@MobileVerificationActivity,
                        R.color.colorPrimaryDark
                    )
                )
                bindingOTPView.labelResendOTP.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                val miliSecond = millisUntilFinished / 1000
                // Seconds are padded to two digits. For example, 9500 ms gives 9 and shows
                // "00:09", while 25000 ms shows "00:25".
                val formatedTime = (if(miliSecond < 10) "00:0" else "00:") + miliSecond
                bindingOTPView.labelResendOTP.text = this@MobileVerificationActivity.getString(R.string.auto_reading_otp)+" "+formatedTime
            }

        }
        resendTimer?.start()
        bindingOTPView.labelMobileNumber.text = "${getString(R.string.otp_title)} +91${binding.edtMobileNo.text?.trim()}"
    }

    override fun otpVerified(message: String, msbLiteUserModel: MsbLiteUserModel?) {
        progressDialog?.dismiss()
        onSuccess(message)
        bottomSheetDialog?.dismiss()
        // Unlike the stored-session path in onCreate, no userName extra is put on this intent.
        SessionModel.saveMsbLiteData(this, msbLiteUserModel)
        val intent = Intent(this, AccessAppActivity::class.java)
        startActivity(intent)
        finish()
    }

    //********************************** Activity Listener ****************************************//
    private fun initComponents() {
        // Starts Play services listening for a matching SMS; the result arrives as the
        // SMS_RETRIEVED broadcast handled by smsReceiver.
        val task = SmsRetriever.getClient(this).startSmsRetriever()

        task.addOnSuccessListener {  }
        task.addOnFailureListener {  }

        smsReceiver = SmsBroadcastReceiver()
        smsReceiver?.setListener(this)

        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The broadcast comes from Play services, so the receiver must be exported. The permission
        // argument accepts broadcasts only from senders holding SmsRetriever.SEND_PERMISSION.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        progressDialog = Utils.movingProgressDialog(this)

        bottomSheetDialog = BottomSheetDialog(this)
        // With skipCollapsed set, the sheet opens fully and skips the collapsed state when hidden.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.behavior?.skipCollapsed = true
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bindingOTPView = OtpDialogBinding.inflate(inflater)
        val otpDialogView = bindingOTPView.root
        bottomSheetDialog?.setContentView(otpDialogView)
        // Back presses and outside taps do not close the sheet; only code that calls dismiss does.
        bottomSheetDialog?.setCancelable(false)


        binding.btnLogin.setOnClickListener{

            binding.edtMobileNo.text?.trim()?.let {
                if(it.isEmpty()) binding.edtMobileNo.error = "Enter Mobile No"
                else {
                    // Requires exactly ten digits starting with 6 to 9. "9876543210" passes, while
                    // "5876543210" and the nine-digit "987654321" fail.
                    if(!Pattern.matches("^[6-9][0-9]{9}\$", it)) {
                        binding.edtMobileNo.error = getString(R.string.error_invalid_mobile)
                    } else {
                        viewModel.sendOTP(it.toString())
                        progressDialog?.show()
                    }
                }

            }
        }
        bindingOTPView.imgClose.setOnClickListener(MobileVerificationClickListener(this, 1))

        bindingOTPView.btnVerifyOtp.setOnClickListener{
            progressDialog?.show()
            val mobileNo = binding.edtMobileNo.text?.trim()
            // Empty boxes add nothing, so a partly filled sheet sends a string shorter than four
            // characters.
            val otp = "${bindingOTPView.edtOTP1.text}${bindingOTPView.edtOTP2.text}${bindingOTPView.edtOTP3.text}${bindingOTPView.edtOTP4.text}"
            if (mobileNo != null) {
                viewModel.verifyOTP(mobileNo.toString(), otp)
            }
        }

        bindingOTPView.labelResendOTP.setOnClickListener{
            progressDialog?.show()
            bindingOTPView.labelResendOTP.text = getString(R.string.sending_otp)
            // Disabled until the next countdown's onFinish re-enables it, which only happens after
            // a successful send.
            bindingOTPView.labelResendOTP.isEnabled = false
            val mobileNumber = binding.edtMobileNo.text?.trim()

            if (mobileNumber != null) {
                viewModel.sendOTP(mobileNumber.toString())
            }
        }
        // Custom TextWatcher for automatic shifting
        bindingOTPView.edtOTP1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // One character moves focus forward. Two characters mean the user typed into an
                // already filled box. For example, "3" then "7" gives "37", so only "7" is kept
                // and the cursor moves to the end. That setText fires this watcher again with one
                // character, so focus then advances. Box 1 has no step back on deletion.
                if (!s.isNullOrEmpty() && s.length == 1) {
                    bindingOTPView.edtOTP2.requestFocus()
                } else if (s != null) {
                    if (s.length  == 2) {
                        bindingOTPView.edtOTP1.setText(s[1].toString())
                        bindingOTPView.edtOTP1.setSelection(bindingOTPView.edtOTP1.text?.length!!)
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        bindingOTPView.edtOTP2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty() && s.length == 1) {
                    bindingOTPView.edtOTP3.requestFocus()
                } else if (s != null && s.length  == 2) {
                    bindingOTPView.edtOTP2.setText(s[1].toString())
                    bindingOTPView.edtOTP2.setSelection(bindingOTPView.edtOTP2.text?.length!!)
                } else bindingOTPView.edtOTP1.requestFocus()

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        bindingOTPView.edtOTP3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty() && s.length == 1) {
                    bindingOTPView.edtOTP4.requestFocus()
                } else if (s != null && s.length  == 2) {
                    bindingOTPView.edtOTP3.setText(s[1].toString())
                    bindingOTPView.edtOTP3.setSelection(bindingOTPView.edtOTP3.text?.length!!)
                } else bindingOTPView.edtOTP2.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        bindingOTPView.edtOTP4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty() && s.length == 1) {
                    // The last box moves focus to the verify button rather than submitting the
                    // OTP.
                    bindingOTPView.btnVerifyOtp.requestFocus()
                } else if (s != null && s.length  == 2) {
                    bindingOTPView.edtOTP4.setText(s[1].toString())
                    bindingOTPView.edtOTP4.setSelection(bindingOTPView.edtOTP4.text?.length!!)
                } else bindingOTPView.edtOTP3.requestFocus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


    }

    override fun showToastMessage(message: String?) {
        // Errors reported as a toast also end any pending request's spinner.
        super.showToastMessage(message)
        progressDialog?.dismiss()
    }

    /**
     * Each clear fires that box's watcher, which pulls focus back one box; the final requestFocus
     * leaves the cursor in box 1.
     */
    fun clearOtpFields() {
        bindingOTPView.edtOTP1.text?.clear()
        bindingOTPView.edtOTP2.text?.clear()
        bindingOTPView.edtOTP3.text?.clear()
        bindingOTPView.edtOTP4.text?.clear()
        bindingOTPView.edtOTP1.requestFocus()
    }

}
