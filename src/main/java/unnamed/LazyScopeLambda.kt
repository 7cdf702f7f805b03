/*
 * A no-argument function bound to a LazyJavaScope, whose kind picks the computation. Kind 0
 * computes all descriptors with no name filtering, 2 the member index, 1 class names, 3 function
 * names, and any other kind property names.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class LazyScopeLambda(val scope: LazyJavaScope, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> scope.computeDescriptors(
                DescriptorKindFilter.ALL, MemberScope.ALL_NAME_FILTER,
                NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
            )
            2 -> scope.computeMemberIndex()
            else -> computeNames()
        }
    }

    /**
     * Reached from invoke only for kinds other than 0 and 2; each name query passes its matching
     * kind filter and null as its second argument.
     */
    fun computeNames(): Set<Any>? {
        return when(kind) {
            1 -> scope.computeClassNames(DescriptorKindFilter.CLASSIFIERS, null)
            3 -> scope.computeFunctionNames(DescriptorKindFilter.FUNCTIONS, null)
            else -> scope.computePropertyNames(
                DescriptorKindFilter.VARIABLES,
                null
            )
        }
    }
}
