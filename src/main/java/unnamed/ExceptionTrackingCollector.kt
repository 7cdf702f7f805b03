/*
 * Forwards each value to the downstream collector; if that emit throws, the throwable is stored in
 * the shared ObjectRef and then rethrown unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Decorates [downstream] with exception handling and tracking. */
class ExceptionTrackingCollector<T>(
  private val downstream: FlowCollector<T>,
  private val exception: Ref.ObjectRef<Throwable>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) = try {
    downstream.emit(value)
  } catch (e: Throwable) {
    exception.element = e
    throw e
  }
}
