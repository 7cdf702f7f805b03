/*
 * Decides whether the installed build is older than a version published in Firebase Remote Config.
 * Builder collects a context and a listener, and then build or check creates the checker. check
 * fetches and activates the config. On success it compares BuildConfig.VERSION_CODE with the
 * remote value under KEY_VERSION_CODE and calls the listener only when the app's version is lower.
 * Fetch failures go to AppLog.error instead.
 */
package com.mivora.msbtrack.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.mivora.msbtrack.BuildConfig

class ForceUpdateChecker {
    interface OnUpdateNeededListener {
        /**
         * Called when an update of the application is needed.
         * @param remoteConfig the fetched remote config
         */
        fun onUpdateNeeded(remoteConfig: FirebaseRemoteConfig)
    }

    class Builder(private val context: Context) {
        private var updateListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener): Builder {
            this.updateListener = onUpdateNeededListener
            return this
        }

        fun build(): ForceUpdateChecker {
            // If onUpdateNeeded was never called, the resulting checker fetches the config but
            // notifies no one.
            return ForceUpdateChecker(this.context, this.updateListener)
        }

        fun check(baseAct: AppCompatActivity): ForceUpdateChecker {
            val updateCheck = this.build()
            updateCheck.check(baseAct)
            return updateCheck
        }
    }

    private val logTag = "ForceUpdateChecker"
    private var updateListener: OnUpdateNeededListener? = null
    /**
     * Assigned only inside check, before the completion callback that reads it is registered.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig


    constructor()

    constructor(
        context: Context,
        onUpdateNeededListener: OnUpdateNeededListener?
    ) : this() {
        this.updateListener = onUpdateNeededListener
    }

    fun check(baseAct: AppCompatActivity) {
        //init config

        this.remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings { }
        this.remoteConfig.setConfigSettingsAsync(configSettings)

        // Passing baseAct scopes the completion callback to that activity, so it is removed when
        // the activity stops.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(baseAct) { task ->

            if (task.isSuccessful) {

                val appVersionCode = BuildConfig.VERSION_CODE

                if (this.updateListener != null) {
                    // getLong returns 0 for a missing key, so no positive version code is lower
                    // and nothing fires. With app 12 and remote 15 the listener is called; with
                    // remote 12 it is not.
                    val remoteVersionCode = this.remoteConfig.getLong(KEY_VERSION_CODE)
                    if (appVersionCode < remoteVersionCode) {
                        this.updateListener!!.onUpdateNeeded(remoteConfig)
                    }
                }
            } else {
                AppLog.error(
                    this.logTag,
                    "Firebase Remote Config failed: " + task.exception?.message
                )
            }
        }


    }

    fun with(context: Context): Builder {
        return Builder(context)
    }

    /**
     * Parameter names in Remote Config. Only KEY_VERSION_CODE is read here; the listener can read
     * the rest from the config it receives.
     */
    companion object {
        /**
         * firebase data key
         */
        const val KEY_WELCOME_MESSAGE_TITLE = "welcome_message_title"
        const val KEY_WELCOME_MESSAGE = "welcome_message"
        const val KEY_CURRENT_VERSION = "force_update_current_version"
        const val KEY_UPDATE_URL = "force_update_store_url"
        const val KEY_UPDATE_REQUIRED = "force_update_required"
        const val KEY_VERSION_CODE = "force_update_android_version_code"
        const val KEY_BTN_UPDATE = "btn_update"
        const val KEY_BTN_NO_THANKS = "btn_no_thanks"
    }
}
