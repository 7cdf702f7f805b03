package com.mivora.msbtrack.host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.SessionModel
import fleetserver.FleetServer
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference
import java.time.Duration

/**
 * What every job test shares: the host's AndroidKeyStore, the fleet-server stand-in on this
 * machine with the app pointed at it, and ways to wait for the app's background calls and to read
 * what the screen shows.
 */
abstract class AppTest {
    lateinit var server: FleetServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Lifecycle's factory keeps the first Application it saw; each test has a new one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreHost.install()
        // Material's snackbar manager is one for the whole JVM too: an earlier test's last snackbar stays
        // its current one for good (its timeout went with that test's looper).
        for (name in SNACKBARS) snackbarManager.held(name).set(snackbarManager, null)
        server = FleetServer.start()
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url)
    }

    @After
    fun stopServer() {
        ApiClient.stopSocket()
        server.close()
        System.clearProperty(ApiClient.SERVER_PROPERTY)
    }

    /** Logs in through the app's own login call and saves the session as the login screen does. */
    fun signIn(userName: String, password: String) {
        val answer = ApiClient.getApiClient(app)
            .callLoginWs(hashMapOf("userName" to userName, "password" to password)).execute().body()!!
        SessionModel.saveLogin(app, answer.resultData)
        SessionModel.setSessionModel(app)
    }

    /** Runs the main looper until [done] holds (background calls answer on other threads). */
    fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper, advancing its clock, until [done] holds. */
    fun settle(seconds: Long = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting; requests: ${server.requests.map { it.path }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * Does [action] and waits for the [message] it brings on [activity]'s screen while the clock moves.
     * Material's snackbar manager shows a snackbar only once the one before it has slid out, and holds
     * it meanwhile by a weak reference only; the app keeps none, so a garbage collection in that time
     * loses the message for good. So the snackbars shown before [action] go first (their time runs out
     * on the clock), and the message's snackbar shows at once, held by the screen it is added to.
     */
    fun waitForMessage(activity: Activity, message: String, action: () -> Unit) {
        settle(10) { SNACKBARS.none { snackbarManager.held(it).get(snackbarManager)?.let(::snackbarOf) != null } }
        action()
        settle(10) { message in texts(activity) }
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun latestDialogTexts(): List<String> =
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()
}

/** Material's snackbar manager (a package-private class) and its fields for the snackbar shown and the one waiting. */
private val snackbarManager: Any
    get() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
private val SNACKBARS = listOf("currentSnackbar", "nextSnackbar")
private fun Any.held(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The snackbar (its callback) of one of the manager's records, while something else still holds it. */
private fun snackbarOf(record: Any) = (record.held("callback").get(record) as WeakReference<*>).get()

/** The shown texts of a view tree, in order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the middle of the shown [text] under [root] as a finger would: the view that takes touches there gets it. */
fun tapText(root: View, text: String) = tap(
    ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .single { it.isShown && (it as TextView).text.toString() == text })

/** Taps the middle of [view] where it shows, as a finger would: the view that takes touches there gets it. */
fun tap(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether [view] is shown inside [container], with a height, wholly inside its window. */
fun shownIn(container: ViewGroup, view: View): Boolean {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return container in generateSequence(view.parent) { it.parent } && view.isShown && view.height > 0 &&
        at[1] >= 0 && at[1] + view.height <= view.rootView.height
}
