/*
 * Configures the Kotlin reflection descriptor renderer so that types omit the
 * extension-function-type annotation and annotations always print with parentheses. INSTANCE is a
 * shared arity-one object.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

class RendererOptionsConfigurer3(arity: Int) : Lambda<Unit>(arity), Function1<DescriptorRendererOptions, Unit> {
    companion object {
        val INSTANCE = RendererOptionsConfigurer3(1)
    }

    override fun invoke(p1: DescriptorRendererOptions) {
        // plus returns a new set, which is assigned back so existing exclusions are kept.
        p1.excludedTypeAnnotationClasses = p1.excludedTypeAnnotationClasses.plus(KotlinBuiltIns.FQ_NAMES.extensionFunctionType)
        p1.annotationArgumentsRenderingPolicy = AnnotationArgumentsRenderingPolicy.ALWAYS_PARENTHESIZED
    }

}
