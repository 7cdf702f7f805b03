package com.mivora.msbtrack.host

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.ui.splash.SplashScreenActivity
import fleetserver.FleetServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: surefire runs it only when named): does the host's
 * part as Android would. It starts the fleet-server stand-in and points the app at it, creates the
 * Application (Robolectric reads it from the manifest), launches the launcher activity, runs the
 * main looper through the splash's timers, prints what the screen shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AndroidKeyStoreHost.install()
        FleetServer.start().use { server ->
            System.setProperty(ApiClient.SERVER_PROPERTY, server.url)
            println("fleet-server stand-in at ${server.url}")
            val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().visible()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            val activity = controller.get()
            println("screen: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
            texts(activity.window.decorView).filter { it.isNotBlank() }.forEach { println("  text: $it") }
            val dialog: AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog != null && dialog.isShowing) {
                println("dialog: ${shadowOf(dialog).title}")
                println("  message: ${shadowOf(dialog).message}")
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            dialog?.takeIf { it.isShowing }?.window?.decorView?.let { drawCentred(it, canvas, root) }
            val out = File("target/start.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        }
    }

    private fun drawCentred(view: View, canvas: Canvas, root: View) {
        canvas.save()
        canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
