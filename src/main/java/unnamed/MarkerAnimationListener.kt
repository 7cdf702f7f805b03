/*
 * Moves map markers along an animated path and, at distance checkpoints, extends the route
 * polyline and recenters the camera. A ValueAnimator calls onAnimationUpdate with a two-element
 * DoubleArray of latitude and longitude. In mode 0 the listener updates an AdminListMapActivity
 * directly; any other mode hands the frame to LiveTrackingActivity.moveMarkerStep. The caller
 * supplies lastDistance and shares it across frames, so several frames that land on the same
 * checkpoint trigger the polyline and camera work only once.
 */
package unnamed

import android.animation.ValueAnimator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.mivora.msbtrack.ui.admin_dashboard.admin_map.AdminListMapActivity
import com.mivora.msbtrack.ui.base.BaseActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingActivity
import kotlin.jvm.internal.Ref

class MarkerAnimationListener(val activity: BaseActivity<*>, val origin: LatLng, val step: Double, val lastDistance: Ref.IntRef, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(mode) {
            0 -> {
                val mActivity = (activity as AdminListMapActivity)
                val target = (valueAnimator.animatedValue as DoubleArray).let { LatLng(it[0], it[1]) }

                try{
                    mActivity.markers?.get(0)?.position = target
                    mActivity.marker.position = target
                    if(mActivity.mapSettingsEnabled)mActivity.infoWindowMarkers?.get(0)?.position = target

                    // Distance from origin is truncated to whole metres.
                    val distance = SphericalUtil.computeDistanceBetween(origin, target).toInt()

                    // With step 10.0, a frame at 37 m returns here and one at 40 m continues. A
                    // step below 1 truncates to 0, so the modulo throws ArithmeticException and
                    // the catch ends the frame.
                    if(distance % step.toInt() != 0) {
                        return
                    }

                    // Several consecutive frames can truncate to the same 40 m, and this check
                    // lets only the first of them through.
                    if(distance == lastDistance.element) {
                        return
                    }
                    lastDistance.element = distance
                }catch (e : Exception){
                    e.toString()
                    return
                }

                val mOptions = mActivity.polylineOptionsList

                try {
                    // Each checkpoint appends the point to the first options entry, then adds that
                    // whole accumulated list to the map again as a polyline.
                    mOptions?.get(0)?.add(target)

                    mOptions?.get(0)?.let {
                        mActivity.googleMap?.addPolyline(it)
                    }

                    mActivity.googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLng(target),
                        3000,
                        mActivity
                    )
                }catch (e : Exception){
                    e.toString()
                    return
                }
            }
            else -> LiveTrackingActivity.moveMarkerStep(activity as LiveTrackingActivity, origin, step, lastDistance, valueAnimator)
        }
    }
}
