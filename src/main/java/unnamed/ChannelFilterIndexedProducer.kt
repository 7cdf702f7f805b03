/*
 * Forwards each element received from the channel to this producer when the predicate, given the
 * element's zero-based position, accepts it.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun <T> ProducerScope<T>.channelFilterIndexed(
    channel: ReceiveChannel<T>,
    predicate: suspend (index: Int, T) -> Boolean,
) {
    var index = 0
    for (element in channel) {
        if (predicate(index++, element)) {
            send(element)
        }
    }
}
