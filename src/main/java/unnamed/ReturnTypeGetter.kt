/*
 * Reads a callable descriptor's return type, throwing NullPointerException through the !! when it
 * is null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ReturnTypeGetter : (CallableMemberDescriptor) -> KotlinType {

    override fun invoke(descriptor: CallableMemberDescriptor): KotlinType {
        val returnType = descriptor.returnType
        return returnType!!
    }

    companion object {
        @JvmField
        val INSTANCE = ReturnTypeGetter()
    }
}
