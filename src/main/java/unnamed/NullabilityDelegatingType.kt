/*
 * Wraps a simple type and delegates everything but nullability, which is off for kind 0 and on for
 * any other kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class NullabilityDelegatingType(delegate: SimpleType, val kind:Int) : DelegatingSimpleTypeImpl(delegate) {
    override val isMarkedNullable: Boolean
        get() {
            return when(kind)
            {
                0->false
                else -> true
            }
        }


}
