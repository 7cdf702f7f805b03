package com.mivora.msbtrack.ui.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AndroidKeyStoreHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * Job 1: the app starts as Android starts it (VtsMainApp, then the launcher splash). This build is
 * not signed with the maker's key, so the splash's security check stops it at its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartJobTest {
    @Test
    fun splashStopsAtTheSecurityDialogAndItsOkFinishesWithTheCheckersCode() {
        AndroidKeyStoreHost.install()
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // RootBeer looks at the machine the host runs on (a su binary counts as root), so either of
        // the checker's two refusals may come first; each has its own message and result code.
        val rooted = shadowOf(dialog).title == splash.getString(R.string.root_device_title)
        val expectedMessage = if (rooted) R.string.root_device_message else R.string.invalid_app_signature
        assertEquals(splash.getString(expectedMessage), shadowOf(dialog).message)
        // Neither the animation's timers nor anything else opened another screen.
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertEquals(if (rooted) 0 else 1, shadowOf(splash).resultCode)
    }
}
