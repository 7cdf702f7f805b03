/*
 * Runs the blocking block through runInterruptible on the scope's context, so cancelling the
 * coroutine interrupts the running thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible

class ScopeLambda(
    val block: () -> Any
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return runInterruptible(scope.coroutineContext, block)
    }
}
