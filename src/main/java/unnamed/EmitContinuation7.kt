/*
 * Holds the state of one suspended emit call on outer. When resumed, it stores the incoming result
 * and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

/**
 * Continuation of the suspending `emit` of [CounterFlow].
 */
class EmitContinuation7(@JvmField val outer: CounterFlow, cont: Continuation<Any?>?) : ContinuationImpl(cont) {
  /**
   * invokeSuspend never reads or writes flow, value or sink.
   */
  @JvmField
  public var flow: CounterFlow? = null

  @JvmField
  public var value: Any? = null

  @JvmField
  public var sink: Job? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the sign bit marks the next emit call as a resumption of this frame rather than a
    // fresh call.
    this.label = this.label or Int.MIN_VALUE
    // Re-enters the suspending emit with this continuation.
    return (outer::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
  }
}
