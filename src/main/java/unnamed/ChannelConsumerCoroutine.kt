/*
 * Forwards each element received from channel into this producer, in order, but only when action
 * returns true for it.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.ChannelConsumerCoroutine(
    channel: ReceiveChannel<E>,
    action: suspend (E) -> Boolean
) {
    for (elem in channel) {
        if (action(elem)) {
            send(elem)
        }
    }
}
