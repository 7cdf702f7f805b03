/*
 * An error callback with two shared instances: THROWING wraps the received Throwable in
 * OnErrorNotImplementedException and throws it, IGNORING drops it.
 */
package unnamed

import io.reactivex.rxkotlin.OnErrorNotImplementedException

class ErrorHandlerLambda(val type: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (this.type) {
            0 -> throw OnErrorNotImplementedException(value as Throwable)
            else -> return
        }
    }

    companion object {
        @JvmField
        val THROWING = ErrorHandlerLambda(0)

        @JvmField
        val IGNORING = ErrorHandlerLambda(1)
    }
}
