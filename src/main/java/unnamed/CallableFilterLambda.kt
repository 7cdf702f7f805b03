/*
 * The shared INSTANCE (arity 1) keeps no state and is a predicate that accepts callable
 * declarations and rejects every other kind of descriptor.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Lambda used as a `descriptor is CallableDescriptor` filter.
 */
class CallableFilterLambda(arity: Int) : Lambda<Boolean>(arity), Function1<DeclarationDescriptor, Boolean> {
  override fun invoke(descriptor: DeclarationDescriptor): Boolean {
    return descriptor is CallableDescriptor
  }
  companion object {
    @JvmField
    val INSTANCE: CallableFilterLambda = CallableFilterLambda(1)
  }
}
