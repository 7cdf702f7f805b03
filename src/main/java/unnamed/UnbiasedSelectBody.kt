/*
 * Runs an unbiased select and passes its outcome to builder.h without dispatching: the selected
 * value on success, or the thrown exception on failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Unit

import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

class UnbiasedSelectBody<R>(@org.jetbrains.annotations.NotNull private val builder: UnbiasedSelectBuilderImpl<R>)
{
  public suspend fun select(): kotlin.Unit {
    val result = try {
      builder.doSelect()
    } catch (e: Throwable) {
      builder.h.resumeUndispatchedWithException(e)
      // Returning here stops a failed select from also resuming with a value.
      return Unit
    }
    builder.h.resumeUndispatched(result)
    return Unit
  }
}
