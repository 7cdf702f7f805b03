/*
 * Always throws a timeout cancellation naming the given duration; it never returns.
 */
package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlin.time.Duration

internal fun callTimeoutThrower(timeout: Duration): Nothing {
    throw TimeoutCancellationException("Timed out waiting for $timeout")
}
