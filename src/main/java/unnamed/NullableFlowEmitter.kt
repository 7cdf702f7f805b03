package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Emits the value held in [valueRef] to [collector], with [NULL] emitted as `null`, and then
 * clears [valueRef].
 *
 * @property valueRef [Ref.ObjectRef] holding the value to emit.
 * @property collector [FlowCollector] of [Any] or `null` instance.
 * @see Ref.ObjectRef
 * @see NULL
 */
internal class NullableFlowEmitter(
  private val valueRef: Ref.ObjectRef<Any?>,
  private val collector: FlowCollector<Any?>
) : suspend () -> Unit {
  override suspend fun invoke() {
    // NULL stands for a real null value, since a plain null is what clearing leaves.
    val value = if (valueRef.element === NULL) null else valueRef.element
    collector.emit(value)
    // Cleared only after emit returns.
    valueRef.element = null
  }
}
