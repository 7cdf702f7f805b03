/*
 * Defers computing a type parameter's erased upper bound. The call passes the attributes'
 * upperBoundOfTypeParameter and a fallback lambda built with mode 1 that holds a reference to this
 * instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.getErasedUpperBound
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class ErasedUpperBoundLambda(val parameter: TypeParameterDescriptor,
                             val attributes: JavaTypeAttributes,
                             val constructor: TypeConstructor) : () -> Any?  {
    override fun invoke(): Any {
        return getErasedUpperBound(parameter, attributes.upperBoundOfTypeParameter, ErasedUpperBoundDefaultLambda(1, this))
    }
}
