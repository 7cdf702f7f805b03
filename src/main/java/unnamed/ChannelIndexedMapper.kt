package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Sends each element of the channel, transformed together with its position
suspend public inline fun <E, R> ProducerScope<R>.ChannelIndexedMapper(channel: ReceiveChannel<E>, 
        crossinline transform: suspend (Int, E) -> R) {
    var index: Int = 0
    for (`value` in channel) {
        // The index starts at 0 and advances once per element, before that element is sent.
        val mapped: R = transform(index++, `value`)
        send(mapped)
    }
}
