/*
 * The shared INSTANCE (arity 1) keeps no state and turns an Annotations container into a lazy
 * sequence of its descriptors, ready for chained sequence operations.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * Mapper `Annotations -> Sequence<AnnotationDescriptor>`.
 */
class AnnotationsToSequenceLambda(arity: Int) : Lambda<Sequence<AnnotationDescriptor>>(arity), Function1<Annotations, Sequence<AnnotationDescriptor>> {
  override fun invoke(annotations: Annotations): Sequence<AnnotationDescriptor> {
    // Nothing is copied or filtered here, and an empty container gives an empty sequence.
    return annotations.asSequence()
  }
  companion object {
    @JvmField
    val INSTANCE: AnnotationsToSequenceLambda = AnnotationsToSequenceLambda(1)
  }
}
