package unnamed

import com.beust.klaxon.JsonParsingException
import java.math.BigInteger

/**
 * Converts a parsed JSON token according to [kind]: 0 to [BigInteger], 1 to [Double], 2 to [Long];
 * any other kind joins a list of strings with [joinAlternatives].
 */
internal class JsonValueConverter(private val kind: Int) : (Any?) -> Any? {
  /**
   * Ints are widened because the parser yields Int for small numbers.
   */
  override fun invoke(value: Any?): Any? {
    return when (this.kind) {
      0 -> when (value) {
        is Int -> BigInteger.valueOf(value.toLong())
        is Long -> BigInteger.valueOf(value)
        is BigInteger -> value
        else -> throw JsonParsingException("Next token is not a big integer: $value")
      }
      // A JSON integer such as 3 is accepted as a double (3.0); a Long is not.
      1 -> when (value) {
        is Int -> value.toDouble()
        is Double -> value
        else -> {
          throw JsonParsingException("Next token is not a double: $value")
        }
      }
      2 -> when (value) {
        is Int -> value.toLong()
        is Long -> value
        else -> {
          throw JsonParsingException("Next token is not a long: $value")
        }
      }
      else -> joinAlternatives(value as List<String>)
    }
  }

  companion object {
    /**
     * Shared instances, since a converter holds no state besides kind.
     */
    @JvmField val BIG_INTEGER = JsonValueConverter(0)
    @JvmField val DOUBLE = JsonValueConverter(1)
    @JvmField val LONG = JsonValueConverter(2)
    @JvmField val ALTERNATIVES = JsonValueConverter(3)

    /**
     * This is a utility method to join a list of strings in a readable way. It puts a comma and a
     * space between the strings, except before the last string, which gets " or " in front of it.
     * For example, given `["one", "two", "three"]` the result is `one, two or three`.
     */
    @JvmStatic
    fun joinAlternatives(l: List<String>): String {
      return buildString {
        // An empty list gives "". For ["a", "b"] the result is "a or b".
        l.withIndex().forEach { (i, s) ->
          when {
            // The last element, unless it is also the first, gets " or " before it, and any earlier
            // element after the first gets ", ".
            i > 0 && i == l.size - 1 -> this.append(" or ")
            i > 0 -> this.append(", ")
          }
          this.append(s)
        }
      }
    }
  }
}
