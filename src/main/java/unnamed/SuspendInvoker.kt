package unnamed

import kotlinx.coroutines.CoroutineScope

// Wraps the block into a scope lambda that runs it on the captured value; the scope itself is not used.
internal fun <R, T> (suspend R.() -> T).suspendInvoke(value: R): suspend CoroutineScope.() -> T {
    // Each run of the returned lambda invokes the block with value as its receiver.
    return { this@suspendInvoke.invoke(value) }
}
