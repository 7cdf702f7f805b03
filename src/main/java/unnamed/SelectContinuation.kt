/*
 * Continuation that re-enters a select's body: each resume stores its result and flags label
 * before calling back into selectImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.SelectImplementation

internal class SelectContinuation(
    @JvmField val selectImpl: SelectImplementation<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedSelect: SelectImplementation<*>? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks that the re-entered body is being resumed rather than called
        // anew.
        label = label or Int.MIN_VALUE
        return selectImpl.b(this)
    }
}
