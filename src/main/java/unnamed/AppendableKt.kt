package unnamed

import java.io.IOException
import kotlin.SinceKotlin

/**
 * Appends the string representation of each given [value] to this Appendable.
 *
 * @param value elements to append.
 */
@Throws(IOException::class)
public fun <T : Appendable> T.append(vararg value: CharSequence): T {
    for (item in value)
        append(item)
    return this
}

/**
 * Appends the string representation of the specified object [value] to this Appendable.
 *
 * If the value is null, the string "null" gets appended.
 */
@Throws(IOException::class)
public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        // A given transform takes precedence over the type checks.
        transform != null -> append(transform(element))
        // This check also matches null, so a null element goes to append(CharSequence?), which
        // appends "null".
        element is CharSequence? -> append(element)
        // Chars go through append(Char) instead of toString.
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends a subsequence of the specified character sequence [value] to this [Appendable].
 *
 * The substring to append is defined by its [startIndex] (inclusive) and [endIndex] (exclusive).
 *
 * @param startIndex the beginning (inclusive) of the subsequence in [value] to append.
 * @param endIndex the end (exclusive) of the subsequence in [value] to append.
 */
@SinceKotlin("1.4")
@Suppress("INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
@JvmName("appendRange")
@Throws(IOException::class)
public fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
    // The cast is needed because append(CharSequence, Int, Int) returns Appendable, not T.
    return append(value, startIndex, endIndex) as T
}
