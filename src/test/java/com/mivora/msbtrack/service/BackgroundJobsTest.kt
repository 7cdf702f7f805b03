/*
 * Robolectric tests, run against AppTest's test server, for the app's work outside its main
 * screens. They cover how a push message becomes a notification and which screen its tap opens
 * before and after sign-in, and the push token reaching the next login request. They also cover
 * the version prompt fed by Remote Config, the rate prompt's launch counting kept in preferences,
 * and the redirect to the no-connection screen. Each test builds its service or activities through
 * Robolectric controllers. Tests poll AppTest's waitFor before asserting on anything that answers
 * asynchronously.
 */
package com.mivora.msbtrack.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.common.util.DefaultClock
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.mivora.msbtrack.BuildConfig
import com.mivora.msbtrack.InternetAlertActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.navigation.OfflineVehicleListActivity
import com.mivora.msbtrack.util.AppRater
import com.mivora.msbtrack.util.ForceUpdateChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 36-39: push notifications, the force-update and rate prompts, the no-connection screen. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : AppTest() {
    // The super user's home is the light help screen.
    private fun home() = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible()

    @Test
    fun pushNotificationOpensWhatItsDataChooses() {
        // The service is only created, so each push below is handed straight to onMessageReceived
        // on this one instance.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling everything first lets single() find the one notification this message posted;
        // single() throws if the message posted none or more than one.
        fun push(vararg data: Pair<String, String>): Notification {
            manager.cancelAll()
            // The address is only the builder's required recipient; what the service reads is the
            // data map of type, body and the other fields.
            service.onMessageReceived(RemoteMessage.Builder("fleet@fcm.googleapis.com").setData(mapOf(*data)).build())
            return shadowOf(manager).allNotifications.single()
        }
        // The content intent is a PendingIntent, and savedIntent is the Intent it wraps, i.e. what
        // a tap would start.
        fun opens(n: Notification): Intent = shadowOf(n.contentIntent).savedIntent

        // Before any sign-in, a type 1 push opens the login screen.
        assertEquals(LoginActivity::class.java.name, opens(push("type" to "1", "body" to "Trip started")).component!!.className)

        signIn("admin", "admin123")
        // Type 0 with a positionId is an alert, and its body becomes the notification text.
        val alert = push("type" to "0", "positionId" to "77", "body" to "Bus 1 is over speed", "sound" to "true")
        assertEquals("Bus 1 is over speed", shadowOf(alert).contentText)
        // The tap opens the alert page of that position.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, opens(alert)).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        // The token is the newest one the test server issued, the one from the sign-in just made;
        // the URL is passed as the message so a failure shows it.
        assertTrue(url, url.endsWith("mViewAlert?TOKEN=${server.state.tokens.keys.last()}&positionId=77"))

        // Signed in, the same type 1 push now opens the home screen.
        assertEquals(NavigationActivity::class.java.name, opens(push("type" to "1", "body" to "Trip started")).component!!.className)
        // Still type 1, but this body is about offline vehicles, and that alone sends the tap to
        // the offline list.
        assertEquals(OfflineVehicleListActivity::class.java.name,
            opens(push("type" to "1", "body" to "Total 2 vehicles offline")).component!!.className)
        // A type 2 push still posts a notification, but it has no content intent, so a tap starts
        // nothing.
        assertNull(push("type" to "2", "body" to "Fuel logged").contentIntent)
    }

    @Test
    fun newPushTokenIsSentWithTheNextLogin() {
        // The token arrives while signed out and is kept until a login request can carry it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        login.findViewById<EditText>(R.id.edt_userName).setText("admin")
        login.findViewById<EditText>(R.id.edt_password).setText("admin123")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The login call is asynchronous, so the test waits for its request before reading the
        // body.
        waitFor { server.requests.any { it.path == "/api/v1/login" } }
        // single() also checks that one tap sent exactly one login request.
        val body = server.requests.single { it.path == "/api/v1/login" }.body
        assertTrue(body, body.contains("\"fcmToken\":\"fcm-token-1\""))
    }

    /** Remote Config as a device has it after a fetch within the fetch interval, with [versionCode] served. */
    private fun remoteVersion(versionCode: Long) {
        // The preference file is named from the app's google_app_id in the form Remote Config
        // keeps its fetch settings in. Stamping now as the last fetch makes a fetch count as
        // recent.
        app.getSharedPreferences("frc_${app.getString(R.string.google_app_id)}_firebase_settings", 0).edit()
            .putLong("last_fetch_time_in_millis", DefaultClock.getInstance().currentTimeMillis()).commit()
        // With no fetched values, the config's getters return these defaults, so the checker sees
        // this version code.
        Firebase.remoteConfig.setDefaultsAsync(mapOf(ForceUpdateChecker.KEY_VERSION_CODE to versionCode))
    }

    @Test
    fun forceUpdateAsksForTheStoreOnlyForANewerVersion() {
        // Firebase keeps the first Application it started on; a device has one, Robolectric one per test.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        signIn("super", "super123")
        // One above the build's own version code, which is the case that must prompt.
        remoteVersion(BuildConfig.VERSION_CODE + 1L)
        val nav = home().get()
        // The version check completes asynchronously, so the dialog is awaited.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }
        val store = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is built for this app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.mivora.msbtrack", store.data.toString())

        // The same version as the app's: the check completes and asks nothing.
        remoteVersion(BuildConfig.VERSION_CODE.toLong())
        home()
        // The condition never holds, so this waits out the two-second limit, and runCatching
        // discards the timeout; it is a pause for a late dialog to appear.
        runCatching { waitFor(2) { false } }
        // The latest dialog is still the first one, so the equal version asked nothing.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun ratePromptAtTenLaunchesAndThreeDaysUntilNoThanks() {
        signIn("super", "super123")
        // AppRater keeps the dialog in a static field, so it is cleared to keep an earlier test's
        // dialog out of these asserts.
        AppRater.alertDialog = null
        val prefs = app.getSharedPreferences("appRater", 0)
        // 86400000 ms is one day, so the first launch was four days ago, past the three-day limit;
        // the count starts at 8.
        prefs.edit().putLong("launch_count", 8).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit()
        home()
        // This launch makes the count 9, still under ten, so no dialog appears even though the
        // days have passed.
        assertEquals(9, prefs.getLong("launch_count", 0))
        assertNull(AppRater.alertDialog)

        home()
        // The tenth launch meets both thresholds and shows the dialog.
        assertEquals(10, prefs.getLong("launch_count", 0))
        val dialog = AppRater.alertDialog!!
        assertTrue(dialog.isShowing)
        assertEquals("If you enjoy using MSB Track, please take a moment to rate it. Thanks for your support!",
            shadowOf(dialog).message)
        // The negative button is the decline.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { !dialog.isShowing }

        home()
        // After the decline, launches are no longer counted and no new dialog is made, so the same
        // instance is still the latest.
        assertEquals(10, prefs.getLong("launch_count", 0))
        assertEquals(dialog, AppRater.alertDialog)
    }

    @Test
    fun returningToHomeOfflineShowsTheNoConnectionScreen() {
        signIn("super", "super123")
        val controller = home()
        // Pausing and stopping sends the screen to the background before the network is taken
        // away.
        controller.pause().stop()
        // Null active network info is how the shadow reports no connection at all.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // Restart runs the return-to-screen lifecycle, where the connection check runs.
        controller.restart()
        val nav = controller.get()
        assertTrue(nav.isFinishing)
        val next = shadowOf(nav).nextStartedActivity
        assertEquals(InternetAlertActivity::class.java.name, next.component!!.className)
        // The redirect intent is started for real to check what the screen shows.
        val alert = Robolectric.buildActivity(InternetAlertActivity::class.java, next).setup().visible().get()
        assertTrue(alert.findViewById<View>(R.id.img_plug_out).isShown)
        assertEquals(app.getString(R.string.lbl_check_internect), alert.findViewById<TextView>(R.id.textView2).text.toString())
    }
}
