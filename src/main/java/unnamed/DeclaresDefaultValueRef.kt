/*
 * Function-value predicate telling whether a value parameter descriptor declares a default value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

object DeclaresDefaultValueRef : Function1<ValueParameterDescriptor,Boolean> {
    override fun invoke(descriptor: ValueParameterDescriptor): Boolean {
        return descriptor.declaresDefaultValue()
    }


}
