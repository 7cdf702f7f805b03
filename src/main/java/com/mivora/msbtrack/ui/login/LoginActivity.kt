/*
 * Drives the login screen: it reads the typed user name and password, asks LoginViewModel whether
 * a session is already active, then logs in and routes to IntroductionActivity, offering biometric
 * sign-in along the way. The view model reports back through the LoginView callbacks because
 * onCreate sets this activity as its navigator. The forgot-password path builds two bottom sheets,
 * starts the SMS retriever and requests an OTP. onSmsReceived stores the four-digit code and fills
 * the boxes, the verify button checks the typed code against that stored code, and otpVerified
 * then opens the reset-password sheet. userName is shared by both flows, and the progress dialog
 * is shown when a request starts and handed to Utils.visibility when a callback ends it.
 */
package com.mivora.msbtrack.ui.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.mivora.msbtrack.R
import com.mivora.msbtrack.databinding.OtpDialogBinding
import com.mivora.msbtrack.databinding.ResetPasswordDialogBinding
import com.mivora.msbtrack.network.SmsBroadcastReceiver
import com.mivora.msbtrack.network.model.GeoFenceModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.ShareLinkListModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.intro.IntroductionActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingView
import com.mivora.msbtrack.util.AppConstants
import com.mivora.msbtrack.util.Logger
import com.mivora.msbtrack.util.Utils
import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

