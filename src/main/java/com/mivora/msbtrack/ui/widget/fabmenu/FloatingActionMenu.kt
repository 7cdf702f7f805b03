package com.mivora.msbtrack.ui.widget.fabmenu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A column of the action buttons declared inside it, above a menu button that opens and closes
 * it. Closed, only the menu button shows. With setClosedOnTouchOutside(true), a touch on the open
 * menu's free area (outside its buttons) closes it.
 */
class FloatingActionMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val menuButton = FloatingActionButton(context)
    private var closedOnTouchOutside = false
    private var opened = false

    init {
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.BOTTOM
        menuButton.setImageResource(android.R.drawable.ic_input_add)
        menuButton.setOnClickListener { if (opened) close(true) else open(true) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) getChildAt(i).visibility = GONE
        addView(menuButton)
    }

    private fun open(animate: Boolean) {
        opened = true
        for (i in 0 until childCount - 1) getChildAt(i).apply {
            visibility = VISIBLE
            if (animate) {
                alpha = 0f
                animate().alpha(1f)
            }
        }
    }

    /**
     * Hides the action buttons, fading them out when animate is true.
     */
    fun close(animate: Boolean) {
        opened = false
        for (i in 0 until childCount - 1) getChildAt(i).apply {
            if (animate) animate().alpha(0f).withEndAction { visibility = GONE } else visibility = GONE
        }
    }

    fun setClosedOnTouchOutside(close: Boolean) {
        closedOnTouchOutside = close
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (closedOnTouchOutside && opened && event.actionMasked == MotionEvent.ACTION_DOWN) {
            close(true)
            return true
        }
        return super.onTouchEvent(event)
    }
}
