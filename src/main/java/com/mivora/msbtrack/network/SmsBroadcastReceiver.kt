/*
 * Receives the SMS Retriever broadcast from Google Play services and passes the outcome to a
 * registered listener. The listener gets the message text on success and a timeout callback on
 * timeout. The status is read from the intent extras, through GeocoderRequests on Android 13 and
 * above and through the deprecated getParcelableExtra below that. setListener must be called
 * before a broadcast arrives, or the results are dropped.
 */
package com.mivora.msbtrack.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import unnamed.GeocoderRequests

class SmsBroadcastReceiver : BroadcastReceiver() {

    private var listener : SmsListener? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        // Null input is ignored, and so is any action other than the SMS Retriever one.
        if (context == null || intent == null) return

        if (SMS_RETRIEVED_ACTION == intent.action) {
            try {
                val extras = intent.extras
                val status: Status? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        GeocoderRequests.getStatusExtra(intent) as Status?
                    }
                    else -> {
                        // The safe cast yields null if the extra is missing or of another type,
                        // and a null status matches no branch below.
                        @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>(SMS_RETRIEVE_STATUS) as? Status)
                    }
                }
                // Status codes other than SUCCESS and TIMEOUT fall through silently.
                when(status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // A success that carries no message string calls nothing.
                        val sms: String? = extras?.getString(SMS_RETRIEVED_MESSAGE)

                        sms?.let {
                            listener?.onSmsReceived(it)
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        listener?.onSmsTimeOut()
                    }
                }


            }catch (e: NullPointerException) {
                // Only NullPointerException is caught, and the listener is not told about it.
                e.printStackTrace()
            }
        }



    }

    interface SmsListener {
        fun onSmsReceived(message : String)
        fun onSmsTimeOut()
    }

    companion object {
        /**
         * These are the broadcast action and extra keys used by the Play services SMS Retriever.
         */
        private const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        private const val SMS_RETRIEVED_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
        private const val SMS_RETRIEVE_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setListener(listener : SmsListener) {
        this.listener = listener
    }

}
