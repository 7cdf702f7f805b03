/*
 * Holds the state of a suspended channel-consuming call in fields that survive between
 * suspensions: action, channel, iterator, last result and state label. On resume, invokeSuspend
 * records the outcome and re-enters e.b with null arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.e

public class ChannelConsumeContinuation(
  continuation: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
  public var action: Function1<*, *>? = null

  public var channel: kotlinx.coroutines.channels.ReceiveChannel<kotlin.Any?>? = null

  public var iterator: kotlinx.coroutines.channels.ChannelIterator<kotlin.Any?>? = null

  public var result: kotlin.Any? = null

  public var label: Int = 0

  @org.jetbrains.annotations.Nullable
  public override fun invokeSuspend(@org.jetbrains.annotations.NotNull `$result`: Result<kotlin.Any?>): kotlin.Any? {
    result = `$result`.value
    // Sets the sign bit, the flag Kotlin suspend functions use to mark a continuation being
    // resumed.
    label = label or Int.MIN_VALUE
    return e.b(null, null, this)
  }
}
