/*
 * Callback that takes an optional throwable and cancels the held CancellationTokenSource; every
 * branch of the nested when on i calls cancel, so neither i nor cause changes the outcome.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource

class CancelOnErrorLambda(@JvmField val source: CancellationTokenSource, @JvmField val i: Int) :
    Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        when (i) {
            0 -> {
                when (i) {
                    0 -> source.cancel()
                    else -> source.cancel()
                }
            }

            else -> {
                when (i) {
                    0 -> source.cancel()
                    else -> source.cancel()
                }
            }
        }
    }

}
