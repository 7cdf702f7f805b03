// Stand-in for PageIndicatorView's com.rd.PageIndicatorView (not served by any registry): one dot per
// page of the ViewPager in the same layout, the current page's dot highlighted, following page and
// adapter changes.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val dotRadius = 4f * resources.displayMetrics.density
    private val dotSpacing = 8f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = invalidate()
    }
    private val adapterListener = object : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            requestLayout()
            invalidate()
        }
    }

    private val count get() = pager?.adapter?.count ?: 0

    private fun findPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds to the first ViewPager met depth-first in the window's whole view tree, and there
        // is no setViewPager to choose another as the library offers, so with two pagers in one
        // window this follows the first.
        pager = findPager(rootView)?.apply {
            addOnPageChangeListener(pageListener)
            addOnAdapterChangeListener(adapterListener)
        }
    }

    override fun onDetachedFromWindow() {
        pager?.removeOnPageChangeListener(pageListener)
        pager?.removeOnAdapterChangeListener(adapterListener)
        pager = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + (count * 2 * dotRadius + maxOf(0, count - 1) * dotSpacing).toInt()
        val height = paddingTop + paddingBottom + (2 * dotRadius).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count
        val rowWidth = total * 2 * dotRadius + maxOf(0, total - 1) * dotSpacing
        var x = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2 + dotRadius
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (page in 0 until total) {
            paint.color = if (page == pager?.currentItem) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, dotRadius, paint)
            x += 2 * dotRadius + dotSpacing
        }
    }
}
