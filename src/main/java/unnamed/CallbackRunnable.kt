/*
 * Dispatches one deferred call chosen by which, with cb as the receiver, arg as an object argument
 * and intArg as an int argument. Cases 1 to 3 forward intArg, and in 2 and 3 also arg, to a
 * callback. Case 4 passes a finished future's outcome to cb, and any other value adds a polyline
 * to a map activity and may move its camera. An instance does its work when run is called.
 */
package unnamed

import androidx.core.location.d
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.u
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminMapActivity
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** Runs one of several deferred callbacks, selected by [which]. */
class CallbackRunnable : Runnable {
    /**
     * Picks the branch of run; any value other than 0 to 4, negatives included, takes the map
     * branch.
     */
    @JvmField
    val which: Int

    @JvmField
    val cb: Any?

    @JvmField
    val intArg: Int

    @JvmField
    val arg: Any?

    constructor(cb: Any?, intArg: Int, arg: Any?, which: Int) {
        this.which = which
        this.cb = cb
        this.intArg = intArg
        this.arg = arg
    }

    /**
     * Sets the same fields as the other constructor with arg and intArg swapped in the parameter
     * list, so both call shapes build the same object.
     */
    constructor(cb: Any?, arg: Any?, intArg: Int, which: Int) {
        this.which = which
        this.cb = cb
        this.arg = arg
        this.intArg = intArg
    }

    override fun run() {
        when (which) {
            0 -> {
                MiscUtils.throwIfNotNull(cb)
                throw NullPointerException()
            }
            1 -> {
                val outerInstance = cb as d
                val executor = arg as Executor
                // Identity check: onFirstFix fires only while this field of cb is the very
                // executor passed as arg.
                if (outerInstance.b === executor) {
                    outerInstance.a.onFirstFix(intArg)
                }
            }
            2 -> (cb as DeviceProfileWriter).c.onResultReceived(intArg, arg)
            3 -> (cb as ProfileInstaller.DiagnosticsCallback).onResultReceived(intArg, arg)
            4 -> {
                val outer = cb as u
                @Suppress("UNCHECKED_CAST")
                val input = arg as ListenableFuture<Any?>
                try {
                    // A cancelled input cancels cb with false, so a running task is not
                    // interrupted.
                    if (input.isCancelled) {
                        outer.l = null
                        outer.cancel(false)
                    } else {
                        try {
                            // getDone throws if input is not done; a failure wrapped in
                            // ExecutionException is unwrapped to its cause before being handed on,
                            // and any other throwable is passed as is.
                            outer.k(intArg, Futures.getDone(input))
                        } catch (e: ExecutionException) {
                            outer.n(e.cause)
                        } catch (e: Throwable) {
                            outer.n(e)
                        }
                    }
                } finally {
                    outer.l(null)
                }
            }
            else -> {
                val activity = cb as AdminMapActivity
                val newLatLng = arg as LatLng
                val incomingPolylineOptions = activity.polylineOptions
                if (incomingPolylineOptions != null) {
                    // intArg indexes the activity's options; a null entry draws nothing.
                    val options: PolylineOptions? = incomingPolylineOptions[intArg]
                    if (options != null) {
                        activity.googleMap?.addPolyline(options)
                    }
                }
                // The camera moves to newLatLng over 5500 ms only when vehicles holds exactly one
                // entry, with the activity as the animation callback.
                if (activity.vehicles.size == 1) {
                    activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(newLatLng), 5500, activity)
                }
            }
        }
    }
}
