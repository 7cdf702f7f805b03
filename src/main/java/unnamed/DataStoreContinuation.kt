/*
 * Resumes the data store's f after a suspension. It stores the resumed value, sets the sign bit of
 * label and passes itself back into f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreContinuation(dataStore: SingleProcessDataStore<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var spilledFirst: Any? = null
    var spilledSecond: Any? = null
    var result: Any? = null
    var label = 0
    val store = dataStore
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the unboxed result value
        this.result = result.value
        // The OR keeps the lower bits of label and only forces the top bit on.
        label = label or Int.MIN_VALUE
        return store.f(this)
    }
}
