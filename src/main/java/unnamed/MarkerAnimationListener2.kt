/*
 * Moves a history-map marker on each animation frame. The animator's current DoubleArray becomes a
 * LatLng, and that position is written to the activity's marker with a rotation computed from the
 * start and end points fixed at construction. type 0 serves HistoryMapExpressActivity and any
 * other value serves HistoryMapNormalActivity. The activity passed in must be of that class, or
 * the cast throws.
 */
package unnamed

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.mivora.msbtrack.global.CommonMethods
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressActivity
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapNormalActivity

class MarkerAnimationListener2(private val activity: BaseActivity<*>, private val lastLocation: LatLng, private val newLocation: LatLng, private val type: Int) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                // The animator must produce a DoubleArray of latitude then longitude, since
                // elements 0 and 1 feed LatLng in that order.
                val newPosition: LatLng

                // Position interpolated by the animator.


                newPosition = LatLng(
                    (valueAnimator.animatedValue as DoubleArray)[0],
                    (valueAnimator.animatedValue as DoubleArray)[1]
                )
                (activity as HistoryMapExpressActivity).markers?.get(0)?.position = newPosition
                (activity as HistoryMapExpressActivity).markers?.get(0)?.rotation = CommonMethods().calculateBearing(lastLocation, newLocation)

            }
            else -> {
                val newPosition: LatLng
                newPosition = LatLng(
                        (valueAnimator.animatedValue as DoubleArray)[0],
                        (valueAnimator.animatedValue as DoubleArray)[1]
                )
                // The marker at markerIndex is moved only when the list exists and is longer than
                // the index; for example, index 3 needs at least 4 markers. The rotation goes to
                // the separate marker field whether or not that check passes.
                if ((activity as HistoryMapNormalActivity).markers != null && (activity as HistoryMapNormalActivity).markers!!.size > (activity as HistoryMapNormalActivity).markerIndex) {
                    (activity as HistoryMapNormalActivity).markers?.get((activity as HistoryMapNormalActivity).markerIndex)?.position = newPosition
                }
                (activity as HistoryMapNormalActivity).marker.rotation = CommonMethods().calculateBearing(lastLocation, newLocation)
            }
        }
    }

}
