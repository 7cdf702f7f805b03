package unnamed

import kotlin.reflect.jvm.internal.JVM_STATIC
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Checks the property of an accessor, selected by [kind]: 0 tells whether it is declared in a
 * companion object whose container is not an interface, 1 whether there is JvmStatic annotation,
 * any other kind whether its type is not nullable.
 *
 * @see kotlin.reflect.jvm.internal.KPropertyImpl
 */
internal class KPropertyPredicate(private val accessor: KPropertyImpl.Accessor<*, *>, private val kind: Int) : () -> Boolean {
  fun check(): Boolean {
    return when (this.kind) {
      // A companion property counts only when the companion's own container is not an interface.
      0 -> {
        val possibleCompanionObject = accessor.property.descriptor.containingDeclaration
        DescriptorUtils.isCompanionObject(possibleCompanionObject) &&
            !DescriptorUtils.isInterface(possibleCompanionObject.containingDeclaration)
      }
      // Only the presence of the annotation is checked, not its arguments.
      1 -> accessor.property.descriptor.annotations.findAnnotation(JVM_STATIC) != null
      else -> !TypeUtils.isNullableType(accessor.property.descriptor.type)
    }
  }

  override fun invoke(): Boolean = check()
}
