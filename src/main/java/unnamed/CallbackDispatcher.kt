/*
 * Bundles many unrelated callback bodies into one class that implements a long list of listener
 * interfaces, each taking one constructor-supplied `target`. Methods with several bodies pick one
 * by `kind`, then cast `target` to the type that body needs. A wrong pairing of `kind` and
 * `target` fails with a ClassCastException at the first cast. The callbacks cover task completion
 * and continuations, telemetry upload and storage work, deferred component wiring, permission and
 * IME results, cancellation, tab titles and map marker clicks. Marker clicks fill a vehicle detail
 * card on the owning screen. No state is shared between calls except the two immutable constructor
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.SharedElementCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.mivora.msbtrack.R
import com.mivora.msbtrack.network.model.SessionModel
import com.mivora.msbtrack.network.model.VehicleModel
import com.mivora.msbtrack.ui.admin_dashboard.AdminDashboardNew
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminListMapActivity
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressMarkerActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity
import com.mivora.msbtrack.ui.base.BaseFragment
import com.mivora.msbtrack.ui.login.LoginActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap
import com.mivora.msbtrack.ui.notification.NotificationActivity
import com.mivora.msbtrack.util.AppLog
import com.mivora.msbtrack.util.Utils

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CompletableDeferred

import org.jetbrains.anko.alert

// Shared callback object; `kind` selects which callback body runs for the given `target`.
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) : SharedElementCallback.OnSharedElementsReadyListener,
    CancellationSignal.OnCancelListener,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    Function<Any?, Any?, Throwable>,
    SynchronizationGuard.CriticalSection<Any?>,
    StoreFunction<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Any?>,
    GoogleMap.OnMarkerClickListener,
    OnCompleteListener<Any?> {

    /**
     * Continuation body picked by `kind`. With 15 it reports whether a crash report reached the
     * transport, as true or false. With 16 it releases a latch. With 17 it pulls a messaging token
     * out of a result Bundle. Any other kind ignores `task` and returns the remote-config info
     * held by the Task in `target`, so that task must already be complete.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            15 -> {
                val enqueued: Boolean
                if (task.isSuccessful) {
                    // The local report file is deleted only after a successful enqueue. If the
                    // delete fails, this only logs a warning and the branch still yields true, so
                    // the enqueue result never depends on the file cleanup.
                    val result = task.result as CrashlyticsReportWithSessionId
                    Logger.getLogger()
                        .d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                    val reportFile = result.reportFile
                    if (reportFile.delete()) {
                        Logger.getLogger().d("Deleted report file: " + reportFile.path)
                    } else {
                        Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path)
                    }
                    enqueued = true
                } else {
                    Logger.getLogger()
                        .w("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    enqueued = false
                }
                enqueued
            }
            16 -> {
                // Counts the latch down whether the task succeeded or failed, so a thread waiting
                // on it resumes in both cases. The branch returns null.
                val latch = target as CountDownLatch
                latch.countDown()
                null
            }
            17 -> {
                // getResult with IOException::class.java rethrows the task's failure directly when
                // it is an IOException. A null Bundle is turned into SERVICE_NOT_AVAILABLE so
                // callers always see an IOException.
                val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in order: "registration_id", then "unregistered", then "error".
                // For example, {error="RST"} throws INSTANCE_ID_RESET and {error="X"} throws
                // IOException("X"). A Bundle with none of the three keys is logged with a stack
                // trace and throws SERVICE_NOT_AVAILABLE.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                token
            }
            else -> {
                (target as Task<*>).result as FirebaseRemoteConfigInfo
            }
        }
    }

    /**
     * SuccessContinuation body, which ignores both its argument and `kind`. It returns an
     * already-completed Task that wraps the fetch response held in `target`, so the chained step
     * receives that response at once.
     */
    override fun then(o: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Fills the detail card of the map screen for the clicked vehicle and is reached only from
     * onMarkerClick with kind 1. The marker snippet is read as an index into activity.vehicles. A
     * null snippet means index 0, and a non-numeric snippet throws NumberFormatException before
     * any view changes. Each sensor section has its own try/catch, so a failure in one hides only
     * that section and the rest of the card is still filled.
     */
    private fun showMarkerDetails(marker: Marker) {
        val activity = target as AdminMapActivity

        val i = marker.snippet?.toInt() ?: 0
        val model: VehicleModel = activity.vehicles[i]

        val util = Utils
        // Starts the address lookup with a callback bound to the activity. The address text shown
        // a few steps later comes straight from model.address, not from this lookup.
        util.getLatestAddress(model, activity, AdminMapLambda(activity, 0))

        activity.cardview_lay_marker.setVisibility(View.VISIBLE)

        // A null fuel value counts as 0.0 and therefore hides the card. The visible text prints
        // the raw model value, not this defaulted copy.
        val computedFuel: Double = model.computedFuel ?: 0.0
        // Fuel is shown only for values from 1.0 to 2999.0 inclusive. Outside that range the
        // card is hidden.
        if (computedFuel >= 1.0 && computedFuel <= 2999.0) {
            activity.cardViewComputedFuel.setVisibility(View.VISIBLE)
            activity.tvComputedFuelMap.setText(model.computedFuel.toString() + " " + activity.getString(R.string.fuel_unit))
        } else {
            activity.cardViewComputedFuel.setVisibility(View.GONE)
        }

        activity.vehicle_infowindow_number.setText(model.vehicleNumber)

        // The status label is the text returned by setVehicleStatus for the device status, with
        // the duration appended directly and no separator.
        activity.txtViewVehicleDuration.setText(util.setVehicleStatus(model.deviceStatus, activity) + model.vehicleDuration)

        // The selected vehicle's number, id and type are copied onto activity fields so they
        // remain available after this card has been filled.
        activity.vehicleCode = model.vehicleNumber

        activity.vehicleId = model.vehicleId

        activity.vehicleType = model.objectName

        // Both coordinates must be non-null numeric strings. A null throws from !! and non-numeric
        // text throws NumberFormatException. Neither error is caught here, so the rest of the card
        // is left unfilled.
        val latitude = model.latitude!!
        activity.latitudeNavigate = java.lang.Double.parseDouble(latitude)
        val longitude = model.longitude!!
        activity.longitudeNavigate = java.lang.Double.parseDouble(longitude)
        // A numeric speed is shown with two decimals, for example "42.5" becomes "42.50 Km/h". Any
        // other text is shown as given with "km/h" changed to "Km/h", so "42 km/h" becomes "42
        // Km/h". String.format uses the default locale, so some locales print a comma as the
        // decimal separator.
        val speedText: String = try {
            activity.getString(R.string.lbl_vehicle_speed) + ": " +
                String.format("%.2f", model.vehicleSpeed.toFloat()) + " Km/h"
        } catch (e: NumberFormatException) {
            activity.getString(R.string.lbl_vehicle_speed) + ": " + model.vehicleSpeed.replace("km/h", "Km/h")
        }

        activity.txt_speed.setText(activity.commonMethods.setSpeedValue(model.deviceStatus, speedText, activity))

        // setStatusDrawable sets the status image and returns a value, which is stored in
        // markerClickState.
        activity.markerClickState = Utils.setStatusDrawable(model.deviceStatus, activity.imgStatus, activity)

        activity.tv_location_address.setText(model.address)
        activity.tv_bus_time.setText(model.reachTime)

        // If a NullPointerException occurs while the power state is evaluated, the off icon is
        // shown instead.
        try {
            if (activity.commonMethods.setPowerValue(model.deviceStatus, model.r_POWER)) {
                activity.img_power.setImageResource(R.drawable.ic_power)
            } else {
                activity.img_power.setImageResource(R.drawable.ic_power_off)
            }
        } catch (ex: NullPointerException) {
            activity.img_power.setImageResource(R.drawable.ic_power_off)
        }

        try {
            // Matching is case-sensitive on exact strings: only "True" or "true" show ignition on,
            // so "TRUE" or "1" show off. The AC check below also accepts "1", but the GPS check
            // does not.
            if (model.r_IGNITION.equals("True") || model.r_IGNITION.equals("true")) {
                activity.img_ignition.setImageResource(R.drawable.ic_ignition_on)
            } else {
                activity.img_ignition.setImageResource(R.drawable.ic_ignition_off)
            }
        } catch (ex: NullPointerException) {
            activity.img_ignition.setImageResource(R.drawable.ic_ignition_off)
        }

        try {
            if (model.r_AC.equals("True") || model.r_AC.equals("true") || model.r_AC.equals("1")) {
                activity.img_ac.setImageResource(R.drawable.ic_ac_on)
            } else {
                activity.img_ac.setImageResource(R.drawable.ic_ac_off)
            }
        } catch (ex: NullPointerException) {
            activity.img_ac.setImageResource(R.drawable.ic_ac_off)
        }

        try {
            if (model.r_GPS.equals("true") || model.r_GPS.equals("True")) {
                activity.img_gps.setImageResource(R.drawable.ic_gps_on)
            } else {
                activity.img_gps.setImageResource(R.drawable.ic_gps_off)
            }
        } catch (ex: NullPointerException) {
            activity.img_gps.setImageResource(R.drawable.ic_gps_off)
        }


        try {
            // The sensor-1 disconnected label is reset first so that it does not stay visible from
            // an earlier marker. The section appears when any of temperature, humidity or battery
            // is non-empty.
            activity.txt_s1_sensor_disconnected.setVisibility(View.GONE)
            if (!model.temp1.equals("") || !model.humid1.equals("") || !model.battery1.equals("")) {
                activity.lay_temprature.setVisibility(View.VISIBLE)
                activity.value_temprature.setText(model.temp1 + "\u2103")
                activity.value_rh.setText(model.humid1 + "%rH")

                // Temperature is matched first against exact strings, then by numeric band. "300"
                // or "3000" hide the section and show the disconnected label, while processing of
                // the humidity and battery icons still continues. As an example, "30" falls in
                // 25.01 to 50 and gets the half icon. Values that fit no branch, such as "-5" or
                // "25.005", leave the icon unchanged. Text that is not a number throws, and the
                // catch at the end hides the whole section.
                if (model.temp1.equals("300") || model.temp1.equals("3000")) {
                    activity.lay_temprature.setVisibility(View.GONE)
                    activity.txt_s1_sensor_disconnected.setVisibility(View.VISIBLE)
                } else if (model.temp1.equals("0")) {
                    activity.img_temprature.setImageResource(R.drawable.ic_thermometer_empty_solid)
                } else if (model.temp1.toFloat() > 0.1 && model.temp1.toFloat() <= 25.0) {
                    activity.img_temprature.setImageResource(R.drawable.ic_thermometer_quarter_solid)
                } else if (model.temp1.toFloat() > 25.01 && model.temp1.toFloat() <= 50.0) {
                    activity.img_temprature.setImageResource(R.drawable.ic_thermometer_half_solid)
                } else if (model.temp1.toFloat() > 50.01 && model.temp1.toFloat() <= 70.0) {
                    activity.img_temprature.setImageResource(R.drawable.ic_thermometer_three_quarters_solid)
                } else if (model.temp1.toFloat() > 70.0) {
                    activity.img_temprature.setImageResource(R.drawable.ic_thermometer_full_solid)
                }

                // Humidity uses the same pattern as temperature. "300" or "3000" show the banned
                // icon, "0" shows empty, and above 99 shows full. For example, "60" falls in 50.01
                // to 99 and gets the ic_water_quater icon.
                if (model.humid1.equals("300") || model.humid1.equals("3000")) {
                    activity.img_rh.setImageResource(R.drawable.ic_banned)
                } else if (model.humid1.equals("0")) {
                    activity.img_rh.setImageResource(R.drawable.ic_water_empty)
                } else if (model.humid1.toFloat() > 0.1 && model.humid1.toFloat() <= 25.0) {
                    activity.img_rh.setImageResource(R.drawable.ic_water_about_empty)
                } else if (model.humid1.toFloat() > 25.01 && model.humid1.toFloat() <= 50.0) {
                    activity.img_rh.setImageResource(R.drawable.ic_water_half)
                } else if (model.humid1.toFloat() > 50.01 && model.humid1.toFloat() <= 99.0) {
                    activity.img_rh.setImageResource(R.drawable.ic_water_quater)
                } else if (model.humid1.toFloat() > 99.0) {
                    activity.img_rh.setImageResource(R.drawable.ic_water)
                }

                // Battery is banned when the string is empty, "300" or "3000". Otherwise it is
                // banded downward: 95 and above is full, and values from 80 up to 95 get the check
                // icon, so "85" shows the check icon. Anything below 0.1, including "0" and
                // negative values, falls to the empty icon.
                if (model.battery1.equals("") || model.battery1.equals("300") || model.battery1.equals("3000")) {
                    activity.img_battery.setImageResource(R.drawable.ic_banned)
                } else if (model.battery1.toFloat() >= 95.0) {
                    activity.img_battery.setImageResource(R.drawable.ic_battery_full_solid)
                } else if (model.battery1.toFloat() >= 80.0 && model.battery1.toFloat() < 95.0) {
                    activity.img_battery.setImageResource(R.drawable.ic_battery_check)
                } else if (model.battery1.toFloat() >= 50.0 && model.battery1.toFloat() < 80.0) {
                    activity.img_battery.setImageResource(R.drawable.ic_battery_three_quarters_solid)
                } else if (model.battery1.toFloat() >= 25.0 && model.battery1.toFloat() < 50.0) {
                    activity.img_battery.setImageResource(R.drawable.ic_battery_half_solid)
                } else if (model.battery1.toFloat() >= 0.1 && model.battery1.toFloat() < 25.0) {
                    activity.img_battery.setImageResource(R.drawable.ic_battery_quarter_solid)
                } else {
                    activity.img_battery.setImageResource(R.drawable.ic_battery_empty_solid)
                }
                activity.value_battery.setText(model.battery1 + "%")

            } else {
                activity.lay_temprature.setVisibility(View.GONE)
            }
        } catch (ex: Exception) {
            // Any exception in this section, including a bad numeric parse, hides the whole
            // sensor-1 layout.
            activity.lay_temprature.setVisibility(View.GONE)
        }

        try {
            // Sensor 2 uses a stricter test than sensor 1. Battery must be non-empty, and
            // temperature or humidity must be non-empty too. For example, temp2 "20" with an empty
            // battery2 hides the section. The three value texts are set before any icon is chosen.
            if ((!model.temp2.equals("") || !model.humid2.equals("")) && !model.battery2.equals("")) {

                activity.lay_temprature2.setVisibility(View.VISIBLE)
                activity.value_temprature2.setText(model.temp2 + "\u2103")
                activity.value_rh2.setText(model.humid2 + "%rH")
                activity.value_battery2.setText(model.battery2 + "%")

                // The bands below repeat the sensor-1 rules for the second set of views. A parse
                // failure hides lay_temprature2 through the catch at the end.
                if (model.temp2.equals("300") || model.temp2.equals("3000")) {
                    activity.lay_temprature2.setVisibility(View.GONE)
                    activity.txt_s2_sensor_disconnected.setVisibility(View.VISIBLE)
                } else if (model.temp2.equals("0")) {
                    activity.img_temprature2.setImageResource(R.drawable.ic_thermometer_empty_solid)
                } else if (model.temp2.toFloat() > 0.1 && model.temp2.toFloat() <= 25.0) {
                    activity.img_temprature2.setImageResource(R.drawable.ic_thermometer_quarter_solid)
                } else if (model.temp2.toFloat() > 25.01 && model.temp2.toFloat() <= 50.0) {
                    activity.img_temprature2.setImageResource(R.drawable.ic_thermometer_half_solid)
                } else if (model.temp2.toFloat() > 50.01 && model.temp2.toFloat() <= 70.0) {
                    activity.img_temprature2.setImageResource(R.drawable.ic_thermometer_three_quarters_solid)
                } else if (model.temp2.toFloat() > 70.0) {
                    activity.img_temprature2.setImageResource(R.drawable.ic_thermometer_full_solid)
                }

                if (model.humid2.equals("300") || model.humid2.equals("3000")) {
                    activity.img_rh2.setImageResource(R.drawable.ic_banned)
                } else if (model.humid2.equals("0")) {
                    activity.img_rh2.setImageResource(R.drawable.ic_water_empty)
                } else if (model.humid2.toFloat() > 0.1 && model.humid2.toFloat() <= 25.0) {
                    activity.img_rh2.setImageResource(R.drawable.ic_water_about_empty)
                } else if (model.humid2.toFloat() > 25.01 && model.humid2.toFloat() <= 50.0) {
                    activity.img_rh2.setImageResource(R.drawable.ic_water_half)
                } else if (model.humid2.toFloat() > 50.01 && model.humid2.toFloat() <= 99.0) {
                    activity.img_rh2.setImageResource(R.drawable.ic_water_quater)
                } else if (model.humid2.toFloat() > 99.0) {
                    activity.img_rh2.setImageResource(R.drawable.ic_water)
                }

                if (model.battery2.equals("") || model.battery2.equals("300") || model.battery2.equals("3000")) {
                    activity.img_battery2.setImageResource(R.drawable.ic_banned)
                } else if (model.battery2.toFloat() >= 95.0) {
                    activity.img_battery2.setImageResource(R.drawable.ic_battery_full_solid)
                } else if (model.battery2.toFloat() >= 80.0 && model.battery2.toFloat() < 95.0) {
                    activity.img_battery2.setImageResource(R.drawable.ic_battery_check)
                } else if (model.battery2.toFloat() >= 50.0 && model.battery2.toFloat() < 80.0) {
                    activity.img_battery2.setImageResource(R.drawable.ic_battery_three_quarters_solid)
                } else if (model.battery2.toFloat() >= 25.0 && model.battery2.toFloat() < 50.0) {
                    activity.img_battery2.setImageResource(R.drawable.ic_battery_half_solid)
                } else if (model.battery2.toFloat() >= 0.1 && model.battery2.toFloat() < 25.0) {
                    activity.img_battery2.setImageResource(R.drawable.ic_battery_quarter_solid)
                } else {
                    activity.img_battery2.setImageResource(R.drawable.ic_battery_empty_solid)
                }

            } else {
                activity.lay_temprature2.setVisibility(View.GONE)
            }
        } catch (ex: Exception) {
            activity.lay_temprature2.setVisibility(View.GONE)
        }
    }

    /**
     * Function body picked by `kind`. With 5 it performs one upload HTTP request and turns the
     * outcome into a BackendResponse. With 12 it groups metadata rows from a Cursor into the map
     * held by `target`. Any other kind encodes a session event to UTF-8 bytes.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            5 -> {
                val backend = target as CctBackend
                val request = o as BackendRequest
                Logging.i("CctTransportBackend", "Making request to: %s", request.url)
                // Sends a POST whose JSON body is gzipped, with a 30 s connect timeout and a read
                // timeout taken from the backend. Automatic redirects are turned off so that
                // redirect codes reach the caller together with their Location.
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is added only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only failures while sending the body are mapped to status codes here
                try {
                    // The nested use blocks close the gzip stream before the connection stream.
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // their catch clauses must come before the IOException clause. Otherwise they
                    // would be reported as 400 instead of 500.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendResponse(400, null, 0L)
                }
                // From here on nothing in this branch is caught. An IOException while reading the
                // status or the body propagates to the caller.
                val responseCode = connection.responseCode
                Logging.i("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // Only 301, 302 and 307 are treated as redirects and return the Location header as
                // a URL. Any other code except 200, including 308, returns just the code, with no
                // URL and a wait of 0.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = connection.getHeaderField("Location")
                    return BackendResponse(responseCode, URL(location), 0L)
                }
                if (responseCode != 200) {
                    return BackendResponse(responseCode, null, 0L)
                }
                // The body is decompressed only when Content-Encoding is exactly "gzip". The
                // parsed response supplies the delay before the next request. For example, a 200
                // whose JSON says to wait 3600000 ms yields BackendResponse(200, null, 3600000).
                connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        val nextRequestWaitMillis =
                            LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                        BackendResponse(responseCode, null, nextRequestWaitMillis)
                    }
                }
            }
            12 -> {
                // Reads every remaining row and groups them by event id. Column 0 is the id, and
                // columns 1 and 2 build one metadata entry. For example, rows (7,a,1), (7,b,2),
                // (9,a,3) produce two entries under 7 and one under 9. The branch does not close
                // the cursor and returns null, so its only result is the filled map.
                val metadataByEvent = target as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var set = metadataByEvent[eventId]
                    if (set == null) {
                        set = HashSet()
                        metadataByEvent[eventId] = set
                    }
                    set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            else -> {
                // Encodes the event with the session event encoder, logs the encoded text at debug
                // level, and returns its UTF-8 bytes.
                val event = o as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: " + encoded)
                encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Critical-section body that runs under the synchronization guard, picked by `kind`. With 6 it
     * returns the loaded client metrics, with 7 it resets them, and with 8 it returns the result
     * of cleanUp. Any other kind calls c.schedule with 1 for each context returned by
     * b.loadActiveContexts on the initializer, and returns null.
     */
    override fun execute(): Any? {
        return when (kind) {
            6 -> {
                (target as ClientHealthMetricsStore).loadClientMetrics()
            }
            7 -> {
                (target as Uploader).i.resetClientMetrics()
                null
            }
            8 -> {
                (target as EventStore).cleanUp()
            }
            else -> {
                val initializer = target as WorkInitializer
                for (context in initializer.b.loadActiveContexts()) {
                    initializer.c.schedule(context, 1)
                }
                null
            }
        }
    }

    /**
     * Runs once the deferred dependency becomes available through `provider`. With kind 13 the
     * native component is stored into the proxy's b. Any other kind registers the listener in
     * `target` as a rollouts-state subscriber under "firebase".
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            13 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.getLogger().d("Crashlytics native component now available.")
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener)
                Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber")
            }
        }
    }

    /**
     * Handles the result of a multiple-permission request as a map from permission name to
     * granted. Either fine or coarse location is enough to initialise the fragment's components,
     * and a missing key counts as not granted. For example, {FINE=false, COARSE=true} initialises.
     * Initialisation is skipped when the fragment has no view. If neither permission is granted,
     * an alert is built and shown.
     */
    override fun onActivityResult(result: Any?) {
        val fragment = target as BaseFragment<*>
        val permissions = result as Map<String, Boolean>
        if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
            val view = fragment.view
            if (view != null) {
                fragment.initComponents(view)
            }
        } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
            val view = fragment.view
            if (view != null) {
                fragment.initComponents(view)
            }
        } else {
            fragment.requireActivity().alert(DialogInitLambda(fragment, 2)).show()
        }
    }

    override fun onCancel() {
        when (kind) {
            // The check-and-set runs under the listener's lock so that only the first cancel
            // performs cleanup and later calls return at once. The cleanup after the lock drops
            // the consumer, unregisters location updates and removes any pending timeout.
            1 -> {
                val listener = target as CancellableLocationListener
                synchronized(listener) {
                    if (listener.cancelled) {
                        return
                    }
                    listener.cancelled = true
                }
                listener.consumer = null
                listener.locationManager.removeUpdates(listener)
                val timeout = listener.timeoutRunnable
                if (timeout != null) {
                    listener.handler.removeCallbacks(timeout)
                    listener.timeoutRunnable = null
                }
            }

            else -> {
                (target as SpecialEffectsController.Operation).cancel()
            }
        }
    }

    /**
     * Turns IME-committed content into a ContentInfoCompat and offers it to `target`, which must
     * be a View. When the lowest bit of flags is set, a permission request is made first, and if
     * it fails the content is declined by returning false.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean {
        val view = target as View

        var extras = extras
        if (flags and 1 != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false // Give up if we fail to acquire the permission.
            }
            val inputContentInfoObj: InputContentInfo = inputContentInfo.unwrap() as InputContentInfo
            // The extras are copied into a new Bundle, so the caller's Bundle is not changed. A
            // null value starts an empty one.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoObj)
        }
        val payload: ContentInfoCompat = ContentInfoCompat.Builder(
            ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri)),
            ContentInfoCompat.SOURCE_INPUT_METHOD
        )
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns whatever part of the content was not consumed, so a null
        // result means the view took all of it. That is reported as true.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    /**
     * Completion body picked by `kind`. With 2 the scheduled future is cancelled without
     * interrupting a running task. With 3 success triggers fetchAndActivate, whose own result is
     * not observed here. With 4 the task result is saved as text only on success.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                IntentTaskCompletion.complete(target as Intent)
            }
            1 -> {
                (target as TaskResultHolder).completionSource.trySetResult(null)
            }
            2 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
            3 -> {
                val config = target as FirebaseRemoteConfig
                AppLog.error("Complete", "Complete:" + task.isSuccessful)
                if (task.isSuccessful) {
                    config.fetchAndActivate()
                }
            }
            4 -> {
                val activity = target as LoginActivity
                if (task.isSuccessful) {
                    SessionModel.saveFcmToken(activity, task.result.toString())
                }
            }
            else -> {
                // Bridges the Task into the coroutine deferred. An exception takes precedence,
                // then cancellation, then the result. For example, a failed task completes the
                // deferred exceptionally even if it was also cancelled.
                val deferred = target as CompletableDeferred<Any?>
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        deferred.cancel()
                    } else {
                        deferred.complete(task.result)
                    }
                } else {
                    deferred.completeExceptionally(exception)
                }
            }
        }
    }

    /**
     * Tab titles by position: 0 is graph, 1 is list, and any other position, such as 2 or 5, is
     * fence.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val dashboard = target as AdminDashboardNew
        when (position) {
            0 -> {
                tab.setText(dashboard.getString(R.string.lbl_graph) as CharSequence?)
            }
            1 -> {
                tab.setText(dashboard.getString(R.string.lbl_list) as CharSequence?)
            }
            else -> {
                tab.setText(dashboard.getString(R.string.lbl_fence) as CharSequence?)
            }
        }
    }

    /**
     * Forwards the request key and result unchanged to the two-argument function held in `target`.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as Function2<String, Bundle, Unit>).invoke(requestKey, result)
    }

    /**
     * Marker click body picked by `kind`. Every branch returns true, which tells the map the click
     * was handled, so the map's default click behaviour does not run. Kinds 0 and 5 read the
     * snippet as an index into the vehicle list, kinds 2 and 3 read it as a speed, and the last
     * branch matches it against device ids.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        when (kind) {
            0 -> {
                val activity = target as AdminListMapActivity
                val i = marker.snippet?.toInt() ?: 0
                val model: VehicleModel = activity.vehicles[i]
                Utils.getLatestAddress(
                    model,
                    activity,
                    AdminListMapLambda(activity, 0)
                )
                activity.showVehicleDetails(model)
                return true
            }
            1 -> {
                showMarkerDetails(marker)
                return true
            }
            2 -> {
                // The speed comes from the snippet, the address from the marker position, and the
                // title is passed as a UTC timestamp in the pattern shown. A snippet that is not a
                // number falls back to the raw text.
                val activity = target as HistoryMapExpressActivity
                activity.cardview_lay_marker.setVisibility(View.VISIBLE)
                try {
                    activity.txt_speed.setText(
                        activity.getString(R.string.lbl_vehicle_speed) + ": " +
                            String.format("%.2f", marker.snippet?.toFloat()) + " Km/h"
                    )
                } catch (e: NumberFormatException) {
                    activity.txt_speed.setText(
                        activity.getString(R.string.lbl_vehicle_speed) + ": " + marker.snippet
                            ?.replace("km/h", "Km/h")
                    )
                }
                activity.tv_location_address.setText(
                    Utils.getFinalAddress(
                        activity,
                        marker.position.latitude,
                        marker.position.longitude
                    )
                )
                activity.uTCToLocal(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "dd-MM-yyyy hh:mm:ss a",
                    marker.title
                )
                return true
            }
            3 -> {
                val activity = target as HistoryMapExpressMarkerActivity
                activity.cardview_lay_marker.setVisibility(View.VISIBLE)
                try {
                    activity.txt_speed.setText(
                        activity.getString(R.string.lbl_vehicle_speed) + ": " +
                            String.format("%.2f", marker.snippet?.toFloat()) + " Km/h"
                    )
                } catch (e: NumberFormatException) {
                    activity.txt_speed.setText(
                        activity.getString(R.string.lbl_vehicle_speed) + ": " + marker.snippet
                            ?.replace("km/h", "Km/h")
                    )
                }
                activity.tv_location_address.setText(
                    Utils.getFinalAddress(
                        activity,
                        marker.position.latitude,
                        marker.position.longitude
                    )
                )
                activity.uTCToLocal(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "dd-MM-yyyy hh:mm:ss a",
                    marker.title
                )
                // Clicking the marker at oldLatLng only resets the previous selection to the plain
                // direction icon. It highlights nothing new and does not change lastMarkerClicked.
                if (activity.oldLatLng.equals(marker.position)) {
                    val y1 = activity.lastMarkerClicked
                    if (y1 != null) {
                        y1.setIcon(
                            HistoryMapExpressMarkerActivity.createMarkerIcon(
                                activity,
                                R.drawable.ic_map_direction,
                                50,
                                50,
                                false
                            )
                        )
                    }
                } else if (!activity.oldLatLng.equals(marker.position)) {
                    // Restore the previously selected marker before highlighting this one
                    val y1 = activity.lastMarkerClicked
                    // The previous selection is restored according to its stored speed. For
                    // example, with speedLimit 60 and lastSpeed 72 it gets the overspeed icon, and
                    // with 55 it gets the plain icon.
                    if (y1 != null) {
                        if (activity.lastSpeed >= activity.speedLimit) {
                            y1.setIcon(
                                HistoryMapExpressMarkerActivity.createMarkerIcon(
                                    activity,
                                    R.drawable.ic_map_direction_overspeed,
                                    50,
                                    50,
                                    false
                                )
                            )
                        } else {
                            y1.setIcon(
                                HistoryMapExpressMarkerActivity.createMarkerIcon(
                                    activity,
                                    R.drawable.ic_map_direction,
                                    50,
                                    50,
                                    false
                                )
                            )
                        }
                    }
                    marker.setIcon(
                        HistoryMapExpressMarkerActivity.createMarkerIcon(
                            activity,
                            R.drawable.ic_marker_selected,
                            50,
                            50,
                            false
                        )
                    )
                    // The stored speed must be replaced only after the restore above, because the
                    // restore uses the previous marker's speed. A null or non-numeric snippet
                    // throws here, after the new icon has already been set.
                    activity.lastSpeed = marker.snippet?.toDouble()!!
                    activity.lastMarkerClicked = marker
                }
                return true
            }
            4 -> {
                // This branch reads speed and time from activity.speedInfo and activity.timeInfo,
                // not from the marker. Only the address comes from the marker position.
                val activity = target as HistoryMapNormalActivity
                activity.cardview_lay_marker.setVisibility(View.VISIBLE)
                try {
                    activity.txt_speed.setText(
                        activity.getString(R.string.lbl_vehicle_speed) + ": " +
                            String.format("%.2f", activity.speedInfo.toFloat()) + " Km/h"
                    )
                } catch (e: NumberFormatException) {
                    activity.txt_speed.setText(
                        activity.getString(R.string.lbl_vehicle_speed) + ": " + activity.speedInfo.replace(
                            "km/h",
                            "Km/h"
                        )
                    )
                }
                activity.tv_location_address.setText(
                    Utils.getFinalAddress(
                        activity,
                        marker.position.latitude,
                        marker.position.longitude
                    )
                )
                activity.uTCToLocal(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "dd-MM-yyyy hh:mm:ss a",
                    activity.timeInfo
                )
                return true
            }
            5 -> {
                val map = target as LiveTrackingGoogleMap
                val i = marker.snippet?.toInt() ?: 0
                val model: VehicleModel = map.vehicles[i]
                // map.requireActivity() throws IllegalStateException if the fragment is not
                // attached.
                Utils.getLatestAddress(model, map.requireActivity(), MapLambda(6, map))
                map.showVehicleDetails(model)
                return true
            }
            else -> {
                // Fills the card from vehicles whose deviceId equals the snippet. If several
                // vehicles match, the last one written stays visible. No match leaves the card
                // unchanged.
                val activity = target as NotificationActivity
                activity.vehicleList.map {
                    if (!activity.vehicleList.isEmpty()) {
                        for (vehicle in activity.vehicleList) {
                            if (vehicle.deviceId.equals(marker.snippet)) {
                                activity.cardview_lay_marker.setVisibility(View.VISIBLE)
                                activity.vehicle_infowindow_number.setText(vehicle.vehicleNumber)
                                activity.vehicleCode = vehicle.vehicleNumber
                                activity.latitudeNavigate = java.lang.Double.parseDouble(vehicle.latitude!!)
                                activity.longitudeNavigate = java.lang.Double.parseDouble(vehicle.longitude!!)
                                try {
                                    activity.txt_speed.setText(
                                        activity.getString(R.string.lbl_vehicle_speed) + ": " +
                                            String.format("%.2f", vehicle.vehicleSpeed.toFloat()) + " Km/h"
                                    )
                                } catch (e: NumberFormatException) {
                                    activity.txt_speed.setText(
                                        activity.getString(R.string.lbl_vehicle_speed) + ": " +
                                            vehicle.vehicleSpeed.replace("km/h", "Km/h")
                                    )
                                }
                                // Status strings are matched exactly, so "unknown" shows Stand by,
                                // "offline" or "Offline" show Disconnected, and "OFFLINE" is shown
                                // raw. Only the running case writes runningStatus.
                                if (vehicle.deviceStatus.equals("unknown")) {
                                    activity.txt_status.setText(activity.getString(R.string.lbl_status) + ": Stand by")
                                } else if (vehicle.deviceStatus.equals("offline") || vehicle.deviceStatus.equals("Offline")) {
                                    activity.txt_status.setText(activity.getString(R.string.lbl_status) + ": Disconnected")
                                } else if (vehicle.deviceStatus.equals("Online") || vehicle.deviceStatus.equals("online")) {
                                    activity.txt_status.setText(activity.getString(R.string.lbl_status) + ": Online")
                                } else if (vehicle.deviceStatus.equals("running") || vehicle.deviceStatus.equals("Running")) {
                                    activity.runningStatus = 1
                                    activity.txt_status.setText(activity.getString(R.string.lbl_status) + ": Running")
                                } else {
                                    activity.txt_status.setText(
                                        activity.getString(R.string.lbl_status) + ": " + vehicle.deviceStatus
                                    )
                                }
                                activity.tv_location_address.setText(vehicle.address)
                                val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                                val localFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
                                activity.uTCToLocal(
                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                    "dd-MM-yyyy hh:mm:ss a",
                                    vehicle.reachTime
                                )
                                // A ParseException from reachTime is printed and swallowed, so a
                                // bad timestamp does not stop the remaining matches.
                                try {
                                    localFormat.format(utcFormat.parse(vehicle.reachTime))
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Forwards readiness to the platform listener held in `target` through
     * SharedElementsReadyNotifier.
     */
    override fun onSharedElementsReady() {
        SharedElementsReadyNotifier.notifyReady(
            target as android.app.SharedElementCallback.OnSharedElementsReadyListener
        )
    }
}
