/*
 * Resumes a receive on the held BufferedChannel: it stores the resume result, sets the sign bit of
 * label while keeping its lower bits, and calls the channel's receive routine again with this
 * object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

class ChannelReceiveContinuation(@JvmField val channel: BufferedChannel<*>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val received = BufferedChannel.`_access$receiveCatchingOnNoWaiterSuspend_GKJJFZk`(channel, null, 0, 0L, this)
        // The suspension marker is passed up unchanged; any other value is boxed as a
        // ChannelResult.
        if (received === COROUTINE_SUSPENDED) {
            return received
        }
        return ChannelResult.box_impl(received)
    }
}
