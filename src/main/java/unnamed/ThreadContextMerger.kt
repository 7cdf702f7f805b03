package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

/**
 * Fold step over a context: keeps the first [ThreadContextElement] found.
 */
object ThreadContextMerger : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {

    /**
     * Once an element is kept it stays; null is returned until a ThreadContextElement is met.
     */
    override fun invoke(s1: ThreadContextElement<*>?, s2: CoroutineContext.Element): ThreadContextElement<*>? = s1 ?: s2 as? ThreadContextElement<*>
}
