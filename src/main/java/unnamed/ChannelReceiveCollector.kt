package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

/**
 * Each call receives and emits exactly one value, combining the received element with result
 * through transform.
 */
internal suspend inline fun <T, R> emitReceiveChannel(
    channel: ReceiveChannel<T>,
    collector: FlowCollector<R>,
    transform: suspend (v1: R, v2: T) -> R,
    result:  R
) {
    // A closed channel without a cause aborts the flow; the NULL surrogate stands for a null element.
    val received = channel.receiveCatching().getOrElse { throw it ?: AbortFlowException(collector) }
    @Suppress("UNCHECKED_CAST")
    val value = (if (received === NULL) null else received) as T
    collector.emit(transform(result, value))
}
