/*
 * The shared INSTANCE (arity 2) is meant as a fold step over context elements.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Joins coroutine context elements into a comma-separated string.
 */
class ContextJoinerLambda(arity: Int) : Lambda<String>(arity), Function2<String, CoroutineContext.Element, String> {
  override fun invoke(acc: String, element: CoroutineContext.Element): String {
    // For example, starting from "" with element A gives "A", and then B gives "A, B", so no
    // leading separator appears.
    return if (acc.length == 0) element.toString() else acc + ", " + element
  }
  companion object {
    @JvmField
    val INSTANCE: ContextJoinerLambda = ContextJoinerLambda(2)
  }
}
