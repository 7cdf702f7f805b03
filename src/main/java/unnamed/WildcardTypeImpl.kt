/*
 * Represents a Java reflection wildcard type with at most one upper and one lower bound. STAR has
 * neither bound and prints as "?".
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.typeToString

class WildcardTypeImpl(
    val upperBound: Type?,
    val lowerBound: Type?,
) : WildcardType, Type {
    /**
     * Equal to any WildcardType with the same bound arrays, so a null upper bound matches an
     * explicit Object bound.
     */
    override fun equals(other: Any?): Boolean {
        return other is WildcardType &&
                upperBounds.contentEquals(other.upperBounds) &&
                lowerBounds.contentEquals(other.lowerBounds)
    }

    override fun hashCode(): Int {
        return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    }

    override fun getLowerBounds(): Array<Type> = lowerBound?.let { arrayOf(it) } ?: emptyArray()

    /**
     * A lower bound takes precedence and gives "? super …". An upper bound of Object prints as a
     * bare "?".
     */
    override fun getTypeName() = when {
        lowerBound != null -> "? super ${lowerBound.typeToString()}"
        upperBound == null || upperBound == Any::class.java -> "?"
        else -> "? extends ${upperBound.typeToString()}"
    }

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun toString() = typeName

    companion object {
        val STAR = WildcardTypeImpl(null, null)
    }
}
