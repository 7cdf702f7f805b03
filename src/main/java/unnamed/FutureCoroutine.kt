package unnamed

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

/**
 * A coroutine-as-future that takes a CoroutineContext.
 *
 * @param context The context to run in
 * @property result The future that this will dispatch the result to.
 */
private class FutureCoroutine(
    context: CoroutineContext,
    private val result: CompletableFuture<Any?>
) : AbstractCoroutine<Any?>(context, true, true), BiFunction<Any?, Throwable?, Unit> {

    /**
     * Cancels this coroutine once the future completes.
     */
    override fun apply(t: Any?, e: Throwable?) {
        // Both arguments are ignored, so any completion of the future, even a normal one, cancels
        // this coroutine.
        cancel()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The future takes the cancellation cause; if it has already completed, this call has no
        // effect.
        result.completeExceptionally(cause)
    }

    override fun onCompleted(value: Any?) {
        result.complete(value)
    }
}
