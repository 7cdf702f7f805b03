/*
 * Adapts a channel flow's emit to a FlowCollector. Each element is handed, with the stored
 * channel, collector and block, to a new ChannelFlowEmitBlock that runs in the stored context
 * through withContextUndispatched, with value passed alongside.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched

internal class ChannelFlowCollector(val context: CoroutineContext, val value: Any, val channel: ReceiveChannel<*>, val collector: FlowCollector<*>, val block: Function3<*, *, *, *>) : FlowCollector<Any?> {
    override suspend fun emit(element: Any?) {
        @Suppress("UNCHECKED_CAST")
        withContextUndispatched(
            context,
            Unit,
            value,
            ChannelFlowEmitBlock(channel, collector, block, element, null) as suspend (Unit) -> Any?
        )
    }
}
