/*
 * One two-argument function whose kind picks the operation and how target is cast: 0 annotation
 * lookup, 1 constructor overridability, 2 map insertion, 3 pair equality, anything else completing
 * a CompletableDeferred. A target of the wrong type for the kind throws ClassCastException.
 */
package unnamed

import java.util.concurrent.CompletionException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.handleCoroutineException

@Suppress("UNCHECKED_CAST")
class DescriptorLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /** Returns [qualifier] when any of [names] is annotated in the held annotations, else null. */
    fun qualifierIfAnnotated(qualifier: Any, names: List<FqName>): Any? =
        if (names.any { (target as Annotations).findAnnotation(it) != null }) qualifier else null

    /**
     * The value wraps the internal name as a type descriptor: "java/lang/Integer" becomes
     * "Ljava/lang/Integer;".
     */
    fun addKotlinType(kotlinSimpleName: String, javaInternalName: String) {
        (target as MutableMap<Any?, Any?>).put(StringConcat.concat("kotlin/", kotlinSimpleName), "L$javaInternalName;")
    }

    /**
     * The Java constructor is first substituted with the held TypeSubstitutor; only OVERRIDABLE in
     * both directions gives true.
     */
    fun isOverridable(receiver: ConstructorDescriptor, javaConstructor: ConstructorDescriptor): Boolean =
        OverridingUtil.getBothWaysOverridability(receiver, javaConstructor.substitute(target as TypeSubstitutor)) ==
            OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> qualifierIfAnnotated(p2 as Any, p1 as List<FqName>)
        1 -> isOverridable(p1 as ConstructorDescriptor, p2 as ConstructorDescriptor)
        2 -> {
            addKotlinType(p1 as String, p2 as String)
            Unit
        }
        3 -> {
            val descriptor = p1 as DeclarationDescriptor?
            val other = p2 as DeclarationDescriptor?
            val pair = target as DescriptorPair
            // Uses ==, so two null arguments match only a pair whose fields are both null.
            descriptor == pair.first && other == pair.second
        }
        else -> {
            // A null error completes with p1; otherwise a CompletionException with a non-null
            // cause is unwrapped so the deferred sees the underlying failure. The branch yields
            // the Boolean from complete or completeExceptionally.
            var error = p2 as Throwable?
            try {
                if (error == null) {
                    (target as CompletableDeferred<Any?>).complete(p1)
                } else {
                    val deferred = target as CompletableDeferred<Any?>
                    val cause = (error as? CompletionException)?.cause
                    if (cause != null) {
                        error = cause
                    }
                    deferred.completeExceptionally(error)
                }
            } catch (e: Throwable) {
                // Failures while completing are reported instead of rethrown, and the branch then
                // yields Unit.
                handleCoroutineException(EmptyCoroutineContext, e)
                Unit
            }
        }
    }
}
