@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

// Yields, for every element with its index, all items of the iterator built from the transformed value.
internal suspend fun <T, R> SequenceScope<R>.indexedFlatMapCoroutine(sequence: Sequence<T>, transform: Function2<Int, T, R>, iterator: Function1<R, Iterator<R>>) {
    var index = 0
    for (element in sequence) {
        // The index is read before it is advanced, so elements get 0, 1, 2 and so on.
        val index = ((index + 1).also<Int> { index = it }) - 1
        // Past Int.MAX_VALUE elements the counter wraps negative, which ends the sequence with an
        // overflow error.
        if (index < 0) {
            throwIndexOverflow()
        }
        val result = transform(index, element)
        yieldAll(iterator(result))
    }
}
