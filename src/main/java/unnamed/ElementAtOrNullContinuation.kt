/*
 * Returns the first element of a nullable channel, or null when the channel is null or empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAtOrNull

suspend fun <T> ReceiveChannel<T?>?.elementAtOrNullContinuation(): T? {
    return this?.elementAtOrNull(0)
}
