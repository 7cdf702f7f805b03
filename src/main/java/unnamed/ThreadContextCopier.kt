package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

class ThreadContextCopier(
    val contextRef: Ref.ObjectRef<CoroutineContext>,
    val forChild: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext {
        // Copyable elements already in contextRef are merged into the result and removed from
        // contextRef, so folding what remains there later cannot add them twice.
        if (element is CopyableThreadContextElement<*>) {
            val oldElement = contextRef.element[element.key]
            if (oldElement == null) {
                // The element is new in the copied context.
                return acc + if (forChild) element.copyForChild() else element
            }
            // Remove the old element from the folded context to avoid duplication.
            contextRef.element = contextRef.element.minusKey(element.key)
            return acc + element.mergeForChild(oldElement)
        }
        // The element is not copyable, simply folding into the new context.
        return acc + element
    }
}
