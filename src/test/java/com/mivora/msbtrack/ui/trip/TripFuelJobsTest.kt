/*
 * Drives the admin's trip screens and the driver's fuel screen under Robolectric against the fake
 * server that AppTest provides, then checks the screens, `server.requests` and `server.state`.
 * Each test may first adjust `server.state` or the device, then signs in and builds
 * `NavigationActivity` through `home`. For a screen opened for a result, the test takes the
 * recorded intent, builds that activity itself, acts on it, and hands its result code and intent
 * back to the caller with `receiveResult`. The main looper is idled by hand after clicks whose
 * effects are posted, and `waitFor` is used where results arrive from the server.
 */
package com.mivora.msbtrack.ui.trip

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.hardware.camera2.CameraManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.navigation.NavigationView
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.tap
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.ui.camera.CameraActivity
import com.mivora.msbtrack.ui.fuel.FuelFragment
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import com.mivora.msbtrack.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Jobs 27-29: the admin's trips of the day (delete, edit, add with map points) and the driver's fuel log. */
@RunWith(RobolectricTestRunner::class)
class TripFuelJobsTest : AppTest() {
    /**
     * `signIn` runs before the activity exists. `setup()` then takes it through create, start and
     * resume, and `visible()` attaches its window so views lay out and receive clicks.
     */
    private fun home(user: String, pw: String): ActivityController<NavigationActivity> {
        signIn(user, pw)
        return Robolectric.buildActivity(NavigationActivity::class.java).setup().visible()
    }

    private fun drawer(home: NavigationActivity, id: Int) {
        val item = home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(id)
        // `onNavigationItemSelected` is called directly and bypasses the drawer UI. Without this
        // check, an item hidden for the signed-in user would still be exercised.
        assertTrue(item.isVisible)
        home.onNavigationItemSelected(item)
    }

