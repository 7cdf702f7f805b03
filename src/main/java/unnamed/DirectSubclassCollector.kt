/*
 * Collects into a shared LinkedHashSet every class in a member scope that DescriptorUtils reports
 * as a direct subclass of the base descriptor, and optionally walks nested classes recursively.
 * The set keeps the order in which classes are found and drops repeats. The instance also serves
 * as a two-argument function that forwards to the same walk.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class DirectSubclassCollector( val `$baseDescriptor`: ClassDescriptor, val `$result`: LinkedHashSet<DeclarationDescriptor> ) : Lambda<Unit>(2), (MemberScope, Boolean) -> Unit
{
    fun collectDirectSubclasses( scope: MemberScope, includeNested: Boolean )
    {
        for( descriptor in scope.getContributedDescriptors( DescriptorKindFilter.CLASSIFIERS ) )
        {
            if( descriptor is ClassDescriptor)
            {
                if( DescriptorUtils.isDirectSubclass( descriptor, `$baseDescriptor` ) )
                {
                    `$result`.add( descriptor )
                }

                // Also search the classes nested in this one.
                if( includeNested )
                {
                    // The walk descends into every class it finds, whether it matched or not, so a
                    // subclass nested inside an unrelated class is still found; the recursion goes
                    // as deep as the nesting does.
                    val unsubstitutedInnerClassesScope = descriptor.unsubstitutedInnerClassesScope
                    collectDirectSubclasses( unsubstitutedInnerClassesScope, includeNested )
                }
            }
        }
    }

    // The function form lets callers pass this object wherever a (MemberScope, Boolean) callback
    // is expected.
    override operator fun invoke( p1: MemberScope, p2: Boolean )
    {
        collectDirectSubclasses( p1, p2 )
    }
}
