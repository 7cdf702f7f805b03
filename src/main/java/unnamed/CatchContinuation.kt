@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catchImpl

/**
 * Catch continuation.
 * @param continuation the continuation.
 */
public class CatchContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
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
     * Keeps the resumed value for the re-entered catchImpl to read.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks a resumption, so catchImpl goes on from the saved label instead of
        // treating this as a new call.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending Flow.catchImpl with this continuation.
        return (Flow<Any?>::catchImpl as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(null, null, this)
    }
}
