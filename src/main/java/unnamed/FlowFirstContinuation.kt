/*
 * Suspends for the flow's first value, and throws NoSuchElementException if the flow is empty.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun FlowFirstContinuation(flow: Flow<Any?>): Any? {
    return flow.first()
}
