/*
 * Calls emit on the given emitter with a null argument and returns its result unchanged.
 */
package unnamed

suspend fun emitContinuation(block: FlowEmitter): Any? {
    return block.emit(null)
}
