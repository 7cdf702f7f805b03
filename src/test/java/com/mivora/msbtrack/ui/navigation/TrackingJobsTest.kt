package com.mivora.msbtrack.ui.navigation

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.shownIn
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.network.model.DailyTravelModel
import com.mivora.msbtrack.service.MyFirebaseMessagingService
import com.mivora.msbtrack.ui.dailytraveldetail.dailytravelreport.DailyTravelReportActivity
import com.mivora.msbtrack.ui.historytracking.HistoryTravel
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.LiveHistoryTrackingMapActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.Trip.TripReportsActivity
import com.mivora.msbtrack.ui.navigation.moreoptions.info.VehicleInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

/** Jobs 15–18: live tracking, vehicle info / trip report / live history, history playback, vehicles not started. */
@RunWith(RobolectricTestRunner::class)
class TrackingJobsTest : AppTest() {

    /** Signs in as the super-admin (home opens at help), and picks the drawer's entry [itemId], which shows a [T]. */
    private inline fun <reified T> openFromDrawer(itemId: Int): T {
        signIn("super", "super123")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(itemId))
        settle { home.supportFragmentManager.findFragmentById(R.id.content_frame).let { it is T && it?.view != null } }
        return home.supportFragmentManager.findFragmentById(R.id.content_frame) as T
    }

    private fun liveTracking(): LiveTrackingGoogleMap {
        val live = openFromDrawer<LiveTrackingGoogleMap>(R.id.nav_live_tracking)
        settle { (live.map?.markers?.size ?: 0) >= 4 && server.requests.any { it.path == "/api/session" } }
        return live
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the screen [intent] names, as Android would. */
    private fun <A : Activity> open(intent: Intent, type: Class<A>): A {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** Answers the open date picker and then its time picker with [at]. */
    private fun pickDateTime(at: Calendar) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(at[Calendar.YEAR], at[Calendar.MONTH], at[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    private fun hoursAgo(h: Int): Calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -h) }

    /**
     * The vehicle the playback's trip summary sends: the played one's entry in the devices answer,
     * which comes apart from the history answer that draws the markers.
     */
    private fun HistoryMapNormalActivity.summaryVehicle(): DailyTravelModel? =
        HistoryMapNormalActivity::class.java.getDeclaredField("dailyTravelModel").apply { isAccessible = true }.get(this) as DailyTravelModel?

    private fun LiveTrackingGoogleMap.marker(number: String): Marker = map!!.markers.first { it.title == number && it.isVisible }

    /** Picks the row [text] in the open picker dialog. */
    private fun pickInDialog(text: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listVehicle)
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        shadowOf(list).performItemClick(row)
        idle()
    }

    @Test
    fun job15_liveTrackingMovesMarkersPicksAVehicleShowsItsCardAndSharesItsLink() {
        val live = liveTracking()
        assertEquals(listOf("MH12AB1234", "MH12CD5678", "MH14EF9012", "MH14GH3456"), live.map!!.markers.map { it.title })

        // A position from the websocket moves the bus; its card shows the speed in km/h.
        server.moveVehicle(1, 18.53, 73.88, speed = 60.0)
        settle { live.marker("MH12AB1234").position.latitude == 18.53 }
        live.map!!.clickMarker(live.marker("MH12AB1234"))
        idle()
        assertEquals(View.VISIBLE, live.cardview_lay_marker.visibility)
        assertEquals("MH12AB1234", live.vehicle_infowindow_number.text.toString())
        assertTrue(live.txt_speed.text.toString(), live.txt_speed.text.endsWith("60.00 Km/h"))
        // The number is shown in the card, on screen; the map-type panel opens on screen too.
        assertTrue(shownIn(live.cardview_lay_marker, live.vehicle_infowindow_number))
        live.fabMenu.performClick()
        idle()
        assertTrue(live.layersLayout.isShown && shownIn(live.layersLayout, live.floating_map_traffic))

        // Share link: the server's link goes out in a share intent.
        live.lay_trip_share.performClick()
        val shared = nextScreen(live.requireActivity())
        assertEquals(Intent.ACTION_SEND, shared.action)
        val link = server.state.shareLinks[1]!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("MH12AB1234 : $link"))

        // Information opens the card's vehicle.
        live.lay_information.performClick()
        val info = nextScreen(live.requireActivity())
        assertEquals(VehicleInformationActivity::class.java.name, info.component?.className)
        assertEquals("1", info.getStringExtra("vehicle_ID"))

        // The picker centres the chosen vehicle and hides the others.
        live.et_v_no.performClick()
        idle()
        pickInDialog("MH12CD5678")
        assertEquals(listOf("MH12CD5678"), live.map!!.markers.filter { it.isVisible }.map { it.title })
        assertEquals(18.5195, live.map!!.cameraPosition.target.latitude, 1e-6)

        // Call: the popup offers the organisation's emergency number.
        live.fabEmergencyCall.performClick()
        idle()
        assertTrue(texts(live.popupWindow!!.contentView).contains("9000000001"))
    }

    @Test
    @Config(shadows = [DepotGeocoder::class])
    fun job16_theCardOpensVehicleInfoTheTripReportForChosenDatesAndLiveHistory() {
        val live = liveTracking()
        val home = live.requireActivity()
        live.map!!.clickMarker(live.marker("MH12AB1234"))
        idle()

        live.lay_floating.performClick()
        val info = open(nextScreen(home), VehicleInformationActivity::class.java)
        settle { texts(info).contains("MH12AB1234 (Bus 1)") }
        // The geocoder's place is shown with its coordinates, however short their text.
        assertTrue(texts(info).contains("18.5204,73.8567 12 Depot Road"))
        assertTrue(texts(info).containsAll(listOf("Running", "Vikram Patil", "9000000003", "Tata Starbus")))

        // The trip report: the filter's vehicle and dates list its trips; a row opens its playback.
        live.lay_trip_summary.performClick()
        val trips = open(nextScreen(home), TripReportsActivity::class.java)
        trips.findViewById<View>(R.id.img_filter).performClick()
        idle()
        val filter = ShadowDialog.getLatestDialog()
        settle { trips.vehicleNumbers.size > 1 }
        trips.et_v_no.performClick()
        idle()
        pickInDialog("MH12CD5678")
        trips.et_from_date.performClick()
        pickDateTime(hoursAgo(5))
        trips.et_to_date.performClick()
        pickDateTime(Calendar.getInstance().apply { add(Calendar.MINUTE, 1) })
        filter.findViewById<View>(R.id.btn_filter_submit).performClick()
        // The other bus's one run of the period; its row plays that bus back, not the card's.
        settle { trips.recylerview_trip.adapter?.itemCount == 1 && trips.recylerview_trip.childCount > 0 && "Depot Gate" in texts(trips.recylerview_trip.getChildAt(0)) }
        val row = trips.recylerview_trip.getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Depot Gate", "12 Depot Road")))
        row.performClick()
        val playback = nextScreen(trips)
        assertEquals(HistoryMapNormalActivity::class.java.name, playback.component?.className)
        assertEquals("2", playback.getStringExtra("vehicle_ID"))
        val start = server.state.vehicles.first { it.id == 2 }.positions.minOf { it.time }
        assertEquals(java.text.SimpleDateFormat("dd/MMM/yyyy HH:mm:ss").format(start), playback.getStringExtra("fromtime"))

        // Live history from the other bus's card: left alone, that bus is shown and played for the picked
        // days (yesterday, today), in the playback's time format; its trip summary opens for them.
        live.map!!.clickMarker(live.marker("MH12CD5678"))
        idle()
        live.lay_history_tracking.performClick()
        val history = open(nextScreen(home), LiveHistoryTrackingMapActivity::class.java)
        settle { history.str_vId == "2" }
        val days = listOf(hoursAgo(24), Calendar.getInstance())
        for ((field, day) in listOf(history.et_from_date, history.et_to_date).zip(days)) {
            field.performClick()
            idle()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
        }
        assertEquals("MH12CD5678", history.et_v_no.text.toString())
        history.btn_submit.performClick()
        val played = nextScreen(history)
        assertEquals(HistoryMapNormalActivity::class.java.name, played.component?.className)
        assertEquals("2", played.getStringExtra("vehicle_ID"))
        val (from, to) = days.map { java.text.SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(it.time) }
        assertEquals("$from 00:00:00", played.getStringExtra("fromtime"))
        assertEquals("$to 23:59:00", played.getStringExtra("totime"))
        val replay = open(played, HistoryMapNormalActivity::class.java)
        settle { replay.markers.isNotEmpty() && replay.summaryVehicle() != null }
        replay.tripSummaryOption.performClick()
        val summary = nextScreen(replay)
        assertEquals(DailyTravelReportActivity::class.java.name, summary.component?.className)
        val (fromDay, toDay) = days.map { java.text.SimpleDateFormat("dd/MM/yyyy").format(it.time) }
        assertEquals(listOf("102", "$fromDay 00:00", "$toDay 23:59"), listOf("deviceId", "FromDate", "ToDate").map { summary.getStringExtra(it) })

        // Picking Van 3 in the picker shows it and plays it.
        history.et_v_no.performClick()
        idle()
        val picker = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as ViewGroup).getChildAt(1) as ListView
        shadowOf(picker).performItemClick((0 until picker.adapter.count).first { picker.adapter.getItem(it) == "MH14EF9012" })
        idle()
        assertEquals("MH14EF9012", history.et_v_no.text.toString())
        history.btn_submit.performClick()
        assertEquals("3", nextScreen(history).getStringExtra("vehicle_ID"))
    }

    @Test
    fun job17_historyRefusesFromAfterToThenPlaysTheChosenPeriodAndOpensItsTripSummary() {
        val history = openFromDrawer<HistoryTravel>(R.id.nav_history_tracking)
        val home = history.requireActivity()
        settle { history.arrListVehicle1.isNotEmpty() }
        // The one vehicle picker shown is the field; the spinner stays hidden.
        assertTrue(history.et_v_no.isShown)
        assertFalse(history.sp_vehicle_number.isShown)
        history.et_v_no.performClick()
        idle()
        pickInDialog("MH12AB1234")
        assertEquals("MH12AB1234", history.et_v_no.text.toString())

        history.et_from_date.performClick()
        pickDateTime(hoursAgo(1))
        history.et_to_date.performClick()
        pickDateTime(hoursAgo(8))
        history.btn_submit.performClick()
        idle()
        assertEquals("To-date can not be smaller than from date.", ShadowToast.getTextOfLatestToast())
        assertEquals("", history.et_to_date.text.toString())
        assertNull(shadowOf(home).nextStartedActivity?.takeIf { it.component != null })

        // With the to-date left empty, the playback runs from the from-date on, though that lies after the refused to-date.
        history.et_from_date.performClick()
        pickDateTime(hoursAgo(6))
        history.btn_submit.performClick()
        val playback = open(nextScreen(home), HistoryMapNormalActivity::class.java)
        settle { playback.markers.isNotEmpty() }
        // The vehicle played is the one the field shows.
        val played = server.state.vehicles.single { it.number == history.et_v_no.text.toString() }
        val route = played.positions.sortedBy { it.time }
        assertEquals(route[0].lat, playback.markers[0].position.latitude, 1e-9)
        // The marker plays on to the next recorded position.
        settle(30) { playback.markers[0].position.latitude == route[1].lat }
        // A tap on the marker shows the vehicle in the card, on screen.
        playback.map!!.clickMarker(playback.markers[0])
        idle()
        assertTrue(shownIn(playback.cardview_lay_marker, playback.vehicle_infowindow_number))
        assertEquals(played.name, playback.vehicle_infowindow_number.text.toString())

        settle { playback.summaryVehicle() != null }
        playback.tripSummaryOption.performClick()
        val summary = nextScreen(playback)
        assertEquals(DailyTravelReportActivity::class.java.name, summary.component?.className)
        assertEquals("101", summary.getStringExtra("deviceId"))
    }

    @Test
    fun job18_aTotalPushOpensTheVehiclesNotStartedOfItsCorrelationId() {
        signIn("admin", "admin123")
        val push = RemoteMessage.Builder("fleet@fcm.example")
            .setData(mapOf("body" to "Total 2 vehicles have not started", "positionId" to "corr-1", "type" to "0")).build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val list = open(shadowOf(posted.contentIntent).savedIntent, OfflineVehicleListActivity::class.java)
        settle { texts(list).count { it.endsWith("has not started yet.") } == 2 }
        assertEquals(listOf("MH14EF9012 (Van 3) has not started yet.", "MH14GH3456 (Truck 4) has not started yet."),
            texts(list).filter { it.endsWith("has not started yet.") })
        assertTrue(server.requests.any { it.path == "/api/v1/noignitionvehiclelist/list/correlationId/corr-1" })
    }

    /** The next screen [activity] started, past the permission requests. */
    private fun nextScreen(activity: Activity): Intent {
        var next: Intent? = null
        settle {
            next = shadowOf(activity).nextStartedActivity
            while (next?.action == "androidx.activity.result.contract.action.REQUEST_PERMISSIONS" ||
                next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** The host's geocoder: every position lies at the depot, answered on another thread as a device does. */
    @Implements(Geocoder::class)
    class DepotGeocoder {
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) {
            Thread { listener.onGeocode(mutableListOf(Address(Locale.ENGLISH).apply {
                this.latitude = 18.5204
                this.longitude = 73.8567
                setAddressLine(0, "12 Depot Road")
            })) }.start()
        }
    }
}
