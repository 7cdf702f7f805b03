/*
 * Fold step that switches each ThreadContextElement into the current thread and records its old
 * value and the element in the next free slot of the shared state. Other elements leave the state
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadContextFold : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override operator fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val e = element as ThreadContextElement<Any?>
            val oldValue = e.updateThreadContext(state.context)
            // Both arrays are written at the same index and size then advances: with size 2, the
            // entry lands at index 2 and size becomes 3.
            val index = state.size
            state.oldStates[index] = oldValue
            state.size = index + 1
            state.elements[index] = e
        }
        return state
    }
}
