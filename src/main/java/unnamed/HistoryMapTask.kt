/*
 * Drives replay of a vehicle's history on a map through chained Handler posts, with MODE choosing
 * the step. Mode 0 waits 5 s and then runs mode 3, which sets the cursor intCheck to 1 and runs
 * mode 1 after 1 s. Mode 1 skips points whose distance is "0.0", moves the marker to the next
 * point that has one and advances the cursor. Mode 2 waits 5 s on the main looper and then runs
 * mode 4, which hides the marker card like any other MODE above 3.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity

class HistoryMapTask(val activity: HistoryMapNormalActivity, val MODE: Int) : Runnable {
    override fun run() {
        when(MODE) {
            0 -> {
                // The no-argument Handler binds to the calling thread's Looper, so this mode must
                // run on a thread that has one.
                Handler().postDelayed(HistoryMapTask(activity, 3), 5000)
            }

            1 -> {
                var pos = -1
                var latCurrent: LatLng? = null
                try {
                    activity.moveCameraToMarker()
                    pos = activity.intCheck
                    val size = activity.vehicles.size
                    // Skip the positions without distance, stop when none is left
                    while (true) {
                        if (pos >= size) {
                            // Reaching the end returns without touching the marker, which ends the
                            // replay.
                            return
                        }
                        if (!activity.vehicles[pos].distance.equals("0.0")) {
                            latCurrent = LatLng(
                                activity.vehicles[pos]!!.latitude?.toDouble() ?: activity.oldLatLng.latitude,
                                activity.vehicles[pos]!!.longitude?.toDouble() ?: activity.oldLatLng.longitude
                            )
                            break
                        }
                        activity.intCheck = activity.intCheck + 1
                        pos++
                    }

                } catch (e: Exception) {
                    Log.e("HistoryMapTask", "History replay stopped", e)
                    return
                }
                val markerOptions = activity.markerOptions
                try {
                    markerOptions.anchor(0.63f, 0.5f)
                    markerOptions.title(activity.vehicles[pos].serverTime)
                    markerOptions.snippet(activity.vehicles[pos].speed)
                    activity.speedInfo = activity.vehicles[pos].speed
                    activity.timeInfo = activity.vehicles[pos].serverTime
                    activity.movingMarker(activity.oldLatLng, latCurrent!!)
                    // The cursor moves past this point only after the marker move has started, so
                    // the next mode 1 run begins at the following point.
                    activity.intCheck = activity.intCheck + 1
                } catch (e: Exception) {
                    Log.e("HistoryMapTask", "History replay stopped", e)
                }
            }

            2 -> {
                Handler(Looper.getMainLooper()).postDelayed(HistoryMapTask(activity, 4), 5000)
            }

            3 -> {
                activity.intCheck = 1
                Handler().postDelayed(HistoryMapTask(activity, 1), 1000)
            }

            else -> {
                activity.cardview_lay_marker.visibility = View.GONE
            }
        }
    }
}
