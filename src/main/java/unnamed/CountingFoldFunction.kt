package unnamed

import kotlin.coroutines.CoroutineContext

// Fold step that adds one for every context element.
class CountingFoldFunction : Function2<Int, CoroutineContext.Element, Int> {
    companion object {
        val ELEMENT_COUNTER = CountingFoldFunction()
    }

    /**
     * Folding a context from 0 with this gives its element count, e.g. 3.
     */
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        return count + 1
    }
}
