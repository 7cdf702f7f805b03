/*
 * Turns each data push into an optional change to the stored driver trip list, then posts a
 * notification. A non-blank jsontrip replaces or appends that trip, while a bare non-zero tripid
 * removes it. The payload then picks the tap target, the sound file and the notification channel,
 * and all of them are read from the same map. SessionModel holds the trip list and login state,
 * and it is set up before it is read. The notification's channel is created just before each post,
 * so it always exists when notify runs.
 */
package com.mivora.msbtrack.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.QrCodeModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.navigation.OfflineVehicleListActivity

/**
 * Handles data messages. It updates the stored driver trips and then posts a notification whose
 * tap target depends on the payload (the login screen while logged out).
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Set to the SessionModel object on every message before the intent is chosen.
     */
    var sessionModel: SessionModel? = null
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        var sound = false
        sessionModel = SessionModel
        // Called before any other SessionModel call in this method.
        SessionModel.setSessionModel(this)
        var channelId = "my_skoolbus_sound"
        // Nothing happens for an empty data payload: no trip change and no notification.
        if (remoteMessage.data.isNotEmpty()) {
            val map: Map<String, String?> = remoteMessage.data
            // The millisecond clock, truncated to Int, is both the notification id and the
            // PendingIntent request code, so each message gets its own notification and pending
            // intent.
            val notification_id: Int = System.currentTimeMillis().toInt()
            val positionId = map["positionId"]
            // A missing type, studentid or tripid reads as 0, and a non-numeric value makes toInt
            // throw.
            val pushModel: Int = (map["type"] ?: "0").toInt()
            val studentId: Int = (map["studentid"] ?: "0").toInt()
            val jsonTrip: String = map["jsontrip"] ?: ""
            val tripid: Int = (map["tripid"] ?: "0").toInt()
            val body: String? = map["body"]
            val soundName = map["soundName"]
            val dynamicChannelId = map["android_channel_id"]
            // Any body containing "Total" routes a logged-in user to the offline vehicle list,
            // whatever the type.
            val isAUD: Boolean = body?.contains("Total") ?: false
            if (jsonTrip.isNotEmpty() && jsonTrip.isNotBlank()) {
                val jsonTripData = Gson().fromJson(jsonTrip, QrCodeModel::class.java)
                var isAdd = true
                val driverTrip: MutableList<QrCodeModel>? = SessionModel.getDriverStopPoints(this)
                if (driverTrip != null && driverTrip.size != 0) {
                    // Replace the stored trip with the same id, otherwise append it
                    driverTrip.forEachIndexed { index, QrCodeModel ->
                        if (jsonTripData.tripID == QrCodeModel.tripID) {
                            driverTrip[index] = jsonTripData
                            isAdd = false
                        }
                    }
                    if (isAdd) {
                        driverTrip.add(jsonTripData)
                    }
                    SessionModel.setDriverStopPoints(this, driverTrip)
                } else {
                    val tripList: MutableList<QrCodeModel> = ArrayList()
                    tripList.add(jsonTripData)

                    SessionModel.setDriverStopPoints(this, tripList)
                }
            } else if (tripid != 0) {
                val driverTrip: MutableList<QrCodeModel>? = SessionModel.getDriverStopPoints(this)
                if (driverTrip != null && driverTrip.size > 0) {
                    // Only the first matching trip is removed, and the break right after remove is
                    // needed because continuing this iterator after a structural change would
                    // throw ConcurrentModificationException.
                    for (qrCodeModel in driverTrip) {
                        if (qrCodeModel.tripID == tripid) {
                            driverTrip.remove(qrCodeModel)
                            break
                        }
                    }
                    SessionModel.setDriverStopPoints(this, driverTrip)
                }
            }

            // Logged in: a "Total" body opens the offline vehicle list, else type above 0 opens
            // navigation, else the web view; e.g. type=1 with body "Stop reached" gives
            // NavigationActivity.
            val intent = if (sessionModel!=null && SessionModel.isLogin(this)) {
                if (isAUD) Intent(
                    applicationContext,
                    OfflineVehicleListActivity::class.java
                )
                else if (pushModel > 0) Intent(
                    applicationContext,
                    NavigationActivity::class.java
                ) else Intent(
                    applicationContext,
                    WebViewActivity::class.java
                )
            } else {
                Intent(applicationContext, LoginActivity::class.java)
            }
            intent.putExtra("positionId", positionId)
            intent.putExtra("notification", true)
            intent.putExtra("studentId", studentId)
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK makes
            // the target the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later targets.
            val contentIntent: PendingIntent = PendingIntent.getActivity(
                applicationContext,
                notification_id,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // Only a "sound" value equal to "true", ignoring case, turns sound on; any other value
            // or a missing key leaves it off.
            sound = map["sound"]?.toBoolean() ?: sound
            val soundPath: Uri?
            if (sound) {
                // E.g. soundName "ringtone" picks ring_sound, while null, empty or "bell" picks
                // bus_sound.
                val resId = if (!soundName.isNullOrEmpty() && soundName.contains("ring"))
                    R.raw.ring_sound
                else R.raw.bus_sound
                soundPath = Uri.parse("android.resource://$packageName/$resId")
                // The payload's channel id is used only for sounding notifications; silent ones
                // always share one fixed channel.
                channelId = if (dynamicChannelId.isNullOrEmpty()) channelId else dynamicChannelId
            } else{
                soundPath = null
                channelId =  "my_skoolbus_no_sound"
            }

            val notifcationBuilder = NotificationCompat.Builder(applicationContext, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundPath)
                .setSmallIcon(R.drawable.ic_transparent)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))

            // Type 0 attaches the tap intent only with a non-blank positionId, type 1 always
            // attaches it, and any other type posts without a tap action.
            when (pushModel) {
                0 -> if (positionId.isNullOrEmpty() || positionId.isBlank()) {
                    notifcationBuilder.setContentIntent(null)
                } else {
                    notifcationBuilder.setContentIntent(contentIntent)
                }
                1 -> notifcationBuilder.setContentIntent(contentIntent)
                else -> notifcationBuilder.setContentIntent(null)
            }

            val notfication = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifcationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            // Android fixes a channel's sound once it is created, and recreating the same id
            // leaves the sound unchanged, so silent and sounding notifications need separate
            // channel ids.
            val channel = NotificationChannel(channelId, "my_skoolbus_Service", NotificationManager.IMPORTANCE_HIGH)
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build()

            if (sound) {
                channel.setSound(soundPath, attributes)
            } else {
                channel.setSound(null, null)

            }
            // The channel must exist before notify, or the notification would not be shown on
            // Android 8 and later.
            notfication.createNotificationChannel(channel)
            notfication.notify(notification_id, notifcationBuilder.build())

        }
    }

    /**
     * Stores each refreshed messaging token through SessionModel.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        SessionModel.saveFcmToken(this, s)
    }
}