class LoginActivity : BaseActivity<LoginViewModel>(),
    LoginView, View.OnClickListener, LiveTrackingView,
    SmsBroadcastReceiver.SmsListener {

    companion object {
        const val defaultIntValue = 0
    }

    /**
     * Must run before onOTPVerification, onSmsReceived or resendOTPTimer, since they all write to
     * bindingOTPView, which is only assigned here. Each call builds a fresh sheet and receiver, so
     * calling it again replaces the earlier ones.
     */
    fun setupOTPView() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        val client = SmsRetriever.getClient(this)

        // Starts SmsRetriever, which waits for one matching SMS message until timeout.
        // The matching SMS message will be sent via a Broadcast Intent with action SmsRetriever#SMS_RETRIEVED_ACTION.
        val task: Task<Void> = client.startSmsRetriever()

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener {
        }
        task.addOnFailureListener {
        }

        // Each call creates a new receiver, so the previous one is unregistered first to keep a
        // single registration, which onDestroy later releases.
        smsReceiver?.let { unregisterReceiver(it) }
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver?.setListener(this)

        val backgroundIntentFilter = IntentFilter(
            SmsRetriever.SMS_RETRIEVED_ACTION
        )

        // SEND_PERMISSION limits senders to those holding the retriever's permission, and
        // RECEIVER_EXPORTED is needed because the broadcast comes from outside this app.
        registerReceiver(smsReceiver, backgroundIntentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)

        otpBottomSheet = BottomSheetDialog(this)
        otpBottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        otpBottomSheet?.behavior?.skipCollapsed = true
        bindingOTPView =
            OtpDialogBinding.inflate(this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        otpBottomSheet?.setContentView(bindingOTPView.root)
        // Not cancelable, so the sheet closes only through imgClose or through otpVerified.
        otpBottomSheet?.setCancelable(false)

        bindingOTPView.imgClose.setOnClickListener {
            otpBottomSheet?.dismiss()
            Utils.visibility(progressDialog!!)
        }

        bindingOTPView.btnVerifyOtp.setOnClickListener {
            // Extract OTP values from the input fields
            val otp1 = bindingOTPView.edtOTP1.text.toString()
            val otp2 = bindingOTPView.edtOTP2.text.toString()
            val otp3 = bindingOTPView.edtOTP3.text.toString()
            val otp4 = bindingOTPView.edtOTP4.text.toString()

            // Combine the OTP values
            val otp = "$otp1$otp2$otp3$otp4"

            // This is empty only when all four boxes are empty; a partly filled code such as "12"
            // falls through to the length check and shows message_otp_validation.
            if (otp.isEmpty()) {
                onError(getString(R.string.please_enter_otp))
                return@setOnClickListener
            }

            if (otp.length == 4) {
                // The typed code must equal the one onSmsReceived saved, and only then is the
                // server asked to verify it.
                if (otp == SessionModel.getResetPWSMSKey(this)) {
                    loginViewModel.verifyOTP(userName.trim(), otp)
                } else {
                    onError(getString(R.string.error_otp))
                }
            } else {
                onError(getString(R.string.message_otp_validation))
            }
        }

        // A resend passes false, so it keeps the userName from the first request, and it empties
        // the boxes so the next SMS can refill them.
        bindingOTPView.labelResendOTP.setOnClickListener {
            clearOtpFields()
            getSmsVerificationCode(false)
        }

        // One character moves focus to the next box. Two characters mean the user typed into a
        // filled box: only the new second character is kept and the cursor is moved to the end.
        // That setText fires this watcher again with one character, which then advances focus. Box
        // 1 has no backward step because there is no earlier box.
        bindingOTPView.edtOTP1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty() && s.length == 1) {
                    bindingOTPView.edtOTP2.requestFocus()
                } else if (s != null && s.length == 2) {
                    bindingOTPView.edtOTP1.setText(s[1].toString())
                    bindingOTPView.edtOTP1.setSelection(bindingOTPView.edtOTP1.text?.length!!)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        bindingOTPView.edtOTP2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same rules as box 1, plus an empty box (a deletion) sends focus back to box 1.
            // Example: box 2 holds 5 and the user types 7, giving 57; setText keeps 7, and the
            // re-fired watcher moves focus to box 3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty() && s.length == 1) {
                    bindingOTPView.edtOTP3.requestFocus()
                } else if (s != null && s.length == 2) {
                    bindingOTPView.edtOTP2.setText(s[1].toString())
                    bindingOTPView.edtOTP2.setSelection(bindingOTPView.edtOTP2.text?.length!!)
                } else {
                    bindingOTPView.edtOTP1.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        bindingOTPView.edtOTP3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty() && s.length == 1) {
                    bindingOTPView.edtOTP4.requestFocus()
                } else if (s != null && s.length == 2) {
                    bindingOTPView.edtOTP3.setText(s[1].toString())
                    bindingOTPView.edtOTP3.setSelection(bindingOTPView.edtOTP3.text?.length!!)
                } else {
                    bindingOTPView.edtOTP2.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        bindingOTPView.edtOTP4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The last box hands focus to the verify button instead of a further box; a deletion
            // still steps back to box 3.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty() && s.length == 1) {
                    bindingOTPView.btnVerifyOtp.requestFocus()
                } else if (s != null && s.length == 2) {
                    bindingOTPView.edtOTP4.setText(s[1].toString())
                    bindingOTPView.edtOTP4.setSelection(bindingOTPView.edtOTP4.text?.length!!)
                } else {
                    bindingOTPView.edtOTP3.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Clearing boxes 2 to 4 makes their watchers move focus backward, so box 1 is focused last to
     * leave the cursor on the first box.
     */
    private fun clearOtpFields() {
        bindingOTPView.edtOTP1.text?.clear()
        bindingOTPView.edtOTP2.text?.clear()
        bindingOTPView.edtOTP3.text?.clear()
        bindingOTPView.edtOTP4.text?.clear()
        bindingOTPView.edtOTP1.requestFocus()
    }

    /**
     * Must run before otpVerified, which shows this sheet and writes to bindingResetPasswordView.
     */
    fun setupResetPasswordView() {
        resetPasswordBottomSheet = BottomSheetDialog(this)
        resetPasswordBottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        resetPasswordBottomSheet?.behavior?.skipCollapsed = true
        bindingResetPasswordView =
            ResetPasswordDialogBinding.inflate(this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        resetPasswordBottomSheet?.setContentView(bindingResetPasswordView.root)
        resetPasswordBottomSheet?.setCancelable(false)

        bindingResetPasswordView.imgClose.setOnClickListener {
            resetPasswordBottomSheet?.dismiss()
            Utils.visibility(progressDialog!!)
        }

        // Both password fields go to LoginViewModel.resetPassword as typed, together with the
        // userName used for the OTP; the result arrives in afterResetPassword.
        bindingResetPasswordView.btnSubmit.setOnClickListener {
            loginViewModel.resetPassword(userName.trim(), bindingResetPasswordView.edtNewPassword.text.toString(),
                bindingResetPasswordView.edtConfirmPassword.text.toString())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBioMetricConfirmation() {
        // Showing a dialog on a finishing or destroyed activity fails, so the prompt is skipped in
        // that state.
        if (!this@LoginActivity.isFinishing && !this@LoginActivity.isDestroyed) {
            val dialogView =
                LayoutInflater.from(this@LoginActivity)
                    .inflate(R.layout.lay_dialog_bio_metric_confirmation, null)

            val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)
            val tvNo = dialogView.findViewById<TextView>(R.id.tvNo)

            val builder = AlertDialog.Builder(this@LoginActivity).setView(dialogView)
                .setTitle("").setCancelable(false)

            // The dialog is not cancelable, so the user must pick yes or no; either choice stores
            // the preference, opens IntroductionActivity and closes this dialog.
            val show: AlertDialog = builder.show()
            tvYes.setOnClickListener {
                SessionModel.saveIsBioMetricEnabled(this@LoginActivity, true)
                startIntroductionActivity()
                show.dismiss()
            }

            tvNo.setOnClickListener {
                SessionModel.saveIsBioMetricEnabled(this@LoginActivity, false)
                startIntroductionActivity()
                show.dismiss()
            }
        }
    }

    private fun startIntroductionActivity() {
        startActivity(Intent(this@LoginActivity, IntroductionActivity::class.java))
        // finish removes the login screen, so Back does not return to it.
        finish()
    }

    // Counts down 30 seconds before the OTP can be requested again
    private fun resendOTPTimer() {
        // Cancelling the previous timer lets a resend restart the count instead of running two
        // timers against the same label.
        resendOtpTimer?.cancel()
        resendOtpTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 9400 ms left, seconds is 9, which is shown as 00:09; 25000 ms is
                // shown as 00:25.
                val seconds = millisUntilFinished / 1000
                val time = (if (seconds < 10) "00:0" else "00:") + seconds
                bindingOTPView.labelResendOTP.text = getString(R.string.auto_reading_otp) + " " + time
            }

            override fun onFinish() {
                bindingOTPView.labelResendOTP.text = getString(R.string.resend_otp)
                bindingOTPView.labelResendOTP.setTextColor(
                    ContextCompat.getColor(this@LoginActivity, R.color.colorPrimaryDark)
                )
                // The label is re-enabled only when the count ends, which is when a resend is
                // offered.
                bindingOTPView.labelResendOTP.isEnabled = true
            }
        }
        resendOtpTimer?.start()
    }

    /**
     * This is the result of the OTP request made in getSmsVerificationCode. It ends the progress
     * dialog, shows the OTP sheet if it is hidden, greys the resend label and restarts the
     * 30-second count.
     */
    override fun onOTPVerification() {
        Utils.visibility(progressDialog!!)
        // A null sheet makes this comparison false, so nothing is shown before setupOTPView has
        // built the sheet.
        if (otpBottomSheet?.isShowing == false) {
            otpBottomSheet?.show()
        }
        bindingOTPView.labelResendOTP.setTextColor(ContextCompat.getColor(this, R.color.hash6A6865))
        resendOTPTimer()
        // The number is shown as a +91 prefix followed by the trimmed userName.
        bindingOTPView.labelMobileNumber.text = getString(R.string.otp_title) + " +91" + userName.trim()
    }

    /**
     * This is the result of verifyOTP. The OTP sheet gives way to the reset sheet, whose label
     * names the user.
     */
    override fun otpVerified() {
        otpBottomSheet?.dismiss()
        onSuccess("OTP verified successfully.")
        resetPasswordBottomSheet?.show()
        bindingResetPasswordView.labelMobileNumber.text = "${userName.trim()}, ${getString(
            R.string.reset_password)}"
    }

    /**
     * Closes the reset sheet to end the flow; the OTP sheet was already closed by otpVerified.
     */
    override fun afterResetPassword() {
        Utils.visibility(progressDialog!!)
        resetPasswordBottomSheet?.dismiss()
    }

    private var userNameInput: TextInputEditText? = null
    private var passwordInput: TextInputEditText? = null
    private var loginButton: AppCompatButton? = null

    /**
     * Set by the login button or by the first OTP request. It is lateinit, so openMainActivity
     * checks isInitialized, because a biometric login started from onCreate never sets it.
     */
    lateinit var userName: String
    private lateinit var password: String

    /**
     * Assigned in onCreate; getViewModel and every click path read it, so none of them may run
     * before onCreate.
     */
    lateinit var loginViewModel: LoginViewModel
    var progressDialog: Dialog? = null
    private var privacyPolicyView: AppCompatTextView? = null
    private var termsOfServiceView: AppCompatTextView? = null
    private var disclaimerView: AppCompatTextView? = null
    private var forgotPasswordView: AppCompatTextView? = null

    /**
     * Assigned only by setupOTPView; any method that touches it throws if the forgot-password flow
     * has not started.
     */
    private lateinit var bindingOTPView: OtpDialogBinding
    private lateinit var bindingResetPasswordView: ResetPasswordDialogBinding
    private var otpBottomSheet: BottomSheetDialog? = null
    private var resetPasswordBottomSheet: BottomSheetDialog? = null
    /**
     * Kept so that a resend or onDestroy can cancel the running count.
     */
    private var resendOtpTimer: CountDownTimer? = null
    private var smsReceiver: SmsBroadcastReceiver? = null

    override fun getViewModel(): LoginViewModel {
        return loginViewModel
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_new)

        // Built once and reused by every request in both flows.
        if (progressDialog == null) progressDialog = Utils.showDialog(this@LoginActivity)

        loginViewModel = ViewModelProvider(this@LoginActivity)[LoginViewModel::class.java]
        // Setting this activity as navigator is what routes the view model's results to the
        // LoginView callbacks below.
        loginViewModel.navigator = this@LoginActivity

        userNameInput = findViewById(R.id.edt_userName)
        passwordInput = findViewById(R.id.edt_password)
        loginButton = findViewById(R.id.btn_login)
        privacyPolicyView = findViewById(R.id.tv_privacy_policy)
        forgotPasswordView = findViewById(R.id.tv_forgot_password)
        termsOfServiceView = findViewById(R.id.tv_tos)
        disclaimerView = findViewById(R.id.tv_disclaimer)

        loginButton?.setOnClickListener(this@LoginActivity)
        privacyPolicyView?.setOnClickListener(this@LoginActivity)
        forgotPasswordView?.setOnClickListener(this@LoginActivity)
        termsOfServiceView?.setOnClickListener(this@LoginActivity)
        disclaimerView?.setOnClickListener(this@LoginActivity)

        // A biometric launch logs in straight away with the saved credentials. The !! calls throw
        // if none were saved, and userName stays unset on this path.
        if (intent.hasExtra("isViaBioMetric")) {
            if (intent.getBooleanExtra("isViaBioMetric", false)) {
                loginViewModel.callLogin(
                    SessionModel.getUserName(this@LoginActivity)!!,
                    SessionModel.getPassword(this@LoginActivity)!!,
                    intent.getBooleanExtra("isAlreadyLogin", false)
                )
            }
        }

        // Only logs the completed token task.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            Logger.error("FirebaseMessaging =  $it")
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            privacyPolicyView -> {
                val intent = Intent(v?.context, WebViewActivity::class.java)
                intent.putExtra("web_link", "https://gps.fleetportal.example/m_PrivacyPolicy/portal")
                intent.putExtra("app_title", getString(R.string.menu_privacy_policy))
                v?.context?.startActivity(intent)
            }

            disclaimerView -> {
                val intent = Intent(v?.context, WebViewActivity::class.java)
                intent.putExtra("web_link", "https://gps.fleetportal.example/Disclaimer/M_Disclaimer_Index")
                intent.putExtra("app_title", getString(R.string.disclaimer))
                v?.context?.startActivity(intent)
            }

            termsOfServiceView -> {
                val intent = Intent(v?.context, WebViewActivity::class.java)
                intent.putExtra("web_link", "https://gps.fleetportal.example/termsofuses")
                intent.putExtra("app_title", getString(R.string.menu_terms_of_services))
                v?.context?.startActivity(intent)
            }

            loginButton -> {
                progressDialog?.show()
                userName = userNameInput?.text.toString()
                password = passwordInput?.text.toString()

                // Valid input first checks for an active session; the answer arrives in
                // onLoginSession, which reuses the userName and password read here.
                if (loginViewModel.checkValidation(userName, password)) {
                    loginViewModel.callCheckLoginSession(userName, password)
                } else {
                    // With invalid input, a biometric launch falls back to the saved credentials
                    // with isAlreadyLogin set to false; otherwise the missing-credentials error is
                    // shown.
                    if (intent.hasExtra("isViaBioMetric")) {
                        if (intent.getBooleanExtra("isViaBioMetric", false)) {
                            loginViewModel.callLogin(
                                SessionModel.getUserName(this@LoginActivity)!!,
                                SessionModel.getPassword(this@LoginActivity)!!,
                                false
                            )
                        } else {
                            Utils.visibility(progressDialog!!)
                            onError(getString(R.string.please_enter_user_password))
                        }

                    } else {
                        Utils.visibility(progressDialog!!)
                        onError(getString(R.string.please_enter_user_password))
                    }
                }
            }

            forgotPasswordView -> {
                // Confirming builds both sheets before requesting the OTP, because the callbacks
                // that follow write to both bindings.
                alert {
                    yesButton {
                        setupOTPView()
                        setupResetPasswordView()
                        getSmsVerificationCode(true)
                    }
                }.show()
            }
        }
    }

    /**
     * Starts the SMS retriever for the OTP message (smsReceiver reads it), then asks the server to
     * send the OTP for the user name typed on the login screen, first or again.
     */
    fun getSmsVerificationCode(firstRequest: Boolean) {
        val task: Task<Void> = SmsRetriever.getClient(this).startSmsRetriever()
        task.addOnFailureListener { Logger.error("SmsRetriever: $it") }
        // Only the first request reads the field; a resend reuses the stored userName even if the
        // field has changed since.
        if (firstRequest) userName = userNameInput?.text.toString()
        progressDialog?.show()
        // The user name is sent under the key email.
        loginViewModel.callForgotPassword(hashMapOf("email" to userName))
    }

    /**
     * This answers callCheckLoginSession. An active session shows the already-logged-in message
     * and stops; otherwise login proceeds with the fields read on the button press.
     */
    override fun onLoginSession(sessionActive: Boolean) {
        if (sessionActive) {
            handleError(AppConstants.ERROR_ALREADY_LOGIN, getString(R.string.message_already_login))
        } else {
            loginViewModel.callLogin(userName, password, false)
        }
    }

    override fun handleError(errorCode: Int?, description: String?) {
        Utils.visibility(progressDialog!!)
        // No alert is shown while the activity is finishing, since its window is going away.
        if (!isFinishing) {
            if (errorCode != null && errorCode == AppConstants.ERROR_ALREADY_LOGIN) {
                alert(description.toString()) { yesButton { c -> c.dismiss() } }.show()
            } else {
                alert(description.toString()) { yesButton { c -> c.dismiss() } }.show()
            }
        }
    }

    /**
     * Handles a successful login. A typed login saves the credentials for biometric use, then asks
     * about biometrics unless the launch was already biometric. A biometric launch from onCreate
     * leaves userName unset and goes straight to IntroductionActivity.
     */
    override fun openMainActivity() {
        if (::userName.isInitialized && userName.isNotEmpty()) {
            SessionModel.saveBioMetricData(this@LoginActivity, userName, password)
        }
        Utils.visibility(progressDialog!!)
        if (::userName.isInitialized && userName.isNotEmpty()) {
            SessionModel.saveBioMetricData(this@LoginActivity, userName, password)

            if (intent.hasExtra("isViaBioMetric")) {
                if (!intent.getBooleanExtra("isViaBioMetric", false)) {
                    showBioMetricConfirmation()
                } else {
                    startIntroductionActivity()
                }
            } else {
                showBioMetricConfirmation()
            }
        } else {
            startIntroductionActivity()
        }
    }

    override fun onGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    override fun onSessionCreated() {
    }

    override fun onVehicleListData(vehicleList: List<VehicleModel>?) {
    }

    override fun onShareLink(vehicleList: List<ShareLinkListModel>?) {
    }

    override fun onWebSocketSessionSuccess() {
    }

    override fun onWebSocketData(result: String?) {
    }

    override fun onTrackingStartEnd(statusDescription: String?) {
    }

    override fun onTraccarGeoFenceData(geoFenceData: List<GeoFenceModel>) {
        TODO("Not yet implemented")
    }

    // The OTP is the first run of four digits in the SMS; it is kept for the OTP sheet's check.
    override fun onSmsReceived(message: String) {
        // Takes the first run of four digits, so a message holding 12345 yields 1234; with no
        // match, nothing is saved or filled.
        val otp = Regex("\\d{4}").find(message)?.value ?: return
        SessionModel.saveResetPWSMSKey(this, otp)
        // Each setText fires that box's watcher, so focus walks through the boxes and ends on the
        // verify button.
        bindingOTPView.edtOTP1.setText(otp[0].toString())
        bindingOTPView.edtOTP2.setText(otp[1].toString())
        bindingOTPView.edtOTP3.setText(otp[2].toString())
        bindingOTPView.edtOTP4.setText(otp[3].toString())
    }

    override fun onSmsTimeOut() {

    }

    override fun showToastMessage(message: String?) {
        // Every toast shown here also passes the progress dialog to Utils.visibility, as the other
        // request endings do.
        super.showToastMessage(message)
        Utils.visibility(progressDialog!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to the OTP binding after destruction, and the
        // receiver registered by setupOTPView is released here.
        resendOtpTimer?.cancel()
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
        }
    }
}
