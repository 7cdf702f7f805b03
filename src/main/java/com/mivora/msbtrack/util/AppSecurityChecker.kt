/*
 * Runs a root check with RootBeer and then the app signature check from AppSignatureValidator,
 * stopping at the first failure. A failure shows a dialog whose single button sets the activity
 * result and finishes the activity. The result is 0 for root and 1 for a bad signature. The dialog
 * is skipped while the activity is finishing.
 */
package com.mivora.msbtrack.util

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.scottyab.rootbeer.RootBeer
import com.mivora.msbtrack.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

class AppSecurityChecker(private val activity: AppCompatActivity) {

    /**
     * Returns false on a rooted device, otherwise whether the app signature is valid.
     */
    fun checkRootedDevice(): Boolean {
        var alertDialog: AlertDialog

        val rootBeer = RootBeer(activity)
        val isRooted = rootBeer.isRooted

        if (isRooted) {
            val androidId = activity.getString(R.string.root_device_title)
            val message = activity.getString(R.string.root_device_message)
            val dialogCode = 0
            if (!activity.isFinishing && message != null) {
                alertDialog =
                    activity.alert(message, androidId) {
                        yesButton {
                            activity.setResult(dialogCode)
                            activity.finish()
                        }
                    }.show() as AlertDialog
            }
            // Returning here means a rooted device never reaches signature validation. The caller
            // gets false at once while the dialog waits for the user.
            return false
        }

        val validSig = AppSignatureValidator().validateAppSignature(activity)
        if (!validSig) {
            val androidIdInvalid = activity.getString(R.string.invalid_app_signature_title)
            val messageInvalid = activity.getString(R.string.invalid_app_signature)
            val dialogCode = 1
            if (!activity.isFinishing && messageInvalid != null) {
                alertDialog =
                    activity.alert(messageInvalid, androidIdInvalid) {
                        yesButton {
                            activity.setResult(dialogCode)
                            activity.finish()
                        }
                    }.show() as AlertDialog
            }
        }
        // True only when the device is not rooted and the signature hash is one of the allowed
        // values.
        return validSig
    }
}
