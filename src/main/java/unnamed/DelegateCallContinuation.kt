/*
 * Calls process on the given source with a null argument and returns its result unchanged.
 */
package unnamed

suspend fun delegateCall(block: SuspendingSource): Any? {
    return block.process(null)
}
