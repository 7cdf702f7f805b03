@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.last

/**
 * Last channel continuation.
 * @param continuation the continuation.
 */
public class LastChannelContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /** The channel. */
    @JvmField
    public var channel: ReceiveChannel<Any?>? = null
    /** The iterator. */
    @JvmField
    public var iterator: ChannelIterator<Any?>? = null
    /** The last value. */
    @JvmField
    public var lastValue: Any? = null
    /** The result. */
    @JvmField
    public var result: Any? = null
    /** The label. */
    @JvmField
    public var label: Int = 0
    /**
     * Stores the resumed value here, where the re-entered ReceiveChannel.last reads it back.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit flags a resume; without it last would treat this as a fresh call and start
        // over instead of using the saved label.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending ReceiveChannel.last with this continuation.
        return (ReceiveChannel<Any?>::last as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
