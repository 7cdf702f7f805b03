/*
 * Acts as a two-argument callback whose job is fixed by `mode` when it is built, with `holder` and
 * `accumulator` read as different types in each mode. Mode 0 writes each coroutine context element
 * into an array, using a shared integer reference as the next slot. Mode 1 appends a type
 * parameter descriptor to a list. Any other mode looks up a class by name in a package fragment
 * and appends a non-null type for it to the list. The casts must match the mode, or a
 * ClassCastException is thrown.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

@Suppress("UNCHECKED_CAST")
class FunctionTypeBuilder(
    private val holder: Any?,
    private val accumulator: Serializable,
    private val mode: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun addClassType(packageFragment: PackageFragmentDescriptor, name: Name) {
        // If the name is missing or is not a class, `error` throws an IllegalStateException with
        // both values in the message.
        val descriptor = packageFragment.getMemberScope()
            .getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS) as? ClassDescriptor
            ?: error("Class $name not found in $packageFragment")
        val typeConstructor = descriptor.typeConstructor
        // Takes the last N parameters of the holder's class, where N is the found class's
        // parameter count. For example, a holder with 3 parameters and a class with 1 gives only
        // the third, so the new type is built on the holder's own parameters.
        val typeParameters = (holder as FunctionClassTypeConstructor).classDescriptor.parameters
            .takeLast(typeConstructor.parameters.size)
        (accumulator as ArrayList<Any?>).add(
            KotlinTypeFactory.simpleNotNullType(
                Annotations.EMPTY,
                descriptor,
                typeParameters.map { TypeProjectionImpl((it as TypeParameterDescriptor).defaultType) })
        )
    }

    fun addTypeParameter(variance: Variance, name: String) {
        val list = accumulator as ArrayList<Any?>
        // The index is the list's size before adding, so the first call gets 0, the next gets 1,
        // and call order decides the indexes.
        list.add(
            TypeParameterDescriptorImpl.createWithDefaultBound(
                holder as FunctionClassDescriptor, Annotations.EMPTY,
                false, variance, Name.identifier(name), list.size
            )
        )
    }

    override fun invoke(first: Any?, second: Any?) {
        // Mode 0 collects context elements into an array, 1 adds a type parameter, others add a class supertype.
        when (mode) {
            0 -> {
                val element = second as CoroutineContext.Element
                (holder as Array<CoroutineContext>)[(accumulator as Ref.IntRef).element++] = element
            }
            1 -> addTypeParameter(first as Variance, second as String)
            else -> addClassType(first as PackageFragmentDescriptor, second as Name)
        }
    }
}
