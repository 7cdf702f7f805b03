/*
 * Holds the state of a suspended ObjectRefCollector.emit call: the value reference and the last
 * result. Each resume stores the result, sets the sign bit of label and calls emit again on the
 * same collector with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation state of a suspended [ObjectRefCollector.emit] call. */
internal class EmitContinuation2 internal constructor(
    val collector: ObjectRefCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
  var label: Int = 0
  var valueRef: Ref.ObjectRef<Any?>? = null
  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
