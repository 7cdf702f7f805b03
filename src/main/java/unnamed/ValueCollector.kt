package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Keeps the most recently emitted value in the given reference.
class ValueCollector<T>(private val ref: Ref.ObjectRef<T?>) : FlowCollector<T?> {
    /**
     * Each emission overwrites the last; with none, the reference keeps its prior value.
     */
    override suspend fun emit(value: T?) {
        ref.element = value
    }
}
