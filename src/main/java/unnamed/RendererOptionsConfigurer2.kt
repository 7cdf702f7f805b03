/*
 * Sets Kotlin reflection's descriptor renderer to print classifiers by short name and to print
 * parameter names except synthesized ones; INSTANCE is one shared, stateless configurer.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy

class RendererOptionsConfigurer2 : (DescriptorRendererOptions) -> Unit {

    override fun invoke(options: DescriptorRendererOptions) {
        options.classifierNamePolicy = ClassifierNamePolicy.SHORT
        options.parameterNameRenderingPolicy = ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED
    }

    companion object {
        @JvmField
        val INSTANCE = RendererOptionsConfigurer2()
    }
}
