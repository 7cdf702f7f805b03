package com.mivora.msbtrack.ui.navigation

import android.animation.TypeEvaluator

/**
 * With a non-empty preset array, every call fills and returns that same instance, so a caller
 * keeping a result across frames must copy it.
 */
class DoubleArrayEvaluator(private val array: DoubleArray? = null) :
    TypeEvaluator<DoubleArray> {
    /**
     * This function returns the result of linearly interpolating the start and end DoubleArray
     * values, with   `fraction`  representing the proportion between the start and end values.
     * The calculation is a simple parametric calculation on each of the separate
     * components in the DoubleArray.
     *
     *
     * Note: If the evaluator was constructed with a non-empty array, that array is filled
     * and returned; otherwise a new DoubleArray(startValue.size) is created.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start DoubleArray.
     * @param endValue   The end DoubleArray.
     * @return A DoubleArray that is calculated to be the linear interpolation
     * between the two start and end values at `fraction`.
     */
    override fun evaluate(
        fraction: Float,
        startValue: DoubleArray?,
        endValue: DoubleArray?
    ): DoubleArray {
        val array = array ?: DoubleArray(startValue?.size?:0)
        // An empty preset array is treated like none, and a new array sized to startValue is
        // allocated.
        val result: DoubleArray = if (array.isEmpty()) DoubleArray(startValue?.size?:0) else array
        // startValue and endValue must each hold at least result.size values; with a null
        // startValue and no preset array, len is 0 and an empty array is returned.
        val len = result.size
        var i = 0
        while (i < len) {
            val start = startValue!![i]
            val end = endValue!![i]
            // For example, start 10, end 20 and fraction 0.25 give 12.5.
            result[i] = start + fraction * (end - start)
            i++
        }
        return result
    }
}
