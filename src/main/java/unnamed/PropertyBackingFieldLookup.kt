/*
 * Resolves reflection data for a Kotlin property on demand: kind 0 finds its descriptor in the
 * declaring container, any other kind finds the Java field that backs it. The field path maps the
 * descriptor to a JVM property signature and branches on its variant, returning a Field or null.
 * Both results are typed Any?, so callers must cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Field

import kotlin.reflect.jvm.internal.JvmPropertySignature
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

class PropertyBackingFieldLookup( val property: KPropertyImpl<*>,  val kind:Int):
    Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind)
    {
        0->{
            // Passing the signature along with the name lets the container match the exact
            // declaration.
            property.container.findPropertyDescriptor(property.name, property.signature)
        }
        else-> {
            val signature = RuntimeTypeMapper.mapPropertySignature(property.descriptor)
            when (signature) {
                is JvmPropertySignature.KotlinProperty -> {
                    val descriptor = signature.descriptor
                    val fieldSignature = JvmProtoBufUtil.getJvmFieldSignature(
                        signature.proto,
                        signature.nameResolver,
                        signature.typeTable
                    )

                    // Without a field signature no JVM field is recorded for this property, so the
                    // lookup returns null.
                    if (fieldSignature != null) {
                        // If JvmFieldSignature is present, then KProperty represents a field
                        // which can be in companion object (static from Java point of view)
                        // or field in some object (static also from Java point of view)
                        val owner = if (
                            JvmAbi.isCompanionObjectWithBackingFieldsInOuter(descriptor.containingDeclaration)
                        ) {
                            property.container.jClass.enclosingClass
                        } else {
                           val declaration = descriptor.containingDeclaration
                            // When the declaration is not a class, such as a package, the
                            // container's own class is searched.
                            if (declaration is ClassDescriptor) declaration.toJavaClass() else
                                property.container.jClass
                        }

                        try {
                            // getDeclaredField sees only fields declared on owner itself; a null
                            // owner gives null, and a missing name is caught and gives null.
                            val field: Field? = owner?.getDeclaredField(fieldSignature.name)

                            return field
                        } catch (e: NoSuchFieldException) {
                            return null
                        }
                    } else {
                        return null
                    }
                }

                is JvmPropertySignature.JavaField -> {
                    return  signature.field
                }

                is JvmPropertySignature.JavaMethodProperty , is JvmPropertySignature.MappedKotlinProperty  -> {
                    // These variants carry no field, so null is returned.
                    return  null
                }
            }
        }
    }
    }
}
