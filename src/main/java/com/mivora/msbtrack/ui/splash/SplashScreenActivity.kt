/*
 * Splash screen that applies a saved language, shows the app version, animates the logo, then
 * bounces four buttons one second apart before routing the user. Everything after setup is driven
 * by onAnimationEnd of the logo's translate animation, which schedules the buttons, the routing
 * decision and a 17-second fallback that finishes the activity. Routing goes to the biometric
 * prompt when SessionModel has it enabled, otherwise to NavigationActivity for a logged-in session
 * or to LoginActivity. openNavigationActivity and navigateToLogin cancel that fallback before
 * leaving, relying on handlerFail having been assigned in onAnimationEnd.
 */
package com.mivora.msbtrack.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.util.AppSecurityChecker
import com.mivora.msbtrack.util.Utils
import java.util.Locale
import java.util.concurrent.Executor

class SplashScreenActivity : AppCompatActivity(), Animation.AnimationListener {
    var shine_line: ImageView? = null
    var locationBtn: AppCompatImageView? = null
    var route_btn: AppCompatImageView? = null
    var call_btn: AppCompatImageView? = null
    var breakdown_btn: AppCompatImageView? = null
    var animate_layout: LinearLayout? = null
    var bounceAnimNew: Animation? = null
    var translateAnim: Animation? = null

