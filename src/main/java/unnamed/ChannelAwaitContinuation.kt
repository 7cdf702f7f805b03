/*
 * Saves the locals of a suspended call that walks a ReceiveChannel with a function: the iterator,
 * channel, function and the value last received. Each resume records the result value and
 * re-enters the call with null arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

/** Continuation state of a suspended call that walks a [ReceiveChannel] with a function. */
internal class ChannelAwaitContinuation internal constructor(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
  var label: Int = 0
  var iterator: ChannelIterator<*>? = null
  var channel: ReceiveChannel<*>? = null
  var block: Function1<*, *>? = null
  var value: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.value = result.value
    // Or-ing in Int.MIN_VALUE sets the sign bit as a resume flag and leaves the lower bits of
    // label unchanged.
    this.label = label or Int.MIN_VALUE
    return kotlinx.coroutines.channels.e.a(null, null, this)
  }
}
