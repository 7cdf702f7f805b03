/*
 * Lets a floating action button be dragged within its parent's bounds while it still works as a
 * button. Down records the finger's raw screen position and its offset from the view's x and y,
 * and move places the view at the finger plus that offset. Up counts as a click only when the
 * finger stayed within the touch slop.
 */
package com.mivora.msbtrack.ui.trip

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button the user can drag anywhere inside its parent. A touch that ends within
 * the touch slop of where it began is a click.
 */
class MovableFloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parentView = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Example: with the view at x 100 and the finger at raw 150, the offset is -50.
                // Moving the finger to 300 puts the view at 250, which keeps the grab point under
                // the finger.
                offsetX = x - downRawX
                offsetY = y - downRawY
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Clamped so that the button stays inside the parent; maxOf keeps the range valid
                // when the parent is smaller than the button.
                x = (event.rawX + offsetX).coerceIn(0f, maxOf(0f, (parentView.width - width).toFloat()))
                y = (event.rawY + offsetY).coerceIn(0f, maxOf(0f, (parentView.height - height).toFloat()))
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (abs(event.rawX - downRawX) < touchSlop && abs(event.rawY - downRawY) < touchSlop) performClick()
            }
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        // Every event is consumed, so the base class never sees them and clicks come only from the
        // performClick call above.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
