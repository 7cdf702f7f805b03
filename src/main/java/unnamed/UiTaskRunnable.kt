/*
 * One Runnable type covers four unrelated UI jobs. The caller must pair the variant with a target
 * of the matching type, or the cast throws ClassCastException.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.mivora.msbtrack.R
import com.mivora.msbtrack.ui.historytracking.map.HistoryMapExpressMarkerActivity
import com.mivora.msbtrack.ui.navigation.LiveTrackingGoogleMap

/**
 * Runnable that performs one of several UI tasks on [target], selected by
 * [variant], using [value] as its integer argument.
 */
class UiTaskRunnable(@JvmField val value: Int, @JvmField val variant: Int, @JvmField val target: Any) : Runnable {
  public override fun run() {
      when (variant) {
          // Here value is passed through as the failure reason code.
          0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
          1 -> {
              val flushOwner: FlushOwner = target as FlushOwner
              // Here value is the request code. Nothing happens when holder is null.
              val requestCode: Int = value
              val holder = flushOwner.holder
              if (holder != null) {
                  holder.listener.onFlushComplete(requestCode)
              }
          }
          2 -> {
              val activity: HistoryMapExpressMarkerActivity = target as HistoryMapExpressMarkerActivity
              // Here value is used as both the width and the height of the icon.
              val size: Int = value
              // Only the second marker changes, and only when more than one marker exists.
              // markerList must be non-null here.
              if (activity.markerList!!.size > 1) {
                  val markers = activity.markerList
                  if (markers != null) {
                      val marker: Marker? = markers.get(1)
                      if (marker != null) {
                          marker.setIcon(HistoryMapExpressMarkerActivity.createMarkerIcon(activity, R.drawable.ic_map_direction, size, size, true))
                      }
                  }
              }
          }
          else -> {
              val screen: LiveTrackingGoogleMap = target as LiveTrackingGoogleMap
              LiveTrackingGoogleMap.DEFAULT_VALUE
              val polylines = screen.polylines
              if (polylines != null) {
                  // Here value selects the polyline options. Nothing is drawn when the polyline
                  // list, the selected entry or the map is null.
                  val options: PolylineOptions? = polylines.get(value)
                  if (options != null) {
                      val map = screen.map
                      if (map != null) {
                          map.addPolyline(options)
                      }
                  }
              }
          }
      }
  }
}
