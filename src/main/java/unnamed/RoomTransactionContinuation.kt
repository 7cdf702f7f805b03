/*
 * Continuation for RoomDatabaseKt.a that carries database, job, result and label across
 * suspension. On resume it records the result, sets the sign bit of label and calls
 * RoomDatabaseKt.a with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomDatabaseKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CompletableJob

internal class RoomTransactionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var database: RoomDatabase? = null
    var job: CompletableJob? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return RoomDatabaseKt.a(null, this)
    }
}
