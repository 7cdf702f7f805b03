/*
 * Drives the reports hub end to end under Robolectric against the test server that AppTest
 * provides. Each test signs in, builds NavigationActivity, selects the reports drawer item and
 * waits for AlertListFragment to appear. It then taps an entry and builds whichever activity that
 * click started. The helpers run in a fixed order: hub, then open, then next for each further
 * screen, while idle and idleFor advance the main looper so posted clicks, dialogs and delayed
 * page loads actually run. Request bodies sent to the server are parsed back into JSON, so the
 * tests can compare the page numbers and device ids each screen sent with the seeded server state
 * and the rows drawn.
 */
package com.mivora.msbtrack.ui.alert

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.tap
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.ui.activity.WebViewActivity
import com.mivora.msbtrack.ui.dailytraveldetail.DailyTravelDetailActivity
import com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport.DailyTravelReportActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.travelsummary.TravelSummaryActivity
import fleetserver.Alert
import fleetserver.Position
import fleetserver.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/**
 * Jobs 19-22: the reports hub (drawer nav_alert) and the alert, daily travel, travel summary and
 * AC reports it opens. The reports cover today from 00:01, so the seeded trips and alerts some
 * minutes old must fall after it.
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : AppTest() {

    /** The user's home, then the drawer's reports hub. */
    private fun hub(user: String = "admin", password: String = "admin123"): AlertListFragment {
        // Signing in first lets NavigationActivity start with a stored session; the defaults use
        // the admin account, and job 22 passes another account to compare what it sees.
        signIn(user, password)
        val nav = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
        nav.onNavigationItemSelected(nav.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_alert))
        // Selecting the drawer item commits the fragment asynchronously, so the test polls until
        // the fragment exists and has inflated its view; the unchecked cast on the return line
        // depends on this wait.
        waitFor { (nav.supportFragmentManager.findFragmentById(R.id.content_frame) as? AlertListFragment)?.view != null }
        // Drops the activities started during setup, so the nextStartedActivity call in next
        // returns only the screen that a hub tap opens.
        shadowOf(nav).clearNextStartedActivities()
        return nav.supportFragmentManager.findFragmentById(R.id.content_frame) as AlertListFragment
    }

    /** Taps a hub entry and starts the screen it asks for. */
    private fun <T : Activity> open(hub: AlertListFragment, entry: Int, screen: Class<T>): T {
        val view = hub.requireView().findViewById<View>(entry)
        // A user cannot tap a hidden entry, so the test asserts VISIBLE before clicking rather
        // than relying on performClick, which works on hidden views too.
        assertEquals(View.VISIBLE, view.visibility)
        view.performClick()
        return next(hub.requireActivity(), screen)
    }

    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        // Consumes the intent that the click recorded and builds the new screen from that same
        // intent, so the extras the caller set reach it as in a real launch.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().visible().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Matches requests by the end of their path, so one helper covers every report endpoint; the
     * list keeps arrival order, so index 1 is the second request.
     */
    private fun bodies(path: String): List<JsonObject> =
        server.requests.filter { it.path.endsWith(path) }.map { JsonParser.parseString(it.body).asJsonObject }

    /**
     * Scrolling makes the RecyclerView bind the holder, and the idle lets the layout pass run;
     * without it findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Flings the list to its end and waits out the screen's one-second delay before the next page. */
    private fun scrollToEnd(list: RecyclerView) {
        // The last adapter position is the loading footer while more pages remain: with 51 items
        // it is position 50.
        row(list, list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, which reaches
     * the SearchView that the action bar shows only after its icon is tapped.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Taps the action bar's search icon and types [text]. */
    private fun search(screen: Activity, text: String) {
        screen.findViewById<View>(R.id.action_search).performClick()
        idle()
        // Passing false changes the query text without submitting it.
        find(screen.window.decorView, SearchView::class.java)!!.setQuery(text, false)
    }

    /** Picks a day and then an hour in the pickers a report's date field opens. */
    private fun pick(field: View, day: Calendar, hour: Int) {
        // Confirming the date picker leads to a time picker, so the two dialogs are handled in
        // that order, with an idle before each so it has been shown.
        field.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // Minutes are fixed at 0, so pick(field, day, 10) sets 10:00 on that day.
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    @Test
    fun job19_alertReportPagesFiftyAtATimeFiltersTheLoadedRowsAndOpensTheAlertPage() {
        // Alert n is stamped n seconds before this time, so 9101 is the newest alert and 9160 is
        // 59 seconds older than it.
        val at = System.currentTimeMillis() - 3 * 60_000
        server.state.alerts.addAll((1..60).map { n ->
            Alert().apply { positionId = 9100 + n; vehicleId = 2; type = if (n <= 3) "Tow Alert" else "Overspeed"; time = at - n * 1000L }
        })
        val screen = open(hub(), R.id.tv_daily_alerts, AlertListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }
        // Only one request may go out on opening, and it must ask for page 1 of size 50; with 60
        // alerts a second page is needed.
        assertEquals(listOf(1 to 50), bodies("reports/events").map { it["pageNo"].asInt to it["pageSize"].asInt })
        assertEquals(51, list.adapter!!.itemCount) // 50 rows and the loading footer
        // Row 0 must be one of the three Tow Alerts (n ≤ 3), which are the newest alerts.
        assertTrue(texts(row(list, 0)).containsAll(listOf("Bus 2", "Tow Alert")))

        scrollToEnd(list)
        // The second page carries the remaining 10 alerts; a count above 51 shows they were
        // appended to the first 50.
        waitFor { bodies("reports/events").size == 2 && list.adapter!!.itemCount > 51 }
        assertEquals(2, bodies("reports/events")[1]["pageNo"].asInt)
        val shown = (list.adapter as AlertListAdapter).listModels.map { it.positionId }
        assertTrue(shown.containsAll((9101..9160).map { "$it" }))
        // The check depends on the footer entry being the only model with a null positionId.
        assertFalse(shown.contains(null)) // the footer is gone after the last page

        search(screen, "tow alert")
        // Only the three Tow Alerts match the lower-case query, so the count drops from 60 to 3.
        waitFor { list.adapter!!.itemCount == 3 }
        row(list, 0).performClick()
        val page = next(screen, WebViewActivity::class.java)
        // single() also asserts that exactly one session token exists, the one from hub's sign-in,
        // which the page URL must carry.
        val token = server.state.tokens.keys.single()
        assertEquals("https://gpsv1.fleet.example/mViewAlert?TOKEN=$token&positionId=9101",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // The filter's date field takes no typing: the first tap opens the date picker.
        screen.findViewById<View>(R.id.action_filter).performClick()
        idle()
        tap(screen.fromDateView!!)
        // The picker must already be showing after a single tap.
        assertTrue((ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun alertReportRefusesARangeBeyondFiveDaysAndAFromAfterTheTo() {
        val screen = open(hub(), R.id.tv_daily_alerts, AlertListActivity::class.java)
        // No alerts are seeded here, so the first load may end with either a list or the
        // no-records view; waiting for either avoids racing that load.
        waitFor { screen.adapter != null || screen.noRecordsView?.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.action_filter).performClick()
        // From is seven days ago at 10:00. To is six days later at 9:00, a span of 5 days and 23
        // hours, so the five-day message appears and the To field stays empty.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
        pick(screen.fromDateView!!, day, 10)
        waitForMessage(screen, "Please select ToDate with 5 days from FromDate") {
            pick(screen.toDateView!!, (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }, 9)
            assertEquals("", screen.toDateView!!.text.toString())
        }

        // To on the same day at 9:00 is an hour before From at 10:00, so Apply is refused with
        // end_date_validation_error and To is cleared.
        pick(screen.toDateView!!, day, 9)
        waitForMessage(screen, screen.getString(R.string.end_date_validation_error)) {
            screen.applyButton!!.performClick()
            idle()
            assertEquals("", screen.toDateView!!.text.toString())
        }
        // Only the initial load reached reports/events; neither refused range sent a request.
        assertEquals(1, bodies("reports/events").size)
    }

    @Test
    fun job20_dailyTravelSearchesTheDevicesListsTheDaysTripsAndPlaysOneBack() {
        val devices = open(hub(), R.id.tv_daily_trip, DailyTravelDetailActivity::class.java)
        val list = devices.findViewById<RecyclerView>(R.id.recyclerView_daily_travel)
        // Waits for the device list to show its four rows before searching narrows it to one.
        waitFor { list.adapter?.itemCount == 4 }
        search(devices, "bus 1")
        waitFor { list.adapter?.itemCount == 1 }
        row(list, 0).performClick()

        val report = next(devices, DailyTravelReportActivity::class.java)
        val trips = report.findViewById<RecyclerView>(R.id.recyclerView_daily_travel_report)
        waitFor { trips.adapter != null }
        // single() also asserts that exactly one trip request was sent; its deviceId must be
        // "101".
        assertEquals("101", bodies("device/dailytripreport").single()["deviceId"].asString)
        assertEquals(1, bodies("device/dailytripreport").single()["pageNo"].asInt)
        // The day's last trip of Bus 1 started 10 minutes ago at 4 School Lane and is under way.
        val start = server.state.now0 - 10 * 60_000
        // The last row holds the day's last trip.
        val trip = row(trips, trips.adapter!!.itemCount - 1)
        assertTrue(texts(trip).containsAll(listOf("4 School Lane", "FC Road",
            SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(start))))
        trip.performClick()

        val playback = shadowOf(report).peekNextStartedActivity()
        // peek leaves the intent queued, so next still consumes it below; fromtime uses a
        // US-locale 24-hour format, unlike the row's 12-hour format.
        assertEquals(SimpleDateFormat("dd/MMM/yyyy HH:mm:ss", Locale.US).format(start), playback.getStringExtra("fromtime"))
        next(report, HistoryMapNormalActivity::class.java)
        // Passes once the playback screen requests history on a path under vehiclehistory/1/.
        waitFor { server.requests.any { it.path.startsWith("/api/v1/history/vehiclehistory/1/") } }
    }

    @Test
    fun job21_travelSummaryListsTheDaysVehiclesFiftyAPageAndLoadsTheNextAtTheEnd() {
        // Each coach gets a position six minutes ago at speed 30 at Depot, and a second one a
        // minute later at Yard.
        val at = System.currentTimeMillis() - 6 * 60_000
        server.state.vehicles.addAll((1..55).map { n ->
            Vehicle().apply {
                // Ids run from 501 to 555 and device ids from 5001 to 5055.
                id = 500 + n; orgId = 1; deviceId = 5000 + n; name = "Coach $n"
                positions.add(Position().also { it.time = at; it.speed = 30.0; it.address = "Depot" })
                positions.add(Position().also { it.time = at + 60_000; it.address = "Yard" })
            }
        })
        val screen = open(hub(), R.id.tv_trip_summary, TravelSummaryActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }
        // The 55 coaches alone exceed the page size of 50, so the screen must ask for page 1 of
        // size 50 and later page 2.
        assertEquals(listOf(1 to 50), bodies("device/travellsummary").map { it["pageNo"].asInt to it["pageSize"].asInt })
        assertEquals(51, list.adapter!!.itemCount)
        // Row 0 shows Bus 1 together with the signed-in user name, admin.
        assertTrue(texts(row(list, 0)).containsAll(listOf("Bus 1", "admin")))

        scrollToEnd(list)
        waitFor { bodies("device/travellsummary").size == 2 && list.adapter!!.itemCount > 51 }
        assertEquals(2, bodies("device/travellsummary")[1]["pageNo"].asInt)
        // After page 2 the last row is Coach 55; the time shown must be its first position's time.
        val last = row(list, list.adapter!!.itemCount - 1)
        assertTrue(texts(last).containsAll(listOf("Coach 55", "Depot", "Yard",
            SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(at))))
    }

    @Test
    fun job22_acReportOpensTheReportPageWithTheSessionsTokenForAdminsOnly() {
        // The AC entry opens WebViewActivity directly, with the session token in the query string.
        val page = open(hub(), R.id.tv_AC_Report, WebViewActivity::class.java)
        val token = server.state.tokens.keys.single()
        assertEquals("https://gpsv1.tracking-portal.example/MViewHome/ACReport?TOKEN=$token",
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(page.getString(R.string.ac_usage_report), page.title)

        // A second sign-in as super builds a fresh hub, where the AC entry must be GONE.
        val other = hub("super", "super123")
        assertEquals(View.GONE, other.requireView().findViewById<View>(R.id.tv_AC_Report).visibility)
    }
}
