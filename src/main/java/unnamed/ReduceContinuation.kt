/*
 * Folds a flow into one value by taking the first element as the accumulator and applying the
 * operation to each later element in order. For example, 1, 2, 3 with addition gives 6.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// Marks that no element has been collected yet
private object NoValue

public suspend fun <S, T : S> Flow<T>.reduce(operation: suspend (accumulator: S, value: T) -> S): S {
    // A private sentinel marks that nothing has been collected yet, so a null first element is
    // still accepted as a real value.
    var accumulator: Any? = NoValue
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        accumulator = if (accumulator === NoValue) value else operation(accumulator as S, value)
    }
    // An empty flow throws NoSuchElementException.
    if (accumulator === NoValue) throw NoSuchElementException()
    @Suppress("UNCHECKED_CAST")
    return accumulator as S
}
