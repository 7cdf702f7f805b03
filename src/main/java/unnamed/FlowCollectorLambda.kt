/*
 * Collects the flow inside a producer scope, handing values to a ProducerScopeCollector built with
 * that scope and mode 2.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlowCollectorLambda(
    val flow: Flow<Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(producerScope: ProducerScope<Any?>) {
        flow.collect(ProducerScopeCollector(producerScope, 2))
    }
}
