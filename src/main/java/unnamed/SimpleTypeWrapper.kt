/*
 * A TypeResult whose type is a SimpleType, exposed both as a JVM field and through the getType
 * override.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SimpleTypeWrapper(
    @JvmField val type: SimpleType,
    index: Int,
    isRaw: Boolean,
) : TypeResult(type, index, isRaw) {
    override fun getType(): KotlinType {
        return type
    }
}
