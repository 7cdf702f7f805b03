/*
 * DFS neighbor function that steps from a callable member to the descriptors overridden by its
 * original declaration.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

object OverriddenNeighbors : DFS.Neighbors<CallableMemberDescriptor> {

    override fun getNeighbors(current: CallableMemberDescriptor): Iterable<CallableMemberDescriptor> =
        current.original.overriddenDescriptors
}
