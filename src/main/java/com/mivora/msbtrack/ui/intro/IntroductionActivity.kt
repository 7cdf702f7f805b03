/*
 * Shows a splash screen with the organisation's logo and a welcome line, then moves on to
 * NavigationActivity after a fixed delay. onCreate fills the views from SessionModel and posts the
 * navigation task on introHandler. onDestroy clears that handler, so the task only runs while this
 * activity is still alive.
 */
package com.mivora.msbtrack.ui.intro

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity

class IntroductionActivity : BaseActivity<Any>() {
    var sessionModel: SessionModel? = null
    /**
     * The handler is bound to the main looper, so the delayed navigation runs on the UI thread
     * where startActivity and finish may be called.
     */
    private val introHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_STATE = 0

    }
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getViewModelFn")
    override fun getViewModel(): Any {
        return Any()
    }

    override fun handleError(errorCode: Int?, description: String?) {
    }

    override fun OnOptionItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        val imageView = findViewById<ImageView>(R.id.imageView)
        val txtOrganizationName = findViewById<TextView>(R.id.txtOrganizationName)
        // The logo and name are read only after setSessionModel(this) has been called with this
        // activity.
        sessionModel = SessionModel
        sessionModel?.setSessionModel(this)
        // The logo request is resized to 512x512, and the bundled logo is shown both while it
        // loads and if loading fails.
        Glide.with(this)
                .load(sessionModel?.getOrganizationLogo()).override(512, 512)
                .placeholder(R.drawable.msbtrack_logo_512)
                .error(R.drawable.msbtrack_logo_512)
                .into(imageView)
        txtOrganizationName.text = "Welcome to ${sessionModel?.getOrganizationName()}"
        // After 5000 ms on the main looper this opens NavigationActivity with FLAG_ACTIVITY_CLEAR_TOP
        // and finishes this screen, so Back does not return here.
        introHandler.postDelayed({
            startActivity(Intent(this, NavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }, 5000)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, which cancels the 5000 ms navigation when
        // the screen is destroyed first.
        introHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