    var tv_versionName: AppCompatTextView? = null

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var handlerFail: Handler
    /**
     * Running offset for the staggered posts in onAnimationEnd, reset to 0 there and raised by
     * 1000 ms per button.
     */
    var delayInMillis :Long = 0
    /**
     * Time after the logo animation ends at which the activity finishes itself, unless navigation
     * has already cleared that callback.
     */
    var delayInMillisFail = 17000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_new)
        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        // get lang from shared preference.
        val lang = sharedPreferences?.getString("My_Lang", "")
        // A missing or empty value leaves the device locale in place. Otherwise the saved tag
        // becomes the default locale and is applied to the base context's resources.
        if(!lang.isNullOrEmpty()){
            // set Lang using Locale.
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext?.resources?.updateConfiguration(config, resources.displayMetrics)

            // put lang into shared preference.
            val editor = getSharedPreferences("Settings", MODE_PRIVATE)?.edit()
            editor?.putString("My_Lang", lang)
            editor?.apply()
        }
        val gifImageLogo = findViewById<ImageView>(R.id.GifImageView)
        tv_versionName = findViewById(R.id.tv_versionName)
        tv_versionName?.text = getString(R.string.version) + Utils.getVersionName(this)
        locationBtn = findViewById(R.id.location_btn)
        route_btn = findViewById(R.id.route_btn)
        call_btn = findViewById(R.id.call_btn)
        breakdown_btn = findViewById(R.id.breakdown_btn)
        animate_layout = findViewById(R.id.animate_layout)
        animate_layout?.visibility = View.INVISIBLE
        translateAnim = AnimationUtils.loadAnimation(this, R.anim.translate)
        bounceAnimNew = AnimationUtils.loadAnimation(this, R.anim.bounce_scale)
        // Only the translate animation gets this listener, so onAnimationEnd fires for it and not
        // for the button bounces.
        translateAnim?.setAnimationListener(this)
        val appSecurityChecker = AppSecurityChecker(this)
        // The whole routing flow starts from this animation's end, so when checkRootedDevice
        // returns false the logo does not animate and nothing further is scheduled.
        if (appSecurityChecker.checkRootedDevice()) {
            gifImageLogo.startAnimation(translateAnim)
        }
    }

    override fun onAnimationStart(mAnim: Animation?) {
    }

    //Bounce animation for the buttons, one after another
    override fun onAnimationEnd(mAnim: Animation?) {
        // Cancelling and detaching the listener keeps the buttons and routing from being scheduled
        // a second time.
        if (mAnim == translateAnim) {
            mAnim?.cancel()
            translateAnim?.setAnimationListener(null)
            delayInMillis = 0L
            // Worked timing: button 1 starts at once, buttons 2, 3 and 4 are posted at 1000, 2000
            // and 3000 ms, and after the fourth increment the routing is posted at 4000 ms.
            for (i in 1..4) {
                when (i) {
                    1 -> {
                        animate_layout?.visibility = View.VISIBLE
                        locationBtn?.visibility = View.VISIBLE
                        locationBtn?.startAnimation(bounceAnimNew)
                    }
                    2 -> {
                        // Views are read with !! before posting, so a missing button throws here
                        // rather than inside the delayed block.
                        val routeButton = route_btn!!
                        Handler().postDelayed({
                            routeButton.visibility = View.VISIBLE
                            routeButton.startAnimation(bounceAnimNew)
                        }, delayInMillis)
                    }
                    3 -> {
                        val callButton = call_btn!!
                        Handler().postDelayed({
                            callButton.visibility = View.VISIBLE
                            callButton.startAnimation(bounceAnimNew)
                        }, delayInMillis)
                    }
                    4 -> {
                        val breakdownButton = breakdown_btn!!
                        Handler().postDelayed({
                            breakdownButton.visibility = View.VISIBLE
                            breakdownButton.startAnimation(bounceAnimNew)
                        }, delayInMillis)
                    }
                }
                delayInMillis += 1000
                if (i == 4) {
                    // After the last button, continue to biometrics, the main screen or login
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The activity may already be finishing or destroyed when this runs, and
                        // then no routing starts.
                        if (isFinishing || isDestroyed) return@postDelayed
                        if (SessionModel.isEnabledBioMetric(this)) {
                            bioMetricSetup(SessionModel.isLogin(this))
                        } else if (SessionModel.isLogin(this)) {
                            openNavigationActivity()
                        } else {
                            navigateToLogin(false, false)
                        }
                    }, delayInMillis)
                }
            }
        }

        // Assigned outside the check above. The posted finish is removed only by
        // openNavigationActivity or navigateToLogin through removeCallbacksAndMessages.
        handlerFail = Handler(Looper.getMainLooper())
        handlerFail.postDelayed({
            this.finish()
        },delayInMillisFail)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }


    /**
     * Builds a prompt whose callbacks run on the main thread and starts it at once. The attempt
     * counter is local, so each call starts again from initialValue.
     */
    fun bioMetricSetup(isAlreadyLogin: Boolean){
        var logInAttemp = initialValue
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    // Errors are matched by code or by message text. The negative-button text
                    // checked next is the one set on promptInfo below.
                    if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS || errString.contains("No fingerprints enrolled")) {
                        navigateToLogin(isAlreadyLogin,false)
                    } else if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errString.contains("Login with Password")) {
                        navigateToLogin(isAlreadyLogin,false)
                    } else if (errorCode == BiometricPrompt.ERROR_TIMEOUT || errString.contains("No face detected")) {
                        // The first timeout re-shows the prompt. At the second, the splash screen
                        // is started again and this instance finishes.
                        logInAttemp++
                        if (logInAttemp == 2){
                            startActivity(Intent(this@SplashScreenActivity, SplashScreenActivity::class.java))
                            finish()
                        } else {
                            biometricPrompt.authenticate(promptInfo)
                        }
                    } else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                        navigateToLogin(isAlreadyLogin,false)
                    }
                    // Error codes not matched above only reach these logs, so the pending
                    // 17-second fallback is what then finishes the activity.
                    Log.e("errorCode" , errorCode.toString())
                    Log.e("errString" , errString.toString())
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // A biometric match with no logged-in session still goes to login, flagged as
                    // coming via biometrics.
                    if (SessionModel.isLogin(this@SplashScreenActivity)){
                        openNavigationActivity()
                    }else{
                        navigateToLogin(isAlreadyLogin,true)
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A rejected attempt only shows a toast and logs; nothing here closes the
                    // prompt or navigates.
                    Toast.makeText(applicationContext, "Authentication failed", Toast.LENGTH_SHORT).show()
                    Log.e("errorCode" , "Authentication failed")
                }
            })

        // The negative button text matches the errString check above, and
        // setConfirmationRequired(false) skips the extra confirm step after a passive biometric
        // such as face.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric Authentication")
            .setNegativeButtonText("Login with Password")
            .setConfirmationRequired(false)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    private fun openNavigationActivity() {
        handlerFail.removeCallbacksAndMessages(null)
        startActivity(Intent(this@SplashScreenActivity, NavigationActivity::class.java))
        finish()
    }

    fun navigateToLogin(isAlreadyLogin: Boolean, isViaBioMetric: Boolean){
        handlerFail.removeCallbacksAndMessages(null)
        val intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
        // The extras are added only when biometrics is enabled, so otherwise LoginActivity
        // receives neither flag.
        if (SessionModel.isEnabledBioMetric(this)){
            intent.putExtra("isViaBioMetric", isViaBioMetric)
            intent.putExtra("isAlreadyLogin",isAlreadyLogin)
        }
        startActivity(intent)
        finish()
    }

    companion object{
        const val initialValue = 0
    }
}
