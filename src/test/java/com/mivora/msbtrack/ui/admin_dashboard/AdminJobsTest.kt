/*
 * Robolectric tests, run against AppTest's test server, for the admin and supervisor dashboard.
 * They cover the expired-vehicle sheet, the organisation filter, the charts page, the list and
 * geofence tabs, the admin live map, check-in/out and relay controls. Each test signs in through
 * home, which also grants location, and then finds its fragment in the home screen's content frame
 * or in the dashboard's pager. Because pages, lists and answers arrive asynchronously, tests poll
 * with settle until a condition holds. They check the server's recorded requests (path and body)
 * and its stored state alongside what the views show.
 */
package com.mivora.msbtrack.ui.admin_dashboard

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.shownIn
import com.mivora.msbtrack.host.tapText
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.network.ApiClient
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleStatusModel
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminListMapActivity
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import com.mivora.msbtrack.ui.vehicle_checkin_checkout.VehicleCheckInCheckOutFragment
import com.mivora.msbtrack.ui.vehicle_controls.VehicleControlsFrg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 8–14: the admin/supervisor dashboard, its charts and lists, the admin live map, check-in/out, relays. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest : AppTest() {

    /**
     * Location is granted before the home screen is built, so the map and dashboard screens never
     * stop on a permission request.
     */
    private fun home(user: String = "admin", password: String = "admin123"): NavigationActivity {
        signIn(user, password)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
    }

    /**
     * The cast throws once a drawer choice has replaced the dashboard in the content frame.
     */
    private fun NavigationActivity.dashboard(): AdminDashboardNew =
        supportFragmentManager.findFragmentById(R.id.content_frame) as AdminDashboardNew

    /**
     * The dashboard's page of type [T] once its view exists, from the pager that the counts' answer
     * rebuilds (that drops the pages made before it, which may answer later or not at all).
     */
    private inline fun <reified T : Fragment> AdminDashboardNew.page(): T {
        var page: T? = null
        settle {
            // Both conditions must hold: a created view, and a non-empty pieChartData argument,
            // which only the pages built from the counts' answer have; earlier pages fail the
            // second test and are skipped.
            page = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull {
                it.view != null && !it.requireArguments().getParcelableArrayList<VehicleStatusModel>("pieChartData").isNullOrEmpty()
            }
            page != null
        }
        // settle only returns once the lambda has found a page, so page is set here.
        return page!!
    }

    /** The texts of every dialog on screen (the loading dialog may sit above a sheet). */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    /**
     * Matches the exact path under /api/v1, so for example "vehicles" does not also count
     * "vehicles/list".
     */
    private fun calls(path: String) = server.requests.filter { it.path == "/api/v1/$path" }

    /**
     * measure(0, 0) passes UNSPECIFIED for both sides. The fixed 1080×4000 layout then makes the
     * RecyclerView create a child view for each row that fits, so rows beyond that height are not
     * returned.
     */
    private fun RecyclerView.rows(): List<View> { measure(0, 0); layout(0, 0, 1080, 4000); return (0 until childCount).map { getChildAt(it) } }

    /**
     * Throws NoSuchElementException if no laid-out row shows the text.
     */
    private fun RecyclerView.row(text: String): View = rows().first { text in texts(it) }

    /**
     * Calls the screen's drawer listener directly with the menu item, as a tap on it would,
     * without opening the drawer.
     */
    private fun drawer(home: NavigationActivity, itemId: Int) =
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(itemId))

    @Test
    fun job8_dashboardShowsThreeTabsTheExpiredSheetOncePerSessionAndRequeriesForTheChosenOrganisation() {
        val home = home()
        val dashboard = home.dashboard()
        var sheet: RecyclerView? = null
        // The sheet is found by its list's id among the showing dialogs, because the loading
        // dialog may be the latest one.
        settle { sheet = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recyclerViewExpiredVehicle) }; sheet != null }
        // Only one vehicle of the fleet is expired.
        assertEquals(listOf("MH14EF9012"), sheet!!.rows().map { it.findViewById<TextView>(R.id.alertVehicleName).text.toString() })
        val tabs = dashboard.tabLayout!!
        assertEquals(listOf("List", "Graph", "Fence"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // An admin with child organisations gets the filter action in the toolbar.
        val filter = home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_filter)
        assertTrue(filter.isVisible)
        // Routing the item through onMenuItemSelected with the options-panel feature is the same
        // path a toolbar tap takes.
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, filter)
        // Idling the main looper lets the sheet show before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val orgSheet = ShadowDialog.getLatestDialog()
        assertEquals("Filter", orgSheet.findViewById<TextView>(R.id.lbl_Distance).text.toString())
        val row = orgSheet.findViewById<RecyclerView>(R.id.recyclerView).row("Northwind Freight") as ViewGroup
        // A finger on the organisation's name picks it: the sheet closes and the counts reload.
        val nameView = row.findViewById<View>(R.id.alert_filter_name)
        // The name's drawing rect is in its own coordinates; offsetting it into the row's gives
        // the point that the row's dispatchTouchEvent expects.
        val name = Rect().also { nameView.getDrawingRect(it); row.offsetDescendantRectToMyCoords(nameView, it) }
        // A down and an up at the same point and time make a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            row.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, name.exactCenterX(), name.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(orgSheet.isShowing)
        // The counts' next request carries the chosen organisation's id, 3.
        settle { calls("charts/status").last().body.contains("\"childOrgId\":3") }

        // The sheet is shown once per stored session: home again asks for no expired list.
        val statusCalls = calls("charts/status").size
        // A second home start in the same stored session.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        // Waiting for its status call shows its start has run.
        settle { calls("charts/status").size > statusCalls }
        // Half a second more gives any expiry request from that start time to be made.
        Thread.sleep(500)
        // Still only the first start's expiry request.
        assertEquals(1, calls("vehicles/expirylist").size)
    }

    @Test
    fun job8_aSupervisorWithoutChildOrganisationsGetsNoFilter() {
        val home = home("supervisor", "super7")
        home.dashboard()
        settle { calls("charts/status").isNotEmpty() }
        // A supervisor's first counts request names its own organisation, 3, and nothing else.
        assertEquals("{\"childOrgId\":3}", calls("charts/status").first().body)
        // The item is absent from the menu, not just hidden, so findItem returns null.
        assertNull(home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_filter))
    }

    @Test
    fun job9_pieShowsTheCountsTheDistanceChartTheChosenVehicleAndASliceOpensItsMap() {
        val home = home()
        val charts = home.dashboard().page<DashboradAdminFragment>()
        // The running count is awaited, since the counts arrive after the page is built.
        settle { charts.txtRunningValue.text == "1" }
        // Online, disconnected and idle counts, in that order.
        assertEquals(listOf("1", "1", "0"), listOf(charts.txtOnlineValue, charts.txtDisConnectValue, charts.txtIdealValue).map { it.text.toString() })
        assertEquals("4", charts.pieChart.centerText.toString())

        // The distance chart: show it in place of the counts, pick a vehicle, its days are drawn;
        // "All" again draws the fleet's days kept in Room. The word "Graph" takes its icon's tap.
        tapText(charts.requireView(), home.getString(R.string.lbl_graph))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(charts.chart_line.isShown && !charts.pieChart.isShown)
        // The start's "All" answer is drawn first; the picker lists the vehicles once they arrive.
        settle { charts.chart_line.data != null && charts.arrListVehicle1.isNotEmpty() }
        // A pull on the fresh chart (the field starts at "All") draws the fleet's days again.
        pullChart(charts)
        // Each pair is the picker's label and the vehicleId the distance request sends; "All" maps
        // to 0.
        for (vehicle in listOf("MH12AB1234" to 1, "All" to 0)) {
            charts.et_vehicle_no_chart_selection.performClick()
            val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listVehicle)
            // The row is picked by its label, so the picker's order does not matter.
            shadowOf(list).performItemClick((0 until list.adapter.count).first { list.adapter.getItem(it).toString() == vehicle.first })
            // The expected values come from the same API call made directly, on the test thread,
            // against the test server, so the chart is compared with what that server answers for
            // the vehicle.
            val expected = ApiClient.getApiClient(app).wsGetDistance(hashMapOf("childOrgId" to 1, "vehicleId" to vehicle.second)).execute()
                .body()!!.resultData!!.map { it.distance!!.toFloat() }
            settle { charts.chart_line.data?.dataSets?.firstOrNull()?.entries?.map { it.y } == expected }
        }

        // A pull after picking "All" again must again draw the fleet's stored days.
        pullChart(charts)

        // Back to the counts: a tap on the first (running) slice opens the admin map for that status.
        charts.chart_hide_show.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(charts.pieChart.isShown && !charts.chart_line.isShown)
        val pie = charts.pieChart
        // r is a fifth of the chart's smaller side. The touch lands r to the right of the centre
        // and r + 20 px above it; on a 1000×800 chart r is 160 and the point is (660, 220). The
        // test relies on the first slice covering that point.
        val r = minOf(pie.width, pie.height) * 0.2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            pie.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, pie.width / 2f + r, pie.height / 2f - r - 20f, 0))
        }
        val next = shadowOf(home).nextStartedActivity
        assertEquals(AdminMapActivity::class.java.name, next.component?.className)
        // The extra carries the tapped slice's status index as a string.
        assertEquals("0", next.getStringExtra("position"))

        // A later start that day draws the fleet's days stored in Room without asking for them again.
        val fleet = charts.chart_line.data!!.dataSets.first().entries.map { it.y }
        // The distance calls made so far, to show the next start makes none.
        val distanceCalls = calls("charts/distance").size
        val again = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get().dashboard().page<DashboradAdminFragment>()
        settle { again.chart_line.data?.dataSets?.firstOrNull()?.entries?.map { it.y } == fleet }
        // The count is unchanged, so the new start drew from stored days and asked the server for
        // nothing.
        assertEquals(distanceCalls, calls("charts/distance").size)
    }

    /**
     * A pull down the chart: once the spinner has settled (Robolectric runs view animations without
     * the view's onAnimationEnd, so it is called here) the chart is cleared and drawn again from the
     * fleet's stored days, and the spinner stops.
     */
    private fun pullChart(charts: DashboradAdminFragment) {
        // The fleet's days as drawn before the pull, to compare with the redraw.
        val fleet = charts.chart_line.data!!.dataSets.first().entries.map { it.y }
        val pull = charts.refreshChartData
        // A touch near the top, then moves to 60 px and 600 px, then release: a long drag down
        // that passes the refresh trigger.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f).forEach {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it.first, pull.width / 2f, it.second, 0))
        }
        assertTrue(pull.isRefreshing)
        // Reflection calls View.onAnimationEnd on the spinner, found as the only child that is not
        // graph_frame; single throws if there is not exactly one such child.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke((0 until pull.childCount).map(pull::getChildAt).single { it !== charts.graph_frame })
        // The chart is emptied as soon as the spinner's animation ends, before the redraw.
        assertNull(charts.chart_line.data)
        settle { !pull.isRefreshing && charts.chart_line.data?.dataSets?.firstOrNull()?.entries?.map { it.y } == fleet }
    }

    @Test
    fun job10_vehicleListFiltersByStatusAndARowOpensThatVehiclesMap() {
        val home = home()
        val dashboard = home.dashboard()
        // The page lookup waits until the counts' answer has rebuilt the pager, so the selected
        // tab's page is the final one.
        dashboard.page<DashboradAdminFragment>() // a tab is picked once the counts' answer has rebuilt the pages
        // The tab at index 1, whose page is the vehicle list looked up next.
        dashboard.tabLayout!!.getTabAt(1)!!.select()
        val list = dashboard.page<VehicleListFragment>()
        settle { list.arrVehicles.size == 4 }
        // The label counts all four vehicles and ends with a space.
        assertEquals("All (4) ", list.filterAll.text.toString())
        // The list asks the server for pages of 10.
        assertTrue(calls("vehicles").last().body.contains("\"pageSize\":10"))

        list.filterRunning.performClick()
        settle { list.arrVehicles.map { it.vehicleNumber } == listOf("MH12AB1234") }
        // The running filter leaves one row, so only one child is laid out.
        val rows = list.recyclerViewVehicleList.rows()
        assertEquals(1, rows.size)
        // The row reads from its number, each value after its name.
        val shown = texts(rows[0])
        assertEquals("MH12AB1234", shown.first())
        // The driver label sits right before the driver's name in the row's text order.
        assertEquals(home.getString(R.string.label_driver), shown[shown.indexOf("Vikram Patil") - 1])
        rows[0].performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(AdminListMapActivity::class.java.name, next.component?.className)
        // The vehicle's number goes with the intent to the map screen.
        assertEquals("MH12AB1234", next.getStringExtra("vehicleNumber"))
    }

    @Test
    fun job11_geofenceTabListsInFenceAndOutFenceVehicles() {
        val home = home()
        val dashboard = home.dashboard()
        dashboard.page<DashboradAdminFragment>() // a tab is picked once the counts' answer has rebuilt the pages
        dashboard.tabLayout!!.getTabAt(2)!!.select()
        val fence = dashboard.page<GeoFenceListFragment>()
        val inButton = fence.view!!.findViewById<TextView>(R.id.btn_inFence)
        settle { inButton.text.startsWith("Infence (1)") }
        // One vehicle is inside a fence and three are outside, four in all.
        assertTrue(fence.view!!.findViewById<TextView>(R.id.btn_outFence).text.startsWith("Outfence (3)"))
        inButton.performClick()
        val recycler = fence.view!!.findViewById<RecyclerView>(R.id.recyclerViewVehicleList)
        // After the in-fence tap, the list holds only that one vehicle.
        settle { recycler.adapter?.itemCount == 1 }
        assertEquals(listOf("MH12CD5678"), recycler.rows().map { it.findViewById<TextView>(R.id.vehicle_infowindow_number).text.toString() })
    }

    @Test
    fun job12_adminMapShowsTheStatusVehiclesMovesThemLiveAndItsCardSharesAndOpensHistory() {
        signIn("admin", "admin123")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Status index 0 and organisation 1 are what a running slice of the dashboard passes.
        val intent = Intent(app, AdminMapActivity::class.java).putExtra("position", "0").putExtra("childOrgID", 1L)
        val map = Robolectric.buildActivity(AdminMapActivity::class.java, intent).setup().visible().get()
        // The system's permission dialog answers the screen's request (888) with a grant.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(map).nextStartedActivity.action)
        // The grant is delivered by hand with the screen's request code, 888.
        map.onRequestPermissionsResult(888, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Markers must exist and the session request (outside /api/v1) must have been made before
        // the screen is read.
        settle { map.markers.isNotEmpty() && server.requests.any { it.path == "/api/session" } }
        assertEquals(listOf("MH12AB1234"), map.markers.map { it.title })
        assertEquals("Live tracking (Running)", map.findViewById<TextView>(R.id.txt_title).text.toString())
        // One fence drawn as a polygon and one as a circle.
        settle { map.googleMap!!.polygons.size == 1 && map.googleMap!!.circles.size == 1 }

        // The test server moves vehicle 1; the marker must follow without the screen being
        // reopened.
        server.moveVehicle(1, 18.53, 73.88, speed = 60.0)
        settle { map.markers[0].position.latitude == 18.53 }

        // The map's marker click is what opens the card.
        map.googleMap!!.clickMarker(map.markers[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MH12AB1234", map.vehicle_infowindow_number.text.toString())
        // The number is shown in the card, on screen; the map-type panel opens on screen too.
        val number = map.vehicle_infowindow_number
        assertTrue(shownIn(map.cardview_lay_marker, number))
        map.floating_action_menu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.layersLayout.isShown && shownIn(map.layersLayout, map.floating_map_traffic))

        map.lay_trip_share.performClick()
        var shared: Intent? = null
        settle { shared = shadowOf(map).nextStartedActivity; shared != null }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        // The shared text links to the test server's share path.
        assertTrue(shared!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Vehicle MH12AB1234 : ${server.url}/share/"))

        map.lay_history_tracking.performClick()
        val history = shadowOf(map).nextStartedActivity
        assertEquals(LiveHistoryTrackingMapActivity::class.java.name, history.component?.className)
        assertEquals("MH12AB1234", history.getStringExtra("vehicleName"))
        map.lay_trip_summary.performClick()
        // The history choice dialog lists its title, close and six time spans, in this order.
        assertEquals(listOf("History tracking", "Close", "Last 30 minutes", "Last 1 hour", "Last 2 hours", "Last 6 hours", "Last 12 hours", "Last 24 hours"), latestDialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOneHour).performClick()
        // The one-hour choice passes a time span of 1.
        assertEquals(1, shadowOf(map).nextStartedActivity.getIntExtra("timeSpan", -1))

        // Emergency call asks first, naming the organisation's number; Yes opens the dialer with it.
        map.fabEmergencyCall.performClick()
        // Only the title and message are compared; the buttons' texts follow them.
        assertEquals(listOf("Emergency call", "Do you want to make an emergency call (9000000001)?"), latestDialogTexts().take(2))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(map).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000001", dial.data.toString())
    }

    @Test
    fun job13_checkInOutIsShownBySettingsSavesTheSelectedVehiclesAndRefusesAnExpiredOne() {
        val home = home()
        val item = home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_vehicle_check_in)
        // The menu item's visibility depends on the settings answer, so both the call and the
        // visible item are awaited.
        settle { calls("settings/getsettings").isNotEmpty() && item.isVisible }
        drawer(home, R.id.nav_vehicle_check_in)
        var screen: VehicleCheckInCheckOutFragment? = null
        // The screen is found once it has loaded all four vehicles.
        settle { screen = home.supportFragmentManager.findFragmentById(R.id.content_frame) as? VehicleCheckInCheckOutFragment; (screen?.vehicleList?.size ?: 0) == 4 }
        val recycler = screen!!.recyclerViewVehicle
        // Tap to select, then tap to clear, then tap again, so the row ends selected before
        // check-in.
        recycler.row("MH12AB1234").performClick()
        // A picked row shows its mark; unpicked, the mark goes.
        val mark = { recycler.row("MH12AB1234").findViewById<View>(R.id.selectionView) }
        assertTrue(shownIn(recycler, mark()))
        recycler.row("MH12AB1234").performClick()
        assertFalse(mark().isShown)
        recycler.row("MH12AB1234").performClick()
        screen!!.txtViewCheckIn.performClick()
        // The server's state marks vehicle 1 checked in, and the session has the organisation id.
        settle { server.state.vehicle(1)!!.checkedIn == 1 && SessionModel.orgId != null }
        // After a check-in, the row's number turns green.
        settle { (recycler.row("MH12AB1234").findViewById<TextView>(R.id.txtVehicleNumber)).currentTextColor == ContextCompat.getColor(app, R.color.materialGreen) }

        // Vehicle 3 is the expired one from the sheet, so its check-out is refused.
        recycler.row("MH14EF9012").performClick()
        screen!!.txtViewCheckOut.performClick()
        settle { home.getString(R.string.error_expired) in dialogTexts() }
        // The refused save left the server's record unchanged.
        assertEquals(0, server.state.vehicle(3)!!.checkedIn)
        // One message per save: the earlier save's answer is not shown again.
        assertEquals(1, dialogTexts().count { it == home.getString(R.string.error_expired) })
    }

    @Test
    fun job13_checkInOutIsHiddenWhenSettingsSaySo() {
        // The setting is turned off on the server before the home screen loads settings.
        server.state.settingsOf(1)!!.isActiveVehicleIO = false
        val home = home()
        val item = home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_vehicle_check_in)
        // runCatching discards a timeout, so the assert below decides either way.
        runCatching { settle(3) { !item.isVisible } }
        assertFalse(item.isVisible)
    }

    @Test
    fun job14_relayControlsListTheRelayVehiclesAndSwitchAfterTheConfirmDialog() {
        val home = home()
        drawer(home, R.id.nav_vehicle_controls)
        var controls: VehicleControlsFrg? = null
        // Only the two vehicles with relays are listed.
        settle { controls = home.supportFragmentManager.findFragmentById(R.id.content_frame) as? VehicleControlsFrg; (controls?.vehicleControlsBinding?.rvVehicleList?.adapter?.itemCount ?: 0) == 2 }
        val rows = controls!!.vehicleControlsBinding.rvVehicleList
        val truck = rows.row("MH14GH3456")
        // Each card reads its number first and its own relay buttons last.
        val shown = texts(truck)
        assertEquals("MH14GH3456", shown.first())
        // The last two texts of the card are its relay-on and relay-off labels.
        assertEquals(listOf(home.getString(R.string.relay_on), home.getString(R.string.relay_off)), shown.takeLast(2))
        truck.findViewById<View>(R.id.ivRelayOn).performClick()
        // The confirm dialog is an androidx AlertDialog, so its title is read by the appcompat id.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("MH14GH3456", confirm.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Are you sure to turn on the vehicle relay?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The list requests made so far; a new one shows the command was answered and the list
        // reloaded.
        val listCalls = server.requests.count { it.path.contains("vehiclelistwithrelay") }
        settle { server.requests.count { it.path.contains("vehiclelistwithrelay") } > listCalls }
        // The relay-on tap sends isVehicleStart 0 for vehicle 4.
        assertTrue(server.requests.any { it.path == "/api/v1/vehicles/commandlist/vehicleId/4/isVehicleStart/0" })
        // The server's state records the engine as blocked.
        assertTrue(server.state.vehicle(4)!!.engineBlocked)
        assertEquals("Stop command sent to MH14GH3456.", ShadowToast.getTextOfLatestToast())
    }
}
