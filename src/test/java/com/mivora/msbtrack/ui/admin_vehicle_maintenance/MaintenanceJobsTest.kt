/*
 * Robolectric tests, run against AppTest's test server, for the admin's vehicle record screens.
 * list signs in once per test, opens vehicle maintenance from the drawer and taps a record type.
 * It then builds that list screen from the intent the tap started and waits for its rows. Each
 * test checks the list, narrows it with the vehicle filter and opens a row's edit screen. It then
 * saves and checks both the POST body the server received and the list after a pause and resume.
 * rows lays out the list's RecyclerView so its row views exist before they are read.
 */
package com.mivora.msbtrack.ui.admin_vehicle_maintenance

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.texts as viewTexts
import com.mivora.msbtrack.ui.activity.FullScreenImageAct
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.RCMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.RC.rc_edit.RCMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.FitnessMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.fitness.edit.FitnessMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.InsuranceMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.insurance.insurance_Edit.InsuranceMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.PermitMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.permit.permitedit.PertmitMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.PucMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.puc.edit.PucMasterEditActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.SpeedMasterActivity
import com.mivora.msbtrack.ui.admin_vehicle_maintenance.speedgov.speed_edit.SpeedMasterEditActivity
import com.mivora.msbtrack.ui.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Jobs 30-35: the admin's vehicle records, from the drawer's vehicle maintenance: each list shows
 * the server's records, the vehicle filter narrows them, a row opens its edit screen filled with
 * the record, and a save reaches the server and shows in the list again.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceJobsTest : AppTest() {
    /**
     * The home screen is kept across list calls in one test; JUnit makes a new instance for each
     * test, so each test signs in once.
     */
    private var home: NavigationActivity? = null

    /** The drawer's vehicle maintenance, then its row [rowId]: the list screen once its records show. */
    private fun <A : VehicleMasterActivity<*>> list(rowId: Int, screen: Class<A>): ActivityController<A> {
        // Only the first call signs in and builds the home screen.
        val home = home ?: run {
            signIn("admin", "admin123")
            val h = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
            // The dashboard's answers arrive before the drawer replaces it.
            waitFor { server.requests.count { it.path.endsWith("vehicles/list") } >= 2 }
            // Then one more second is waited out by polling the clock, so answers still arriving
            // go to the dashboard before it is swapped.
            val settled = System.currentTimeMillis() + 1000
            waitFor { System.currentTimeMillis() > settled }
            h.also { home = it }
        }
        // The drawer's listener is called with the item, as a tap on it would.
        home.onNavigationItemSelected(home.navigationView.menu.findItem(R.id.nav_vehicle_maintenance))
        waitFor { home.findViewById<View>(rowId) != null }
        // The row's tap starts the list screen, which is then built from that intent.
        val list = Robolectric.buildActivity(screen, next(home, home.findViewById(rowId), screen)).setup().visible()
        waitFor { rows(list.get()).isNotEmpty() }
        return list
    }

    /** Taps [view] on [from] and returns the intent of the screen it starts, which must be [screen]. */
    private fun next(from: Activity, view: View, screen: Class<*>): Intent {
        view.performClick()
        waitFor(1) { true }
        // nextStartedActivity removes the intent it returns, so each started screen is read once.
        val intent = shadowOf(from).nextStartedActivity
        // The safe calls make a tap that started nothing fail the assert on null rather than
        // throw.
        assertEquals(screen.name, intent?.component?.className)
        return intent
    }

    private fun <A : Activity> open(from: Activity, view: View, screen: Class<A>): A =
        Robolectric.buildActivity(screen, next(from, view, screen)).setup().visible().get()

    private fun rows(list: VehicleMasterActivity<*>): List<View> {
        val rv = list.getRecyclerViewReports()
        // Exact 1080×6000 specs, then the same layout, so the RecyclerView creates a child for
        // each row that fits.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Each row must have a TextView with this id, or findViewById returns null and the call
     * throws.
     */
    private fun shown(list: VehicleMasterActivity<*>, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

    /** Taps the vehicle filter and picks [vehicle] in its dropdown. */
    private fun filter(list: VehicleMasterActivity<*>, vehicle: String) {
        val field = list.autoVehicle
        field.performClick()
        waitFor(1) { field.isPopupShowing }
        // The dropdown's selection is set to the first entry equal to the vehicle; first() throws
        // if the vehicle is not offered.
        field.listSelection = (0 until field.adapter.count).first { field.adapter.getItem(it) == vehicle }
        // performCompletion takes the selected entry as a user pick would, which narrows the list.
        field.performCompletion()
        waitFor(1) { true }
    }

    /** The body of the save the server received at records/[path]. */
    private fun sent(path: String): String {
        // The wait covers the save being sent asynchronously.
        waitFor { server.requests.any { it.method == "POST" && it.path.endsWith("records/$path") } }
        // The last matching POST, so a second save in a test reads its own body.
        return server.requests.last { it.method == "POST" && it.path.endsWith("records/$path") }.body
    }

    /** Back on the list (the edit screen closed): it fetches again and shows [text] in a row. */
    private fun backShows(list: ActivityController<out VehicleMasterActivity<*>>, text: String) {
        // Pausing and resuming the list, as returning from the edit screen does, makes it fetch
        // again.
        list.pause().resume()
        waitFor { rows(list.get()).any { row -> viewTexts(row).any { text in it } } }
    }

    @Test
    fun rcBook() {
        val c = list(R.id.linRcBook, RCMasterActivity::class.java)
        // The server holds two RC records, shown in its order.
        assertEquals(listOf("Bus 1", "Bus 2"), shown(c.get(), R.id.txt_vehicle_number))
        filter(c.get(), "Bus 2")
        assertEquals(listOf("Bus 2"), shown(c.get(), R.id.txt_vehicle_number))
        val edit = open(c.get(), rows(c.get())[0], RCMasterEditActivity::class.java)
        // The edit screen opens filled from the tapped record.
        assertEquals("RC-2002", edit.et_rc_no.text.toString())
        edit.et_owner_name.setText("Asha Rao")
        edit.btn_filter_submit.performClick()
        waitFor { "RC book saved" in latestDialogTexts() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The edit screen closes once the save message is confirmed.
        waitFor { edit.isFinishing }
        assertTrue(sent("savercbook").contains("\"ownerName\":\"Asha Rao\""))
        backShows(c, "Asha Rao")
        // A list the server fails to send is cleared, not left at the last answer.
        server.state.records["rcbook"]!!.add(JsonObject().apply { add("vehicleId", JsonArray()) })
        c.pause().resume()
        // The list must then show no rows at all.
        waitFor { rows(c.get()).isEmpty() }
    }

    @Test
    fun fitness() {
        val c = list(R.id.linFitness, FitnessMasterActivity::class.java)
        assertEquals(listOf("Bus 1", "Bus 2"), shown(c.get(), R.id.txtVehicleNo))
        filter(c.get(), "Bus 2")
        assertEquals(listOf("Bus 2"), shown(c.get(), R.id.txtVehicleNo))
        // Cancel closes the edit screen and sends nothing.
        open(c.get(), rows(c.get())[0].findViewById(R.id.imgViewEdit), FitnessMasterEditActivity::class.java).run {
            activityEditFitnessBinding.tieTypeOfBody.setText("Sleeper")
            activityEditFitnessBinding.btnCancel.performClick()
            assertTrue(isFinishing)
        }
        // The cancelled edit sent no save.
        assertTrue(server.requests.none { it.path.endsWith("savefitnessrecord") })
        // A fresh edit screen opens, still filled from the record.
        val edit = open(c.get(), rows(c.get())[0].findViewById(R.id.imgViewEdit), FitnessMasterEditActivity::class.java)
        val b = edit.activityEditFitnessBinding
        assertEquals("CH-990341", b.tieChassisNo.text.toString())
        b.tieTypeOfBody.setText("Sleeper")
        waitForMessage(edit, "Record saved successfully.") { b.btnSubmit.performClick() }
        assertTrue(sent("savefitnessrecord").contains("\"typeOfBody\":\"Sleeper\""))
        // The back arrow closes the screen, so the list is shown again.
        b.includeToolBar.imgBack.performClick()
        backShows(c, "Sleeper")
    }

    @Test
    fun insurance() {
        val c = list(R.id.linInsurance, InsuranceMasterActivity::class.java)
        // Insurance rows show registration numbers instead of names.
        assertEquals(listOf("MH12AB1234", "MH12CD5678"), shown(c.get(), R.id.txt_vehicle_number))
        filter(c.get(), "MH12CD5678")
        assertEquals(listOf("MH12CD5678"), shown(c.get(), R.id.txt_vehicle_number))
        val edit = open(c.get(), rows(c.get())[0], InsuranceMasterEditActivity::class.java)
        assertEquals("POL-88420", edit.et_policy_no.text.toString())
        edit.et_agent_name.setText("S. Rao")
        // Each date field shows and saves the picked day.
        for ((field, year) in listOf(edit.et_dom to 2025, edit.et_valid_upto to 2026)) {
            field.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 0, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitForMessage(edit, edit.getString(R.string.record_saved)) { edit.btn_filter_submit.performClick() }
        val body = sent("insurance")
        // Dates are sent as day, short month name and year, for example 15/Jan/2025.
        assertTrue(body, body.contains("\"agentName\":\"S. Rao\"") && body.contains("\"dom\":\"15/Jan/2025\"") && body.contains("\"validUpto\":\"15/Jan/2026\""))
        // The fields left alone keep the record's company and fuel.
        assertTrue(body, body.contains("\"insuranceCompany\":\"Safe Insure Ltd\"") && body.contains("\"fuel\":\"Diesel\""))
        edit.findViewById<View>(R.id.img_back).performClick()
        backShows(c, "S. Rao")
    }

    @Test
    fun permit() {
        val c = list(R.id.linPermitMaster, PermitMasterActivity::class.java)
        assertEquals(listOf("Bus 1", "Bus 2"), shown(c.get(), R.id.txt_vehicle_number))
        filter(c.get(), "Bus 2")
        assertEquals(listOf("Bus 2"), shown(c.get(), R.id.txt_vehicle_number))
        val edit = open(c.get(), rows(c.get())[0], PertmitMasterEditActivity::class.java)
        assertEquals("PER-4410", edit.et_permit_no.text.toString())
        edit.et_incharge.setText("Meera Joshi")
        edit.et_remarks.setText("Renewed")
        waitForMessage(edit, edit.getString(R.string.record_saved)) { edit.btn_filter_submit.performClick() }
        assertTrue(sent("permitrecord").contains("\"incharge\":\"Meera Joshi\""))
        edit.findViewById<View>(R.id.img_back).performClick()
        backShows(c, "Meera Joshi")
    }

    @Test
    fun pucAndItsImage() {
        val c = list(R.id.linPUC, PucMasterActivity::class.java)
        // The server lists Bus 2 before Bus 1 for PUC.
        assertEquals(listOf("Bus 2", "Bus 1"), shown(c.get(), R.id.txtVehicleNo))
        filter(c.get(), "Bus 1")
        assertEquals(listOf("Bus 1"), shown(c.get(), R.id.txtVehicleNo))
        // The PUC number column shows the filtered record's number.
        assertEquals(listOf("PUC-8870"), shown(c.get(), R.id.txtPucNo))
        val edit = open(c.get(), rows(c.get())[0].findViewById(R.id.imgViewEdit), PucMasterEditActivity::class.java)
        val b = edit.activityEditPucBinding
        assertEquals("PUC-8870", b.tiePucNo.text.toString())
        b.tieServiceCenterName.setText("Blue PUC Centre")
        waitForMessage(edit, "Record saved successfully.") { b.btnSubmit.performClick() }
        assertTrue(sent("savepucrecord").contains("\"serviceCenterName\":\"Blue PUC Centre\""))
        b.btnCancel.performClick()
        backShows(c, "Blue PUC Centre")

        // The row's image: take a photo with the camera and upload it for the vehicle.
        val row = rows(c.get()).first { viewTexts(it).contains("Bus 1") }
        val image = open(c.get(), row.findViewById(R.id.imgUploadImage), FullScreenImageAct::class.java)
        // The camera needs the permission to be granted before the capture can start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Registering an activity for the capture intent lets the app find a camera app to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        image.binding.acbSelect.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val capture = shadowOf(image).nextStartedActivityForResult
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The photo comes back as a 4×4 bitmap in the "data" extra.
        shadowOf(image).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // One second of main-looper time lets the returned photo be handled before upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        image.binding.acbUpload.performClick()
        // The screen finishes once the upload is done.
        waitFor { image.isFinishing }
        val upload = server.requests.last { it.path.contains("records/uploadimagefile") }
        // The upload names the vehicle and the record type in the path.
        assertTrue(upload.path.contains("VehicleId=1") && upload.path.contains("type=puc"))
        // The uploaded file is named puc1.png, which matches type puc and vehicle 1.
        assertTrue(upload.body.contains("filename=\"puc1.png\""))
    }

    @Test
    fun speedGovernor() {
        val c = list(R.id.linSpeedGov, SpeedMasterActivity::class.java)
        assertEquals(listOf("Bus 1", "Bus 2"), shown(c.get(), R.id.txt_vehicle_number))
        filter(c.get(), "Bus 2")
        assertEquals(listOf("Bus 2"), shown(c.get(), R.id.txt_vehicle_number))
        val edit = open(c.get(), rows(c.get())[0], SpeedMasterEditActivity::class.java)
        // The record's speed limit shows as 60 before the edit.
        assertEquals("60", edit.et_speed.text.toString())
        edit.et_speed.setText("55")
        waitForMessage(edit, edit.getString(R.string.record_saved)) { edit.btn_filter_submit.performClick() }
        // The speed limit is sent as a string.
        assertTrue(sent("speedgovernancerecord").contains("\"speedLimit\":\"55\""))
        edit.findViewById<View>(R.id.img_back).performClick()
        backShows(c, "55")
    }

    /** The list [rowId] opens, then the edit screen of its first record (tapping what [tap] picks in the row). */
    private fun <A : Activity> firstEdit(rowId: Int, screen: Class<out VehicleMasterActivity<*>>, edit: Class<A>, tap: (View) -> View = { it }): A {
        // Each call goes through list, so the home screen made by the first call is reused.
        val list = list(rowId, screen).get()
        // The default tap is the row itself; fitness and PUC rows open their edit screens from the
        // edit icon instead.
        return open(list, tap(rows(list)[0]), edit)
    }

    /** Each edit screen refuses a save with a required field empty, as its own check says, and sends nothing. */
    @Test
    fun emptyRequiredFieldsAreRefused() {
        val editIcon = { row: View -> row.findViewById<View>(R.id.imgViewEdit) }
        firstEdit(R.id.linRcBook, RCMasterActivity::class.java, RCMasterEditActivity::class.java).run {
            // Emptying the DOM date and saving must stop at the check.
            et_dom.setText(""); btn_filter_submit.performClick()
        }
        assertEquals("Please select the DOM", ShadowToast.getTextOfLatestToast())
        firstEdit(R.id.linFitness, FitnessMasterActivity::class.java, FitnessMasterEditActivity::class.java, editIcon)
            .activityEditFitnessBinding.run { tieValidUpTO.setText(""); btnSubmit.performClick() }
        assertEquals("Please select the valid upto", ShadowToast.getTextOfLatestToast())
        firstEdit(R.id.linInsurance, InsuranceMasterActivity::class.java, InsuranceMasterEditActivity::class.java).run {
            et_policy_no.setText(""); btn_filter_submit.performClick()
            // The insurance screen marks the field with an error instead of a toast.
            assertEquals(getString(R.string.error_enter_policy_no), et_policy_no.error.toString())
        }
        firstEdit(R.id.linPermitMaster, PermitMasterActivity::class.java, PertmitMasterEditActivity::class.java).run {
            et_permit_no.setText(""); btn_filter_submit.performClick()
        }
        assertEquals("Enter permit No.", ShadowToast.getTextOfLatestToast())
        firstEdit(R.id.linPUC, PucMasterActivity::class.java, PucMasterEditActivity::class.java, editIcon)
            .activityEditPucBinding.run { tiePucNo.setText(""); btnSubmit.performClick() }
        // The PUC screen shows one general message for any empty field.
        assertEquals("Please fill all fields.", ShadowToast.getTextOfLatestToast())
        firstEdit(R.id.linSpeedGov, SpeedMasterActivity::class.java, SpeedMasterEditActivity::class.java).run {
            et_issue_date.setText(""); btn_filter_submit.performClick()
        }
        assertEquals("Please select the issue date", ShadowToast.getTextOfLatestToast())
        waitFor(1) { true }
        // After a moment for anything late, no POST to any records path was made.
        assertTrue(server.requests.none { it.method == "POST" && it.path.contains("records/") })
    }
}
