/*
 * Suspends while the given emitter emits a single null value.
 */
package unnamed

suspend fun EmitContinuation5(emitter: Emitter) {
    emitter.emit(null)
}
