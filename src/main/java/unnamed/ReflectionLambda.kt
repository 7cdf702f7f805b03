/*
 * Lazily computes one piece of reflection data for a callable, chosen by kind: 0 gives its
 * annotations, 1 its parameter list, 2 its return type, and any other kind its type parameters,
 * each built from the callable's descriptor.
 */
package unnamed

import kotlin.reflect.KParameter
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaCallableMemberDescriptor

class ReflectionLambda(
    val callable: KCallableImpl<*>,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return compute()
            }
            1 -> {
                val descriptor = callable.descriptor
                // Indices follow a fixed order: instance receiver, then extension receiver, then
                // value parameters; an unbound member extension with two arguments gets indices 0
                // to 3.
                var index = 0
                val result = ArrayList<KParameter>()

                // A bound callable already has its receiver fixed, so no receiver parameter is
                // listed for it.
                if (descriptor.dispatchReceiverParameter != null && !callable.isBound) {
                    result.add(KParameterImpl(callable, index++, KParameter.Kind.INSTANCE, ReceiverLambda(descriptor, 0)))
                }

                if (descriptor.extensionReceiverParameter != null && !callable.isBound) {
                    result.add(KParameterImpl(callable, index++, KParameter.Kind.EXTENSION_RECEIVER, ReceiverLambda(descriptor, 1)))
                }

                for (i in 0 until descriptor.valueParameters.size) {
                    result.add(KParameterImpl(callable, index++, KParameter.Kind.VALUE, ValueParameterLambda(descriptor, i)))
                }

                // Parameters of Java annotation constructors are reordered by the comparator; a
                // list of one or zero needs no sorting.
                if (callable.isAnnotationConstructor && descriptor is JavaCallableMemberDescriptor && result.size > 1) {
                    result.sortWith(KParameterImplComparator)
                }

                result.trimToSize()
                return result
            }
            2 -> {
                val descriptor = callable.descriptor
                // Throws if the descriptor has no return type.
                val type = descriptor.returnType!!

                return KTypeImpl(type, TypeComputeLambda(13, this))
            }
            else -> {
                return compute()
            }
        }
    }

    fun compute(): List<*> {
        val descriptor = callable.descriptor
        when (kind) {
            0 -> {
                return descriptor.computeAnnotations()
            }
            else -> {
                val typeParameters = descriptor.typeParameters
                // One wrapper per type parameter, in the descriptor's order.
                val items = ArrayList<KTypeParameterImpl>(typeParameters.size)

                for (typeParameter in typeParameters) {
                    items.add(KTypeParameterImpl(typeParameter))
                }

                return items
            }
        }
    }
}
