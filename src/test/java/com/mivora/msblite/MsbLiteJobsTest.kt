/*
 * Drives the mobile-number flavour's screens end to end under Robolectric against the fleet server
 * that AppTest starts, checking both what each screen shows and which requests reach the server.
 * The first test verifies a number by OTP and ends on the code screen with the session saved. The
 * second starts from a saved session whose token is stale, enters pickup and drop codes, then
 * works the live-tracking screen through a marker move, the map type, a route switch, a call and a
 * change of code. The third checks what the user is told after a wrong OTP, unmatched codes and a
 * refused refresh. Every step that waits on a background call goes through AppTest's waitFor,
 * which runs the main looper until the condition holds.
 */
package com.mivora.msblite

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.mivora.msblite.vehiclecode.AccessAppActivity
import com.mivora.msblite.verifymobile.MobileVerificationActivity
import com.mivora.msbtrack.R
import com.mivora.msbtrack.host.AppTest
import com.mivora.msbtrack.host.tapText
import com.mivora.msbtrack.host.texts
import com.mivora.msbtrack.network.model.AccessModel
import com.mivora.msbtrack.network.model.MsbLiteUserModel
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.ui.navigation.LiveTrackingActivity
import fleetserver.Code
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 40-41: the mobile-number flavour (verify a number by OTP, track one vehicle by pickup/drop code). */
@RunWith(RobolectricTestRunner::class)
class MsbLiteJobsTest : AppTest() {

