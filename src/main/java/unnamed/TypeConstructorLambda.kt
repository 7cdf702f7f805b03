/*
 * Dispatches one argument to the AbstractTypeConstructor held by owner, according to kind. Kinds 0
 * and 2 compute neighbours of a TypeConstructor; kind 1 reports a scopes loop and any other kind
 * reports a supertype loop, both returning Unit.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class TypeConstructorLambda(private val owner: SequenceStep, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The boolean flag is true only for kind 0, so kind 2 calls computeNeighbours(t, false).
     */
    fun computeNeighbours(t: TypeConstructor): Collection<KotlinType> {
        return when (kind) {
            0 -> (owner.typeConstructor as AbstractTypeConstructor).computeNeighbours(t, true)
            else -> (owner.typeConstructor as AbstractTypeConstructor).computeNeighbours(t, false)
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // p1 must match the kind: a TypeConstructor for kinds 0 and 2, a KotlinType otherwise,
            // or the cast throws.
            0 -> return this.computeNeighbours(p1 as TypeConstructor)
            1 -> {
                (owner.typeConstructor as AbstractTypeConstructor).reportScopesLoopError(p1 as KotlinType)
                return Unit
            }
            2 -> return this.computeNeighbours(p1 as TypeConstructor)
            else -> {
                (owner.typeConstructor as AbstractTypeConstructor).reportSupertypeLoopError(p1 as KotlinType)
                return Unit
            }
        }
    }
}
