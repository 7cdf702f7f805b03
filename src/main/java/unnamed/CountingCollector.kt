package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * `FlowCollector` that just increments `counter.element` for every value.
 */
class CountingCollector(@JvmField val counter: Ref.IntRef) : FlowCollector<Any?> {
  /**
   * Never suspends; the value is ignored and only the count changes.
   */
  public override suspend fun emit(value: Any?) {
      counter.element++
  }
}
