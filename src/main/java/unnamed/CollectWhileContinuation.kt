/*
 * Keeps the collector and last result of a suspended collectWhile call. Each resume stores the
 * outcome, sets the sign bit of label and re-enters collectWhile with null arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

/** Continuation state of a suspended [collectWhile] call. */
internal class CollectWhileContinuation internal constructor(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
  var label: Int = 0
  var collector: FlowCollector<*>? = null
  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = label or Int.MIN_VALUE
    return collectWhile(null, null, this)
  }
}
