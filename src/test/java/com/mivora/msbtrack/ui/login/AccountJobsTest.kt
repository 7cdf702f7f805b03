/*
 * Runs the account flows under Robolectric against the fake server that AppTest provides.
 * LoginActivity is built directly, its fields are typed and its buttons clicked, and the test
 * follows the started intents through IntroductionActivity into NavigationActivity to check which
 * fragment each role lands on. Dialogs are read through ShadowDialog and latestDialogTexts. After
 * each step the test checks SessionModel preferences and server state such as tokens, users and
 * reset OTPs. Idling the looper releases posted work such as the intro's delay, and the test that
 * loops over users clears preferences between rounds so each login starts without a session.
 */
package com.mivora.msbtrack.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.navigation.NavigationView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.tapText
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardNew
import com.mivora.msbtrack.ui.changepassword.ChangePasswordActivity
import com.mivora.msbtrack.ui.fuel.FuelFragment
import com.mivora.msbtrack.ui.intro.IntroductionActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 2-7: log in, biometric login, forgot password, log out, session expired, change password. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    /**
     * The default intent carries no extras, so the screen starts in plain password mode; the
     * biometric test passes its own intent.
     */
    private fun loginScreen(intent: Intent = Intent(app, LoginActivity::class.java)) =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    private fun LoginActivity.typeAndLogIn(user: String, password: String) {
        findViewById<EditText>(R.id.edt_userName).setText(user)
        findViewById<EditText>(R.id.edt_password).setText(password)
        findViewById<View>(R.id.btn_login).performClick()
    }

    /**
     * Only a showing latest dialog is searched; a dismissed or absent one gives null, which keeps
     * waitFor polling.
     */
    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /** Follows the started screens from [from] through the intro's welcome to home. */
    private fun home(from: Activity): NavigationActivity {
        val intro = shadowOf(from).nextStartedActivity
        assertEquals(IntroductionActivity::class.java.name, intro.component?.className)
        val welcome = Robolectric.buildActivity(IntroductionActivity::class.java, intro).setup().get()
        // Advances five seconds of looper time so the intro gets to start the next screen; without
        // it nextStartedActivity below would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(welcome).nextStartedActivity
        return Robolectric.buildActivity(NavigationActivity::class.java, next).setup().visible().get()
    }

    private fun FragmentActivity.screen() = supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun NavigationActivity.pick(id: Int) =
        onNavigationItemSelected(findViewById<NavigationView>(R.id.nav_view).menu.findItem(id))

    private fun startedLoginWithTaskCleared(from: Activity): Boolean {
        // Returns false while nothing has started, so waitFor retries; it is true only when
        // LoginActivity was started with the CLEAR_TASK bit set.
        val next = shadowOf(from).nextStartedActivity ?: return false
        return next.component?.className == LoginActivity::class.java.name &&
            next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
    }

    @Test
    fun driverAndAdminLogInThroughTheBiometricQuestionToTheirFirstScreens() {
        // Each triple holds the user, the password and the fragment type that home must show first
        // for that role.
        for ((user, pw, first) in listOf(Triple("driver1", "driver123", FuelFragment::class.java),
                Triple("admin", "admin123", AdminDashboardNew::class.java))) {
            val login = loginScreen()
            login.typeAndLogIn(user, pw)
            waitFor { dialogView(R.id.tvNo) != null }
            assertEquals(listOf(login.getString(R.string.biometric_question), login.getString(R.string.no), login.getString(R.string.yes)),
                latestDialogTexts())
            // After declining biometrics, the last two login calls must be the check followed by
            // the login itself.
            dialogView(R.id.tvNo)!!.performClick()
            assertEquals(listOf("api/v1/login/check", "api/v1/login"),
                server.requests.map { it.path.trimStart('/') }.filter { it.startsWith("api/v1/login") }.takeLast(2))
            // Tokens map a token to a user id, so this finds the token issued to this user; the
            // session must have stored exactly it.
            val token = server.state.tokens.entries.first { e -> server.state.users.first { it.userName == user }.id == e.value }.key
            assertEquals(token, SessionModel.getAuthToken(app))
            assertFalse(SessionModel.isEnabledBioMetric(app))
            assertTrue(first.isInstance(home(login).screen()))
            // Clears stored preferences so the next round starts signed out.
            SessionModel.clearAllPreferences(app)
        }
    }

    @Test
    fun loginRefusesAnEmptyFieldAWrongPasswordAndAnOpenSession() {
        val login = loginScreen()
        // The empty password is refused on the device, and the assertion below checks that no
        // request reached the server.
        login.typeAndLogIn("admin", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(latestDialogTexts().contains(login.getString(R.string.please_enter_user_password)))
        assertTrue(server.requests.isEmpty())

        login.typeAndLogIn("admin", "wrong")
        waitFor { latestDialogTexts().contains("Invalid user name or password.") }

        // signIn leaves a live server session for admin, so the screen's attempt stops at the
        // login/check call with message_already_login.
        signIn("admin", "admin123")
        login.typeAndLogIn("admin", "admin123")
        waitFor { latestDialogTexts().contains(login.getString(R.string.message_already_login)) }
        assertTrue(server.requests.last().path.endsWith("/api/v1/login/check"))
    }

    @Test
    fun biometricLoginUsesTheStoredCredentials() {
        // Stored credentials plus the enabled flag stand in for an earlier biometric opt-in, which
        // the screen uses to log in with no typing.
        SessionModel.saveBioMetricData(app, "driver1", "driver123")
        SessionModel.saveIsBioMetricEnabled(app, true)
        // What the splash's navigateToLogin starts after the prompt succeeds without a session.
        val login = loginScreen(Intent(app, LoginActivity::class.java)
            .putExtra("isViaBioMetric", true).putExtra("isAlreadyLogin", false))
        // Waits until both the session is saved and the next screen has been started.
        waitFor { SessionModel.isLogin(app) && shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(home(login).screen() is FuelFragment)
    }

    @Test
    fun forgotPasswordSendsTheOtpAndResetsThePassword() {
        val login = loginScreen()
        // The user name must be filled before the forgot-password tap; it reappears in the OTP
        // title as "+91admin".
        login.findViewById<EditText>(R.id.edt_userName).setText("admin")
        login.findViewById<View>(R.id.tv_forgot_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { dialogView(R.id.btn_verifyOtp) != null }
        // The sheet reads header, explanation, then the named boxes.
        assertEquals(listOf(login.getString(R.string.verify_otp), login.getString(R.string.close),
            login.getString(R.string.otp_title) + " +91admin", login.getString(R.string.otp)), latestDialogTexts().take(4))
        // Play services, holding the retriever's send permission, hands the SMS to the app's receiver.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The message embeds the OTP the server issued for admin, and no code is typed before
        // verifying, so verification depends on the code read from this broadcast.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is ${server.state.resetOtps["admin"]}"))
        shadowOf(Looper.getMainLooper()).idle()
        dialogView(R.id.btn_verifyOtp)!!.performClick()
        waitFor { dialogView(R.id.btn_submit) != null }
        assertEquals(listOf("admin, " + login.getString(R.string.reset_password), login.getString(R.string.close),
            login.getString(R.string.password)), latestDialogTexts().take(3))
        (dialogView(R.id.edtNewPassword) as EditText).setText("fresh42")
        (dialogView(R.id.edtConfirmPassword) as EditText).setText("fresh42")
        dialogView(R.id.btn_submit)!!.performClick()
        waitFor { latestDialogTexts().any { it.startsWith("Your password is reset successfully") } }
        // signIn fails unless the server now accepts fresh42.
        signIn("admin", "fresh42") // fails unless the new password logs in
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone-sized screen
    fun logoutEndsTheSessionAndReturnsToLoginWithTheTaskCleared() {
        signIn("super", "super123")
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
        // The user opens the drawer, scrolls to its last row and taps it.
        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // The NavigationView's first child is the RecyclerView of its menu rows; scrolling to the
        // end binds the logout row so tapText can find it.
        val rows = home.findViewById<NavigationView>(R.id.nav_view).getChildAt(0) as RecyclerView
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        tapText(home.window.decorView, home.getString(R.string.logout))
        waitFor { startedLoginWithTaskCleared(home) }
        assertTrue(server.requests.any { it.path.endsWith("/api/v1/logout") })
        // An empty token map shows the server dropped the session, and isLogin being false shows
        // the device dropped it too.
        assertTrue(server.state.tokens.isEmpty())
        assertFalse(SessionModel.isLogin(app))
    }

    @Test
    fun anExpiredSessionShowsTheMessageAndReturnsToLogin() {
        signIn("admin", "admin123")
        // Clearing server tokens makes the stored token unknown, so the home screen's
        // authenticated calls are answered as an expired session.
        server.state.tokens.clear()
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val message = home.getString(R.string.msg_session_expired)
        // Scans every shown dialog rather than only the latest, since other dialogs may open after
        // the expiry message.
        fun expiredDialog() = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>()
            .firstOrNull { it.isShowing && texts(it.window!!.decorView).contains(message) }
        waitFor { expiredDialog() != null }
        expiredDialog()!!.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A permission request of the dashboard may come first.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name })
        assertTrue(home.isFinishing)
    }

    @Test
    fun changePasswordFromSettingsNeedsTheOldOneAndTheNewOneLogsIn() {
        signIn("super", "super123")
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        home.pick(R.id.nav_setting)
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.tv_change_password).performClick()
        val next = shadowOf(home).nextStartedActivity
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, next).setup().visible().get()
        // Collects every EditText on the form, depth-first.
        fun fields(v: View): List<EditText> = if (v is EditText) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList()
        // zip pairs old, new and the confirmation with the three topmost fields; any further
        // fields stay empty.
        fun submit(old: String, new: String) {
            // Filled as a user fills the form: top to bottom.
            fields(change.window.decorView).sortedBy { IntArray(2).also { xy -> it.getLocationInWindow(xy) }[1] }
                .zip(listOf(old, new, new)).forEach { (field, text) -> field.setText(text) }
            // Triggers the action bar's done item, which submits the form.
            shadowOf(change).clickMenuItem(R.id.action_done)
        }
        submit("nope", "super456")
        // A wrong old password must be refused before the correct one is tried.
        waitFor { latestDialogTexts().contains("Old password is incorrect.") }
        submit("super123", "super456")
        waitFor { latestDialogTexts().contains("Password changed successfully.") }
        signIn("super", "super456") // fails unless the new password logs in
    }
}