    private fun rows(home: NavigationActivity): List<List<String>> {
        val list = home.findViewById<RecyclerView>(R.id.rvTrip)
        // A RecyclerView creates no child rows until it is measured and laid out. Rows that fall
        // below the 4000 px laid out here would be missing from the result.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** The day's trips, as the admin of an organisation of type 7 opens them from the drawer. */
    private fun tripList(): ActivityController<NavigationActivity> {
        // Fails fast if the seed no longer gives the admin an organisation of type 7, instead of
        // timing out later in the wait for rows.
        assertEquals(7, server.state.org(server.state.users.first { it.userName == "admin" }.orgId)!!.typeId)
        // The seed's trips fall on today in the device's calendar, whatever the hour and time zone.
        server.state.trips.forEach { it.fromTime = Utils.dateToDisplayDateLabel(Date()) }
        val controller = home("admin", "admin123")
        drawer(controller.get(), R.id.nav_add_trip)
        waitFor { rows(controller.get()).isNotEmpty() }
        return controller
    }

    private fun row(home: NavigationActivity, name: String): View {
        val list = home.findViewById<RecyclerView>(R.id.rvTrip)
        // `single` throws when no row, or more than one row, contains `name`, so trip names must
        // be unique among the laid-out rows.
        return (0 until list.childCount).map { list.getChildAt(it) }.single { name in texts(it) }
    }

    /** Presses OK on the open message and returns its text. */
    private fun answer(): String {
        // The cast throws if the newest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is read before OK is pressed, because the click dismisses the dialog. Idling
        // afterwards runs work the click posted, such as finishing the screen.
        val message = shadowOf(dialog).message.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    @Test
    fun tripsOfTheDayDeleteAndEdit() {
        val controller = tripList()
        val home = controller.get()
        assertTrue(server.requests.any { it.path.contains("attendance/drivertriplist/date/") })
        // The first eight texts of a row are label/value pairs: number, name, start point, end
        // point.
        assertEquals(listOf("Trip", "1", "Trip name", "Morning school run", "Start point", "Depot", "End point", "School"), rows(home).single { "Morning school run" in it }.take(8))

        row(home, "Evening return").findViewById<View>(R.id.ivDelete).performClick()
        // Also requiring a non-empty list keeps a momentarily empty list, seen while it reloads,
        // from satisfying the wait.
        waitFor { rows(home).none { "Evening return" in it } && rows(home).isNotEmpty() }
        assertTrue(server.requests.any { it.method == "DELETE" && it.path.endsWith("attendance/drivertrip/2") })
        assertTrue(server.state.trips.none { it.tripId == 2L })

        row(home, "Morning school run").findViewById<View>(R.id.ivEdit).performClick()
        // `nextStartedActivity` consumes the intent the edit icon started, so the edit screen is
        // built with the same extras.
        val edit = Robolectric.buildActivity(EditTripAdminAct::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        // The vehicle field is filled asynchronously, so the test waits for it before changing the
        // name.
        waitFor { edit.actEditTripBinding.actSelectVehicle.text.isNotEmpty() }
        assertEquals("MH12AB1234 (Bus 1)", edit.actEditTripBinding.actSelectVehicle.text.toString())
        edit.actEditTripBinding.tieTripName.setText("Morning school run (late)")
        edit.actEditTripBinding.btnSubmit.performClick()
        waitFor { latestDialogTexts().isNotEmpty() }
        assertEquals("Trip updated successfully.", answer())
        assertTrue(edit.isFinishing)
        assertTrue(server.requests.any { it.method == "PUT" && it.path.endsWith("attendance/drivertripdetail") })

        // Pausing and resuming the home screen is expected to reload the list, which is why the
        // new name only appears after this.
        controller.pause().resume()
        waitFor { rows(home).any { "Morning school run (late)" in it } }
    }

    @Test
    fun addATripWithPointsFromTheMap() {
        val controller = tripList()
        val home = controller.get()
        home.findViewById<View>(R.id.mFabAddTrip).performClick()
        val add = Robolectric.buildActivity(AddTripAdminAct::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val form = add.actAddTripBinding
        // More than one entry is required because the second entry (index 1) is picked below.
        waitFor { (form.actSelectVehicle.adapter?.count ?: 0) > 1 }
        form.tieTripName.setText("Field trip")
        form.actSelectVehicle.performClick()
        val choices = shadowOf(app).latestListPopupWindow.listView!!
        // The popup's list also has no children until it is laid out, and `getChildAt(1)` needs
        // one.
        choices.measure(0, 0); choices.layout(0, 0, 1080, 2000)
        // Position 1 yields "MH12CD5678 (Bus 2)", which later shows up as vehicleId 2 on the saved
        // trip.
        choices.performItemClick(choices.getChildAt(1), 1, 1)
        assertEquals("MH12CD5678 (Bus 2)", form.actSelectVehicle.text.toString())
        pickPoint(add, form.tieStartPoint, "18.5204,73.8567")
        pickPoint(add, form.tieEndPoint, "18.5362,73.874")
        assertEquals("18.5362,73.874", form.tieEndPoint.text.toString())
        val today = Calendar.getInstance()
        for (field in listOf(form.tieStartDate, form.tieEndDate)) {
            field.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Both date fields are set to today's year, month and day. The idle after OK delivers
            // the picker's callback to the form.
            picker.updateDate(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Utils.dateToDisplayDateLabel(today.time), form.tieEndDate.text.toString())
        form.tieTransporterName.setText("Northwind")

        form.btnSubmit.performClick()
        // With every field but the invoice number filled, submit stops at that check and no PUT
        // reaches the server.
        assertEquals(add.getString(R.string.error_please_enter_invoice_no), answer())
        assertTrue(server.requests.none { it.method == "PUT" })

        form.tieInvoiceNO.setText("INV-900")
        form.btnSubmit.performClick()
        // Adding a trip is also sent as a PUT. The request is awaited first, then the success
        // dialog.
        waitFor { server.requests.any { it.method == "PUT" } }
        waitFor { latestDialogTexts().isNotEmpty() }
        assertEquals("Trip added successfully.", answer())
        assertTrue(add.isFinishing)
        val trip = server.state.trips.single { it.tripName == "Field trip" }
        assertEquals(2, trip.vehicleId)
        // The start stop carries the first query's latitude 18.5204 with IS_START_POINT true, and
        // the end stop carries 18.5362 with it false.
        assertEquals(listOf(18.5204 to true, 18.5362 to false), trip.stops.map { it.latitude to it.IS_START_POINT })

        controller.pause().resume()
        waitFor { rows(home).any { "Field trip" in it } }
    }

    /** Taps a point field, searches the place picker for [query], takes its first answer and selects it on the map. */
    private fun pickPoint(add: AddTripAdminAct, field: View, query: String) {
        // Runs two for-result hops. The field opens the map (`SelectPointAct`), and the map opens
        // the place search.
        field.performClick()
        val toMap = shadowOf(add).nextStartedActivityForResult
        val map = Robolectric.buildActivity(SelectPointAct::class.java, toMap.intent).setup().visible().get()
        val toSearch = shadowOf(map).nextStartedActivityForResult
        val search = Robolectric.buildActivity(AutocompleteActivity::class.java, toSearch.intent).setup().visible().get()
        // Relies on the search screen's content root having the query field as child 0 and the
        // result list as child 1.
        val root = search.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (root.getChildAt(0) as EditText).apply { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val results = root.getChildAt(1) as ListView
        waitFor { results.adapter.count > 0 }
        // Picks result 0. A null view is passed, since only the position matters here.
        results.performItemClick(null, 0, 0)
        // `receiveResult` matches the result to its request through the intent recorded at start,
        // so each hop must use its own `toSearch` or `toMap` intent.
        shadowOf(map).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Confirming on the map finishes it with the chosen point as its result, which the next
        // line returns to the add form.
        map.findViewById<View>(R.id.tvSelectLocation).performClick()
        assertTrue(map.isFinishing)
        shadowOf(add).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
    }

    /**
     * Installs AddressAt as the Geocoder shadow for this test only.
     */
    @Test
    @Config(shadows = [AddressAt::class])
    fun fuelLogWithTwoPhotosAndTheAddressOfHere() {
        // Permissions are granted before any screen is built, so the location and camera requests
        // find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        // The host's camera (Robolectric's camera manager has none of its own).
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val locations = app.getSystemService(LocationManager::class.java)
        // The provider is enabled and a fix is simulated before sign-in. The position
        // 18.5204,73.8567 exactly matches what AddressAt resolves.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.5204; longitude = 73.8567; time = System.currentTimeMillis() })
        val home = home("driver1", "driver123").get()
        // `single` requires exactly one FuelFragment among the home screen's fragments.
        val fuel = home.supportFragmentManager.fragments.filterIsInstance<FuelFragment>().single()
        val view = fuel.requireView()
        // Waits for both asynchronous loads: a single vehicle in the spinner and the geocoded
        // address in the form.
        waitFor { view.findViewById<Spinner>(R.id.spnVehicleNo).adapter?.count == 1 && fuel.addressEditText!!.text.isNotEmpty() }
        assertTrue(server.requests.any { it.path.endsWith("attendance/fueltype") })
        // The expected text joins the two address lines that AddressAt sets.
        assertEquals("12 Depot Road, Pune", fuel.addressEditText!!.text.toString())
        view.findViewById<EditText>(R.id.edtFuelVolume).setText("30")
        view.findViewById<EditText>(R.id.edtFuelStation).setText("Ring Road Fuels")
        photo(home, view.findViewById(R.id.imgCaptureFuel))

        // The checks come in order. With no amount, the amount message shows. With an amount but
        // no odometer photo, the odometer message shows. Neither sends a fuel log.
        shadowOf(home).clickMenuItem(R.id.action_done)
        assertEquals(home.getString(R.string.enter_fuel_amount), ShadowToast.getTextOfLatestToast())
        fuel.amountEditText!!.setText("3000")
        shadowOf(home).clickMenuItem(R.id.action_done)
        assertEquals(home.getString(R.string.select_valid_odometer_img), ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.none { it.path.contains("fuellog") })

        photo(home, view.findViewById(R.id.imgCaptureFuelOdometer))
        waitForMessage(home, "Fuel data submitted successfully.") { shadowOf(home).clickMenuItem(R.id.action_done) }
        val sent = server.requests.single { it.path.contains("attendance/fuellog") }
        // Each photo is one multipart part named Files, so two photos give two parts.
        assertEquals(2, Regex("name=\"Files\"; filename=").findAll(sent.body).count())
        val log = server.state.fuelLogs.last()
        // The form's text "30" is stored as 30.0 and "3000" as 3000.0. The latitude is kept as the
        // text "18.5204", and the two photos become two files.
        assertEquals(listOf(1, 1, 30.0, 3000.0, "12 Depot Road, Pune", "18.5204", "Ring Road Fuels", 2),
            listOf(log.vehicleId, log.fuelTypeId, log.volume, log.amount, log.address, log.latitude, log.fuelStation, log.files.size))
    }

    /** Taps the camera badge where it shows, takes a photo through the app's camera screen and hands its answer back. */
    private fun photo(home: NavigationActivity, badge: View) {
        // Scrolls the badge into the visible area, and the idle applies that scroll before the
        // tap.
        badge.requestRectangleOnScreen(Rect(0, 0, badge.width, badge.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        tap(badge)
        val asked = shadowOf(home).nextStartedActivityForResult
        // Fails if the badge started anything other than the app's CameraActivity.
        assertEquals(CameraActivity::class.java.name, asked.intent.component?.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, asked.intent).setup().visible().get()
        camera.findViewById<View>(R.id.acbCapture).performClick()
        assertTrue(camera.isFinishing)
        shadowOf(home).receiveResult(asked.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // Runs main-looper tasks posted up to two seconds ahead, so work queued after the photo's
        // result has finished before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The host's geocoder (Robolectric's answers per instance only): knows the address of the fed position. */
    @Implements(Geocoder::class)
    class AddressAt {
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) {
            val depot = Address(Locale.ENGLISH).apply { setAddressLine(0, "12 Depot Road"); setAddressLine(1, "Pune") }
            // Exact double comparison works here because the simulated fix uses the same literals.
            // Any other position gets an empty list.
            listener.onGeocode(if (latitude == 18.5204 && longitude == 73.8567) mutableListOf(depot) else mutableListOf())
        }
    }
}
