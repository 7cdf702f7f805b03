/*
 * Renderer options configurator that turns off withDefinedIn on the options it receives.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object DescriptorOptionsSetter : Function1<DescriptorRendererOptions, Unit> {

    override fun invoke(options: DescriptorRendererOptions) {
        options.withDefinedIn = false
    }
}
