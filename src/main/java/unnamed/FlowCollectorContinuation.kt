/*
 * Continuation for EmittingCollector's suspending emit, keeping the collector, a result and a
 * label across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowCollectorContinuation(
    val collector: EmittingCollector,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its low bits, so label 1 becomes Int.MIN_VALUE
        // + 1.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the collector's emit, passing this continuation explicitly
        @Suppress("UNCHECKED_CAST")
        return (collector::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
