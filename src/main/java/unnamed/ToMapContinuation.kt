/*
 * Drains a nullable channel of pairs into destination, returning null for a null channel.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toMap

suspend fun <K, V> ReceiveChannel<Pair<K, V>>?.toMapContinuation(destination: MutableMap<K, V>): Map<K, V>? {
    return this?.toMap(destination)
}
