package unnamed

import kotlinx.coroutines.flow.Flow

/** Folds the values of [flow] into one value, starting from [initial]. */
suspend fun <T, R> fold(flow: Flow<T>, initial: R, operation: suspend (R, T) -> R): R {
    // Values are folded in emission order; an empty flow returns initial unchanged.
    var accumulator = initial
    flow.collect { value ->
        accumulator = operation(accumulator, value)
    }
    return accumulator
}
