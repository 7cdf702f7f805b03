@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

/**
 * Last flow continuation.
 * @param continuation the continuation.
 */
public class LastFlowContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /** The result ref. */
    @JvmField
    public var resultRef: Ref.ObjectRef<Any?>? = null
    /** The result. */
    @JvmField
    public var result: Any? = null
    /** The label. */
    @JvmField
    public var label: Int = 0
    /**
     * Stores the resumed value for the re-entered Flow.last to read back.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks a resumption; without it Flow.last would start over instead of going
        // on from the saved label.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending Flow.last with this continuation.
        return (Flow<Any?>::last as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
