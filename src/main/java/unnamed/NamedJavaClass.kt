/*
 * Equality and hashing use only the name, so entries that differ only in javaClass collapse into
 * one in sets and maps.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

class NamedJavaClass(
    val name: Name,
    val javaClass: JavaClass?
) {
    override fun equals(other: Any?): Boolean {
        return other is NamedJavaClass && this.name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
