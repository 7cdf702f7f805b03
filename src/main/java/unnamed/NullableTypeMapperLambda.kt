package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Variant 0 returns the captured [type] for any module; otherwise the given
 * type is made nullable if the captured [type] is marked nullable.
 */
class NullableTypeMapperLambda(@JvmField val type: KotlinType, @JvmField val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return when (variant) {
        0 -> {
          // The module is only cast; any other argument type throws ClassCastException.
          p1 as ModuleDescriptor
          type
        }
        else -> {
          val mapped: KotlinType = p1 as KotlinType
          // Nullability comes from the captured type, not from the argument passed in.
          TypeUtils.makeNullableIfNeeded(mapped, type.isMarkedNullable)
        }
      }
    }
}
