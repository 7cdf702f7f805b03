/*
 * Records the resume value, then drains the channel until it closes, returning the last element or
 * null if it was empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastOrNull

class LastOrNullContinuation(val channel: ReceiveChannel<Any?>) {
  var result: Any? = null

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    return channel.lastOrNull()
  }
}
