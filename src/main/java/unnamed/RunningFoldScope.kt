/*
 * Yields a running fold of source: the first element as the starting accumulator, then each result
 * of operation. An empty source yields nothing, and 1, 2, 3 with addition yields 1, 3, 6.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

class RunningFoldScope<S, R>(val source: Sequence<S>, val operation: (accumulator: R, element: S) -> R) {
    suspend fun SequenceScope<R>.runFold() {
        val iterator = source.iterator()
        if (!iterator.hasNext()) return
        var accumulator: R = iterator.next() as R
        yield(accumulator)
        while (iterator.hasNext()) {
            accumulator = operation(accumulator, iterator.next())
            yield(accumulator)
        }
    }
}
