package unnamed

import kotlin.SinceKotlin

/**
 * Returns the largest value among given values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public inline fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // b and c are compared first; on ties the earlier argument wins.
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

/**
 * Returns the smallest value among given values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public inline fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return minOf(a, minOf(b, c, comparator), comparator)
}

/**
 * Returns the largest value among given values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public inline fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // A tie (compare returns 0) returns a, the first argument.
    return if (comparator.compare(a, b) >= 0) a else b
}

/**
 * Returns the smallest value among given values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public inline fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    // A tie returns a, the first argument.
    return if (comparator.compare(a, b) <= 0) a else b
}

/**
 * Returns the largest value among given values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.4")
public inline fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var max = a
    // With no other values this returns a; equal maxima keep the earliest, so for 1, 3, 3 the
    // first 3 wins.
    for (e in other) max = maxOf(max, e, comparator)
    return max
}

/**
 * Returns the smallest value among given values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.4")
public inline fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    // Equal minima keep the earliest value.
    for (e in other) min = minOf(min, e, comparator)
    return min
}
