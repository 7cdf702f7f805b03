/*
 * Returns the renderer that withOptions produces from the held one, using the adjustment selected
 * by which. A which of 0 applies RendererOptionsConfigurer3.DEFAULT and casts the result, and any
 * other value applies RendererOptionsAdjuster.DEFAULT.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl

class DescriptorRendererProvider : Function0<Any?> {
    private final var impl: DescriptorRendererImpl
    private final var which: Int

    constructor(impl: DescriptorRendererImpl, which: Int) : super() {
        this.impl = impl
        this.which = which
    }

    override fun invoke(): Any? {
        when (which) {
            0 -> return impl.withOptions(RendererOptionsConfigurer3.DEFAULT) as DescriptorRendererImpl
            else -> return impl.withOptions(RendererOptionsAdjuster.DEFAULT)
        }
    }
}
