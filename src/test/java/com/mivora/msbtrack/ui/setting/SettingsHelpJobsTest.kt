/*
 * Robolectric tests drive the super-admin's settings, feedback, help and how-to-use screens
 * through the drawer, checking what they show and send against the host's fake server state and
 * its recorded requests. Each test starts from drawer(), which signs in, builds the home screen
 * and waits for the chosen fragment's view. Clicks that post work are followed by an idle of the
 * main looper or a waitFor on a visible result. Launched screens are read with started(), then
 * built by hand from that intent.
 */
package com.mivora.msbtrack.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.feedback.history.HistoryActivity
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.howtouse.SlideFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 23-26: settings and language, feedback and its history, help and web pages, how to use. */
@RunWith(RobolectricTestRunner::class)
class SettingsHelpJobsTest : AppTest() {

    /** Home of the super-admin (role 1, whose first screen is help), then a drawer entry. */
    private fun drawer(item: Int): Pair<NavigationActivity, Fragment> {
        signIn("super", "super123")
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
        val menuItem = nav.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item)
        // Fails the test if this role's drawer hides the entry, since onNavigationItemSelected
        // would accept a hidden item when called directly.
        assertTrue(menuItem.isVisible)
        nav.onNavigationItemSelected(menuItem)
        // requireView() in every test throws until the fragment's view exists, so this wait must
        // come before returning.
        waitFor { nav.supportFragmentManager.findFragmentById(R.id.content_frame)?.view != null }
        return nav to nav.supportFragmentManager.findFragmentById(R.id.content_frame)!!
    }

    /**
     * Matches on the path's ending, so the check does not depend on any prefix in front of it.
     */
    private fun calls(path: String) = server.requests.filter { it.path.endsWith(path) }

    /**
     * Each call takes one intent off the shadow's queue, so calls must follow the order the
     * screens were started.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun job23_settingsShowTheServersValuesSaveTogglesStoreLocalSwitchesAndRestartInTheChosenLanguage() {
        val (nav, fragment) = drawer(R.id.nav_setting)
        val view = fragment.requireView()
        fun switch(id: Int) = view.findViewById<SwitchCompat>(id)
        // Waiting for the sound switch to be checked as well as for the request shows that the
        // server's answer has been applied to the switches.
        waitFor { calls("settings/getsettings").isNotEmpty() && switch(R.id.switch_notifications_sound).isChecked }
        // The isEmail check after the save reads this same object again.
        val saved = server.state.settingsOf(2)
        assertEquals(saved.isEmail, switch(R.id.switch_email).isChecked)
        assertEquals(saved.isNotification, switch(R.id.switch_notifications).isChecked)

        switch(R.id.switch_email).performClick()
        waitFor { calls("settings/savesettings").isNotEmpty() && latestDialogTexts().isNotEmpty() }
        // The click flips the email switch, so this passes only if the stored value began false
        // and the save changed it to true.
        assertTrue(saved.isEmail)
        assertTrue(latestDialogTexts().contains("Your changes are saved successfully."))

        // These three switches are checked right after the clicks, with no wait, so they must be
        // written to local storage during the click itself.
        switch(R.id.swtFaceIDFinger).performClick()
        switch(R.id.swtLabel).performClick()
        switch(R.id.swtMapMode).performClick()
        assertTrue(SessionModel.isEnabledBioMetric(app))
        assertTrue(SessionModel.isEnabledMapSettings(app))
        assertTrue(SessionModel.isMapDarkModeEnabled(app))

        view.findViewById<View>(R.id.tv_change_language).performClick()
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Row 2 of the language list is the one that stores "hi".
        shadowOf(list).performItemClick(2)
        // Covers the delayed work that stores the language, finishes home and starts the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("hi", app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", ""))
        assertTrue(nav.isFinishing)
        val restart = started(nav)
        assertEquals(SplashScreenActivity::class.java.name, restart.component?.className)
        // Building the splash from the restart intent applies the stored locale, which the Hindi
        // version label confirms.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, restart).setup().get()
        assertEquals("hi", app.resources.configuration.locale.language)
        assertTrue(splash.findViewById<TextView>(R.id.tv_versionName).text.startsWith("संस्करण"))
    }

    @Test
    fun job24_feedbackIsRefusedEmptySentToTheCompanyAndListedNewestFirstInTheHistory() {
        val (nav, fragment) = drawer(R.id.nav_feed_back)
        val view = fragment.requireView()
        val spinner = view.findViewById<Spinner>(R.id.spinner)
        // The first spinner entry is the organisation's name.
        assertEquals("Northwind Transport", spinner.getItemAtPosition(0))
        val menu = nav.findViewById<Toolbar>(R.id.toolbar).menu

        // With an empty message the form refuses locally, so no feedback request is sent.
        menu.performIdentifierAction(R.id.action_done, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(nav.getString(R.string.error_required_fields), ShadowToast.getTextOfLatestToast())
        assertTrue(calls("feedback/addfeedback").isEmpty())

        // A message of spaces passes the form but not the server, whose answer is shown.
        view.findViewById<EditText>(R.id.edtMessage).setText("   ")
        // The form accepts spaces, so this is the first addfeedback request, and the server's
        // refusal appears in a dialog.
        menu.performIdentifierAction(R.id.action_done, 0)
        waitFor { "Description is required." in latestDialogTexts() }

        view.findViewById<EditText>(R.id.edtMessage).setText("Please add fuel alerts.")
        spinner.setSelection(1)
        menu.performIdentifierAction(R.id.action_done, 0)
        // The earlier refused call already matches calls(), so the cleared message field is what
        // shows this second send has finished.
        waitFor { calls("feedback/addfeedback").isNotEmpty() && view.findViewById<EditText>(R.id.edtMessage).text.isEmpty() }
        // Index 1 is the second request; picking spinner entry 1 sends isOrganization false.
        assertTrue(calls("feedback/addfeedback")[1].body.contains("\"isOrganization\":false"))

        menu.performIdentifierAction(R.id.action_history, 0)
        val history = Robolectric.buildActivity(HistoryActivity::class.java, started(nav)).setup().visible().get()
        val rows = history.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out by hand gives the list a size, so it binds rows that texts()
        // can read.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val shown = texts(rows)
        // If the older message were missing, indexOf gives -1 and the range is empty, so the check
        // also fails.
        assertTrue(shown.indexOf("Please add fuel alerts.") in 0 until shown.indexOf("Please add a weekly distance report."))
        assertTrue(shown.contains("Thanks, it is planned."))
    }

    @Test
    fun job25_helpLinksOpenTheLoginsUrlsTheCopyrightTheCompanyPageAndLoginsLegalLinksTheirPages() {
        val (nav, fragment) = drawer(R.id.nav_help)
        val view = fragment.requireView()
        // Each helper call clicks once and consumes the single intent that click started.
        fun open(id: Int): Intent { view.findViewById<View>(id).performClick(); return started(nav) }
        val links = server.state.links
        assertEquals(links["About_URL"], open(R.id.tv_about_us).getStringExtra("web_link"))
        assertEquals(links["privacyPolicy_URL"], open(R.id.tv_privacy_policy).getStringExtra("web_link"))
        val terms = open(R.id.tv_terms_of_services)
        assertEquals(links["terms_URL"], terms.getStringExtra("web_link"))
        assertEquals("https://www.vendor-site.example/products/app", open(R.id.tvCopyRightView).getStringExtra("web_link"))

        // The terms intent is reused to start the web page, whose title and loaded URL are then
        // checked.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, terms).setup().get()
        assertEquals(nav.getString(R.string.menu_terms_of_services), page.title)
        assertEquals(links["terms_URL"], shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun legal(id: Int): Intent { login.findViewById<View>(id).performClick(); return started(login) }
        assertEquals(WebViewActivity::class.java.name, legal(R.id.tv_privacy_policy).component?.className)
        // The login screen's terms link is only checked by its ending.
        assertTrue(legal(R.id.tv_tos).getStringExtra("web_link")!!.endsWith("termsofuses"))
        assertEquals(login.getString(R.string.disclaimer), legal(R.id.tv_disclaimer).getStringExtra("app_title"))
    }

    @Test
    fun job26_howToUsePagesThroughTheSlidesOfTheUsersRole() {
        val (_, fragment) = drawer(R.id.nav_how_to_use)
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.appIntroViewPager)
        // Role 1 has three slides.
        assertEquals(3, pager.adapter!!.count)
        for (page in 0 until pager.adapter!!.count) {
            pager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
            // Page n shows slide n + 1; for page 0 that is role_1/slide1.png. Idling after setting
            // currentItem lets the pager create that page's fragment.
            val slide = fragment.childFragmentManager.fragments
                .filterIsInstance<SlideFragment>().first { it.arguments?.getString("image_path") == "role_1/slide${page + 1}.png" }
            // The image may be set after the fragment appears, so the test waits for its drawable.
            waitFor { slide.slideImage?.drawable != null }
        }
    }
}
