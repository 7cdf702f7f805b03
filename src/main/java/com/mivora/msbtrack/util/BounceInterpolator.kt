/*
 * Maps time t to 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t = 0 and swings around 1
 * with shrinking swings as t grows.
 */
package com.mivora.msbtrack.util

import android.view.animation.Interpolator

class BounceInterpolator(var amplitude: Double, var frequency: Double) : Interpolator {


    override fun getInterpolation(time: Float): Float {
        return (-1 * Math.pow(Math.E, (-time.toDouble() / amplitude)) *
                Math.cos(frequency * time) + 1).toFloat()
    }

}
