package unnamed

import java.nio.file.Path
import kotlin.jvm.internal.Lambda

/**
 * Error handler for path operations that rethrows the exception it receives.
 * Both variants behave the same.
 */
class ErrorRethrowingLambda(@JvmField val variant: Int) : Lambda<Nothing>(3), Function3<Path, Path, Exception, Nothing> {
  /**
   * Always throws the given exception unchanged and never returns; the two paths are ignored and
   * both variants act alike.
   */
  override fun invoke(firstPath: Path, secondPath: Path, exception: Exception): Nothing {
    when (variant) {
      0 -> throw exception
      else -> throw exception
    }
  }
  companion object {
    @JvmField
    val FIRST_VARIANT: ErrorRethrowingLambda = ErrorRethrowingLambda(0)
    @JvmField
    val SECOND_VARIANT: ErrorRethrowingLambda = ErrorRethrowingLambda(1)
  }
}
