/*
 * Runs a scan over a flow: each upstream value is folded into an accumulator kept in a shared ref,
 * and every result goes downstream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ScanFlowCollector(
    val value: Ref.ObjectRef<Any?>,
    val operation: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * value.element must start as NULL, a sentinel apart from null, so a null from upstream still
     * seeds; e.g. 1, 2, 3 under addition emit 1, 3, 6.
     */
    override suspend fun emit(value: Any?) {
        val result: Any?
        // The first element seeds the accumulator; later ones are folded into it
        if (this.value.element === NULL) {
            result = value
        } else {
            result = operation(this.value.element, value)
        }
        this.value.element = result
        downstream.emit(this.value.element)
    }
}
