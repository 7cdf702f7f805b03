/*
 * Pairs a KotlinType with its optional default Java type qualifiers, compared by value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.types.KotlinType

data class TypeAndDefaultQualifiers(
    val type: KotlinType,
    val defaultQualifiers: JavaTypeQualifiers?
)