    @Test
    fun verifyMobileNumberByOtp() {
        // setup().visible() runs the activity through resume and attaches its window, so clicks,
        // dialogs and bottom sheets behave as they would on screen.
        val screen = Robolectric.buildActivity(MobileVerificationActivity::class.java).setup().visible().get()
        // The hint is read from the TextInputLayout two parents up from the field, because that
        // layout's hint is the one shown.
        assertEquals(screen.getString(R.string.mobile_number), (screen.binding.edtMobileNo.parent.parent as TextInputLayout).hint)
        // A number the pattern refuses (must start with 6-9) sends nothing.
        screen.binding.edtMobileNo.setText("5000000010")
        screen.binding.btnLogin.performClick()
        assertEquals(screen.getString(R.string.error_invalid_mobile), screen.binding.edtMobileNo.error)
        // No msbLite path at all may appear, so the number is refused before any call is made.
        assertTrue(server.requests.none { it.path.contains("msbLite") })

        screen.binding.edtMobileNo.setText("9000000010")
        screen.binding.btnLogin.performClick()
        // The OTP sheet opens only after the sendOTP call answers, which is why the test waits for
        // it instead of checking at once.
        waitFor { screen.bottomSheetDialog!!.isShowing }
        // single() also fails if sendOTP went out more than once.
        assertTrue(server.requests.single { it.path.endsWith("msbLite/sendOTP") }.body.contains("\"mobileNo\":\"9000000010\""))
        // The label joins the OTP title, a space and the number with +91 in front.
        assertEquals("${screen.getString(R.string.otp_title)} +919000000010", screen.bindingOTPView.labelMobileNumber.text.toString())

        // Each box gets one digit of "1234": box 0 gets "1" and box 3 gets "4".
        listOf(screen.bindingOTPView.edtOTP1, screen.bindingOTPView.edtOTP2, screen.bindingOTPView.edtOTP3,
            screen.bindingOTPView.edtOTP4).forEachIndexed { i, box -> box.setText("1234"[i].toString()) }
        screen.bindingOTPView.btnVerifyOtp.performClick()
        // Verifying finishes this screen once the call answers, and only then is the next started
        // activity known.
        waitFor { screen.isFinishing }
        assertEquals(AccessAppActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val saved = SessionModel.getMsbLiteData(app)
        assertEquals("parent1", saved.userName)
        // The saved token must equal the one the server holds for its single msbLite user.
        assertEquals(server.state.msbLite.single().token, saved.token)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone-sized screen
    fun trackOneVehicleByPickupDropCode() {
        // A saved session whose token the server no longer takes: the app refreshes it with the guid.
        server.state.msbLite.single().apply { guidNumber = "g-1"; token = "current" }
        SessionModel.saveMsbLiteData(app, MsbLiteUserModel(token = "stale", userName = "parent1", guidNumber = "g-1"))
        val access = Robolectric.buildActivity(AccessAppActivity::class.java).setup().visible().get()
        access.binding.edtPassword.setText("PK100")
        access.binding.edtDropCode.setText("DR200")
        access.binding.btnLogin.performClick()
        waitFor { access.isFinishing }
        // The exact list proves one refused detail call, one refresh and one retry; a retry
        // without a refresh, or any extra call, breaks it.
        assertEquals(listOf("msbLite/getPDVehicleDetail", "msbLite/refreshToken", "msbLite/getPDVehicleDetail"),
            server.requests.map { it.path.substringAfter("api/v1/") })
        val saved = SessionModel.getMsbLiteData(app)
        assertEquals(server.state.msbLite.single().token, saved.token)
        // The pickup code entered is stored with the refreshed session.
        assertEquals("PK100", saved.pickupCode)

        val intent = shadowOf(access).nextStartedActivity
        assertEquals(LiveTrackingActivity::class.java.name, intent.component!!.className)
        // The tracking activity is built from the very intent the code screen started, so it gets
        // whatever extras that screen put in.
        val tracking = Robolectric.buildActivity(LiveTrackingActivity::class.java, intent).setup().visible().get()
        // The user grants the location permission the screen asks for.
        val asked = shadowOf(tracking).lastRequestedPermission
        // 888 is the code the screen requests with; the IntArray of zeros passed next means
        // PERMISSION_GRANTED for every permission asked.
        assertEquals(888, asked.requestCode)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // Granting through the shadow does not call the activity back, so the test delivers the
        // result itself.
        tracking.onRequestPermissionsResult(888, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals("Pickup Bus 1", tracking.findViewById<TextView>(R.id.txt_title).text.toString())
        waitFor { tracking.vehicleMarker != null }
        // The first marker sits at the pickup vehicle's first known position.
        assertEquals(LatLng(18.524, 73.8595), tracking.vehicleMarker!!.position)

        // The marker follows the vehicle's next position from the websocket.
        server.moveVehicle(1, 18.53, 73.86, speed = 25.0)
        // The first wait only sees the marker leave its start; twenty seconds of looper time then
        // let any remaining movement run out, so it ends exactly on the new point.
        waitFor { tracking.vehicleMarker!!.position != LatLng(18.524, 73.8595) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(LatLng(18.53, 73.86), tracking.vehicleMarker!!.position)

        // tapText sends real touches at the label's centre, so whichever view takes touches there
        // gets the click.
        tapText(tracking.window.decorView, tracking.getString(R.string.map_type))
        assertTrue(tracking.mapTypeSheet!!.isShowing)
        // The sheet's first shown text is its title.
        assertEquals(tracking.getString(R.string.map_type), texts(tracking.bindingMapType.root).first())
        tracking.bindingMapType.labelSatellite.performClick()
        // Choosing satellite must change the map itself, not only the sheet.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, tracking.map!!.mapType)

        // Switching to the drop vehicle tracks it instead.
        tapText(tracking.window.decorView, tracking.getString(R.string.route))
        assertTrue(tracking.routeTypeSheet!!.isShowing)
        assertEquals(tracking.getString(R.string.route), texts(tracking.bindingRouteType.root).first())
        tracking.bindingRouteType.radioDrop.performClick()
        assertEquals("Drop Bus 2", tracking.findViewById<TextView>(R.id.txt_title).text.toString())
        // Half a second of looper time lets the work posted by the switch run before the marker is
        // awaited again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { tracking.vehicleMarker != null }
        // The drop vehicle's marker stands at its own point, 18.5195, 73.8525.
        assertEquals(LatLng(18.5195, 73.8525), tracking.vehicleMarker!!.position)

        tracking.map!!.clickMarker(tracking.vehicleMarker!!)
        // Tapping the marker opens the vehicle's info, whose call icon must start a dial intent,
        // not a direct call.
        tracking.vehicleInfoBinding.imgCall.performClick()
        val dial = shadowOf(tracking).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000006", dial.data.toString())

        // Change code opens the code screen, which fetches nothing and takes new codes.
        server.state.codes += Code().apply { code = "PK300"; vehicleId = 3 }
        tapText(tracking.window.decorView, tracking.getString(R.string.route))
        // The label is looked up under the route sheet's root, so only that sheet's entry is
        // tapped.
        tapText(tracking.bindingRouteType.root, tracking.getString(R.string.change_code))
        // The sheet is closed as the code screen starts.
        assertFalse(tracking.routeTypeSheet!!.isShowing)
        val change = shadowOf(tracking).nextStartedActivity
        assertEquals(AccessAppActivity::class.java.name, change.component!!.className)
        val codes = Robolectric.buildActivity(AccessAppActivity::class.java, change).setup().visible().get()
        // The code field starts empty even though PK100 is saved.
        assertEquals("", codes.binding.edtPassword.text.toString())
        codes.binding.edtPassword.setText("PK300")
        codes.binding.edtDropCode.setText("DR200")
        codes.binding.btnLogin.performClick()
        waitFor { codes.isFinishing }
        // Three detail calls in all: the refused one and its retry from the first login, plus one
        // for the new codes, so the code screen fetched nothing on opening.
        assertEquals(3, server.requests.count { it.path.endsWith("getPDVehicleDetail") })
        assertEquals("PK300", SessionModel.getMsbLiteData(app).pickupCode)
        val tracked = shadowOf(codes).nextStartedActivity.getParcelableArrayListExtra<AccessModel>("vehicleData")!!
        // The new list holds the pickup vehicle first and the drop vehicle second.
        assertEquals(listOf("Van 3", "Bus 2"), tracked.map { it.vehicleDetails!!.vehicleName })
    }

    /**
     * Three refusals against one server: each must show its reason or, for the refresh, send the
     * user back to verification.
     */
    @Test
    fun wrongOtpUnmatchedCodesAndARefusedRefreshSayWhy() {
        val screen = Robolectric.buildActivity(MobileVerificationActivity::class.java).setup().visible().get()
        screen.binding.edtMobileNo.setText("9000000010")
        screen.binding.btnLogin.performClick()
        waitFor { screen.bottomSheetDialog!!.isShowing }
        listOf(screen.bindingOTPView.edtOTP1, screen.bindingOTPView.edtOTP2, screen.bindingOTPView.edtOTP3,
            screen.bindingOTPView.edtOTP4).forEach { it.setText("9") }
        screen.bindingOTPView.btnVerifyOtp.performClick()
        // latestDialogTexts reads only a dialog still showing, so the message must be on screen,
        // not only created.
        waitFor { "OTP did not verify. Please enter valid OTP or resend again." in latestDialogTexts() }
        // A wrong OTP starts no activity.
        assertNull(shadowOf(screen).nextStartedActivity)

        // The saved token now matches the server's, so the codes are checked with no refresh and
        // the refusal concerns the codes alone.
        server.state.msbLite.single().apply { guidNumber = "g-1"; token = "current" }
        SessionModel.saveMsbLiteData(app, MsbLiteUserModel(token = "current", userName = "parent1", guidNumber = "g-1"))
        val access = Robolectric.buildActivity(AccessAppActivity::class.java).setup().visible().get()
        access.binding.edtPassword.setText("PK999")
        access.binding.edtDropCode.setText("DR999")
        access.binding.btnLogin.performClick()
        waitFor { "The Pickup/Drop code did not match. Please contact the transport manager/administrator." in latestDialogTexts() }

        // The token has expired and the server refuses its refresh: the number must be verified again.
        server.state.msbLite.single().apply { guidNumber = "g-2"; token = "other" }
        // The server now holds guid g-2 and token "other", so the saved "current" token is refused
        // and a refresh with g-1 cannot match.
        access.binding.btnLogin.performClick()
        waitFor { access.isFinishing }
        assertEquals(MobileVerificationActivity::class.java.name, shadowOf(access).nextStartedActivity.component!!.className)
        // The token is cleared from the saved session, so the next verification starts without it.
        assertNull(SessionModel.getMsbLiteData(app).token)
    }
}
