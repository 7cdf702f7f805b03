/*
 * Wraps a bound call to AnnotationTypeQualifierResolver.computeTypeQualifierNickname as a function
 * from ClassDescriptor to a nullable AnnotationDescriptor. getName, getOwner and getSignature
 * supply the name, owner class and JVM signature that reflection reports for it.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver

class TypeQualifierNicknameReference( arity: Int, receiver: Any? ) : FunctionReference( arity, receiver ), (ClassDescriptor) -> AnnotationDescriptor?
{
    override fun getName(): String
    {
        return "computeTypeQualifierNickname"
    }

    override fun getOwner( ): KDeclarationContainer
    {
        return AnnotationTypeQualifierResolver::class
    }

    override fun getSignature(): String
    {
        return "computeTypeQualifierNickname(Lorg/jetbrains/kotlin/descriptors/ClassDescriptor;)Lorg/jetbrains/kotlin/descriptors/annotations/AnnotationDescriptor;"
    }

    override fun invoke( p1: ClassDescriptor ): AnnotationDescriptor?
    {
        // The receiver given to the constructor must be an AnnotationTypeQualifierResolver, or the
        // cast throws ClassCastException on the first call; a null result is passed through
        // unchanged.
        return (this.receiver as AnnotationTypeQualifierResolver).computeTypeQualifierNickname( p1 )
    }
}
