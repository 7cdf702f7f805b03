/*
 * Runs the stored task against its stored Anko async context when invoked with no arguments.
 */
package unnamed

import org.jetbrains.anko.AnkoAsyncContext

class AsyncTaskAction<T>(val task:(AnkoAsyncContext<T>)->Any?,
                      val asyncContext: AnkoAsyncContext<T>,
                      val kind:Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind)
        {
            // Kind 0 discards the task's result and yields Unit.
            0-> {
                task(asyncContext)
                Unit
            }
            else -> {
                task(asyncContext)
            }
        }

    }


}
