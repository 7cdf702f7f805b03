/*
 * Scale and pan are applied to the view's own scaleX, scaleY and translation, so the whole view
 * moves rather than the drawable inside it. A ScaleGestureDetector fed from onTouchEvent updates
 * zoom, and single-finger drags update translation. Both then call keepInside, which clamps
 * translation to the extra size the current zoom adds.
 */
package com.mivora.msbtrack.global

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view the user can zoom by pinching (1x to 5x) and, once zoomed, pan by dragging, never
 * past the image's edges.
 */
class ImageZoom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var zoom = 1f
    private var lastRawX = 0f
    private var lastRawY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: a zoom of 4 and a scale factor of 1.5 give 6, which is clamped to 5.
            // Shrinking below 1 stops at 1.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            scaleX = zoom
            scaleY = zoom
            keepInside()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the event's own x and y are relative to
                // this view, which itself moves as it is translated.
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    translationX += event.rawX - lastRawX
                    translationY += event.rawY - lastRawY
                    keepInside()
                }
                // These are updated on every move, even during a pinch. As a result, the first
                // drag after a finger lifts starts from the current position instead of jumping.
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true
    }

    private fun keepInside() {
        // With the default pivot at the centre, zoom grows each side by size*(zoom-1)/2. Example:
        // a width of 400 at zoom 2 allows a translation of ±200. At zoom 1 the limit is 0, so
        // panning is locked.
        val maxX = width * (zoom - 1) / 2
        val maxY = height * (zoom - 1) / 2
        translationX = translationX.coerceIn(-maxX, maxX)
        translationY = translationY.coerceIn(-maxY, maxY)
    }

    companion object {
        private const val MAX_ZOOM = 5f
    }
}
