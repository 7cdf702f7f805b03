/*
 * Wraps one reportImpression call on the holder's ad selection manager as a two-state coroutine.
 * Label 0 starts the call and label 1 is the resumption after it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * SuspendLambda for `AdSelectionManager.reportImpression(request)`.
 */
class ImpressionReporter(
  @JvmField val holder: AdSelectionHolder,
  @JvmField val request: ReportImpressionRequest,
  continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  public var label: Int = 0

  /**
   * Builds a fresh copy bound to completion, so each start gets its own label.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return ImpressionReporter(holder, request, completion as Continuation<Any?>)
  }

  /**
   * The scope argument is only cast; the body does not use it.
   */
  public override operator fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ImpressionReporter).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    val state = this.label
    // Any label other than 0 or 1 means resume was called without a start.
    if (state != 0) {
      if (state != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      // After resumption this rethrows any failure from reportImpression.
      result.throwOnFailure()
    } else {
      result.throwOnFailure()
      // If adSelectionManager is null, this throws before label changes.
      val manager = holder.adSelectionManager!!
      // The label is set before the call, so a later resume lands in state 1.
      this.label = 1
      // Calls the suspending reportImpression with this lambda as its continuation.
      if ((manager::reportImpression as Function2<Any?, Continuation<Any?>, Any?>).invoke(request, this) == suspended) {
        return suspended
      }
    }
    return Unit
  }
}
