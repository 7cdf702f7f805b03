/*
 * Checks the generated view bindings and the drawer menus against their resources under
 * Robolectric. The first test finds every Binding class in the folder holding ActivityBaseBinding,
 * calls each one's static inflate by reflection in a fresh host activity and gathers each
 * failure's root cause. The second inflates both drawer menus and lists the navigation item ids a
 * menu lacks.
 */
package com.mivora.msbtrack.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import com.mivora.msbtrack.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding class binds its layout (a missing id or a wrong view type makes bind() throw). */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * The no-action-bar app theme is set before super.onCreate so theme attributes resolve while
     * layouts inflate.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The package folder is found from one known class file; toURI and File work only while
        // classes sit in a directory, not a jar.
        val folder = File(javaClass.classLoader!!.getResource("com/mivora/msbtrack/databinding/ActivityBaseBinding.class")!!.toURI()).parentFile
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Over 100 guards against an empty or wrong folder passing with no bindings checked.
        assertTrue(bindings.size > 100)
        val failures = bindings.sorted().mapNotNull { name ->
            // One activity each: map layouts hold fragments with fixed ids.
            val host = Robolectric.buildActivity(Host::class.java).setup().get()
            // Reflection wraps the real error, so the report keeps the last cause in the chain,
            // the one naming the missing id or the wrong type.
            try {
                Class.forName("com.mivora.msbtrack.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, host.layoutInflater)
                null
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Comparing with an empty list prints every failing binding at once.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun drawerMenusHoldEveryItemNavigationActivityHandles() {
        val handled = listOf(R.id.nav_add_trip, R.id.nav_alert, R.id.nav_dashboard, R.id.nav_feed_back,
            R.id.nav_fuel, R.id.nav_help, R.id.nav_history_tracking, R.id.nav_how_to_use,
            R.id.nav_live_tracking, R.id.nav_logout, R.id.nav_news, R.id.nav_profile, R.id.nav_qrcode,
            R.id.nav_review_rate, R.id.nav_setting, R.id.nav_tips, R.id.nav_trip,
            R.id.nav_vehicle_check_in, R.id.nav_vehicle_controls, R.id.nav_vehicle_maintenance)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        for (menuRes in listOf(R.menu.activity_main_drawer, R.menu.default_drawer)) {
            // PopupMenu supplies a real Menu to inflate into; its anchor is null as it is never
            // shown.
            val menu: Menu = PopupMenu(host, null).menu
            host.menuInflater.inflate(menuRes, menu)
            val missing = handled.filter { menu.findItem(it) == null }.map { host.resources.getResourceEntryName(it) }
            // The menu's resource name is the message, so a failure says which menu lacks which
            // items.
            assertEquals(host.resources.getResourceEntryName(menuRes), emptyList<String>(), missing)
        }
    }
}
