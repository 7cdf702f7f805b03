package unnamed

import java.util.Locale
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.toLowerCaseAsciiOnly

/** Lowercase the given [String], only ASCII letters when [asciiOnly] is set. */
internal class LowerCaseFunction(private val asciiOnly: Boolean) : (String) -> String {
  fun lowercase(string: String): String {
    // ASCII-only lowering keeps results the same whatever the device locale is.
    return if (asciiOnly) {
      string.toLowerCaseAsciiOnly()
    } else {
      // Result depends on the default locale.
      string.lowercase(Locale.getDefault())
    }
  }

  override fun invoke(string: String): String = lowercase(string)
}
