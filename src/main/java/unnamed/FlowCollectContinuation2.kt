/*
 * Suspends until the given flow has delivered all its values to dest.
 */
package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollectContinuation2(flow: AbstractFlow<Any?>, dest: FlowCollector<Any?>) {
    flow.collect(dest)
}
