/*
 * Counts app launches in the appRater shared preferences and shows a rating dialog once both the
 * launch threshold and the time threshold are met. Each call increments launch_count and records
 * date_firstlaunch the first time. Both values are written through one editor, and the dialog
 * buttons reuse that same editor. Either button sets dontshowagain, so every later call returns at
 * the top without counting.
 */
package com.mivora.msbtrack.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mivora.msbtrack.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

@SuppressLint("StaticFieldLeak")

object AppRater {

    val APP_PNAME = "com.mivora.msbtrack"

    /**
     * Holds the last rating dialog shown; keeping a Context-bound dialog in a singleton is the
     * kind of reference the StaticFieldLeak suppression above silences.
     */
    var alertDialog: AlertDialog? = null

    fun appLaunched(mContext: Context) {
        val prefs = mContext.getSharedPreferences("appRater", 0)
        if (prefs.getBoolean("dontshowagain", false)) {
            return
        }
        val editor = prefs.edit()

        // Counting starts at 1 on the first call, so the prompt can first appear on the tenth
        // call.
        val launch_count = prefs.getLong("launch_count", 0L) + 1
        editor.putLong("launch_count", launch_count)

        var date_firstLaunch: Long = prefs.getLong("date_firstlaunch", 0)
        // Zero marks an unset first-launch time, so the current time is stored once and reused on
        // later calls.
        if (date_firstLaunch == 0L) {
            date_firstLaunch = System.currentTimeMillis()
            editor.putLong("date_firstlaunch", date_firstLaunch)
        }

        // Prompt after 10 launches and at least 3 days since the first launch
        if (launch_count >= 10) {
            if (System.currentTimeMillis() >= date_firstLaunch + 259200000) {
                val dialogMessage = mContext.getString(R.string.if_you_enjoy_using) + " " +
                        mContext.getString(R.string.app_name) +
                        mContext.getString(R.string.thanks_for_rating)
                val builder = mContext.alert(dialogMessage) {
                    yesButton {
                        // Accepting, like "no thanks", stops future prompts.
                        editor.putBoolean("dontshowagain", true)
                        editor.apply()
                        mContext.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$APP_PNAME"))
                        )
                    }
                    noButton {
                        editor.putBoolean("dontshowagain", true)
                        editor.apply()
                    }
                }
                alertDialog = builder.show() as AlertDialog
            }
        }
        // Saves the count and the first-launch time before the user answers; the button handlers
        // later apply the same editor again.
        editor.apply()
    }
}
