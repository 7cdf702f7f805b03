package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a suspending block that runs in a [CoroutineScope].
 *
 * @param block The block to invoke.
 */
class ScopedSuspendCall(val block: suspend CoroutineScope.() -> Unit) {
    /**
     * Invokes [block] in a [CoroutineScope].
     */
    suspend fun invoke(scope: CoroutineScope) {
        // The scope is the receiver, so the block can launch children in it.
        scope.block()
    }
}
