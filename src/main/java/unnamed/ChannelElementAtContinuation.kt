/*
 * Suspends while reading the channel up to the given zero-based index and returns that element.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAt

class ChannelElementAtContinuation(
    val channel: ReceiveChannel<Any>,
    val index: Int
) {

    suspend operator fun invoke(): Any? {
        return channel.elementAt(index)
    }
}
