/*
 * Completes an androidx completer from a finished Deferred: cancellation becomes setCancelled, any
 * other throwable becomes setException, and a null throwable passes the deferred's value on.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/** Passes the outcome of [deferred] on to [completer]. */
class CompleterHandler(
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(throwable)
            }
        } else {
            // getCompleted is reached only when no throwable was reported.
            completer.set(deferred.getCompleted())
        }
    }
}
