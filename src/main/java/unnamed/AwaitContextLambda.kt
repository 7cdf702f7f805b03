/*
 * A suspend block that resumes a waiting continuation with the current coroutine's interceptor,
 * then suspends until a job finishes; holder supplies the continuation as argument and the job as
 * receiver.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor

class AwaitContextLambda(val holder: MultiTaskRunnable) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun invoke(coroutineScope: CoroutineScope) {
        val holder = this@AwaitContextLambda.holder
        val continuationInterceptor = coroutineScope.coroutineContext.get(ContinuationInterceptor.Key)
        // A scope with no interceptor throws here, before anything is resumed.
        val continuationInterceptor2 = continuationInterceptor ?: throw NullPointerException()
        (holder.argument as CancellableContinuation<Any?>).resumeWith(Result.success(continuationInterceptor2))
        (holder.receiver as Job).join()
    }
}
