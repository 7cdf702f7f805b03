package unnamed

/** Sequence body that yields [transform] applied to each pair of adjacent elements of [source]. */
fun <T, R> ScanSequenceSuspend(
    source: Sequence<T>,
    transform: (T, T) -> R,
): suspend SequenceScope<R>.() -> Unit = {
    val iterator = source.iterator()
    if (iterator.hasNext()) {
        // A source with zero or one element yields nothing; 1, 2, 3 yields transform(1, 2) and
        // transform(2, 3).
        var current = iterator.next()
        while (iterator.hasNext()) {
            val next = iterator.next()
            yield(transform(current, next))
            current = next
        }
    }
}
