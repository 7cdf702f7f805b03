/*
 * Resumes a suspended coroutine when a Play services Task finishes: a failure rethrows the task's
 * exception, a cancelled task cancels it, and success resumes it with the result.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCompleteListener(
    val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, so a failed task never reaches the cancel check.
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(e)
        }
    }
}
