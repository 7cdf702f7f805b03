/*
 * Serialized form of a regex; deserialization returns a new Regex compiled from the stored pattern
 * and flags.
 */
package unnamed

import java.io.Serializable
import java.util.regex.Pattern
import kotlin.text.Regex

internal class SerializedRegex(
    private val pattern: String,
    private val flags: Int
) : Serializable {
    private companion object {
        const val serialVersionUID: Long = 0
    }
    private fun readResolve(): Any = Regex(Pattern.compile(pattern, flags))
}
