/*
 * Resumption object for owner.collect: it stores the resume result, sets the sign bit of label
 * without clearing lower bits, and re-enters collect with a null collector and itself; savedFlow,
 * collector and iterator are only declared here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(@JvmField val owner: mf3, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var savedFlow: mf3? = null
    @JvmField var collector: FlowCollector<*>? = null
    @JvmField var iterator: Iterator<*>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
