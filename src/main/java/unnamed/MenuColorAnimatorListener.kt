/*
 * Repaints the menu background on every animation frame, taking alpha from the animator's current
 * value and keeping red, green and blue fixed.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import com.mivora.msbtrack.ui.widget.fabmenu.FloatingActionMenu

class MenuColorAnimatorListener(
    val menu: FloatingActionMenu,
    val red: Int,
    val green: Int,
    val blue: Int,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // The animated value must be an Int from 0 to 255; 128 gives a half-transparent fill.
            0 -> menu.setBackgroundColor(Color.argb(animation.animatedValue as Int, red, green, blue))
            else -> menu.setBackgroundColor(Color.argb(animation.animatedValue as Int, red, green, blue))
        }
    }
}
