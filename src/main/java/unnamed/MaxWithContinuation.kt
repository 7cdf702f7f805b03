/*
 * Keeps the locals of a suspended ChannelsKt.maxWith call (iterator, channel, comparator and the
 * maximum so far) so that a resume continues the scan. invokeSuspend stores the result, sets the
 * sign bit of label and re-enters maxWith with null arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

/** Continuation state of a suspended [ChannelsKt.maxWith] call over a [ReceiveChannel]. */
internal class MaxWithContinuation internal constructor(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
  var label: Int = 0
  var iterator: ChannelIterator<*>? = null
  var channel: ReceiveChannel<*>? = null
  var comparator: Comparator<*>? = null
  var max: Any? = null
  var result: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = label or Int.MIN_VALUE
    return ChannelsKt.maxWith(null, null, this)
  }
}
