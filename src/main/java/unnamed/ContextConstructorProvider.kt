/*
 * Returns the given class's public constructor taking one Context; getConstructor throws if none
 * exists.
 */
package unnamed

import android.content.Context

class ContextConstructorProvider : Function0<Any?> {
    private final var clazz: Class<*>

    constructor(clazz: Class<*>) : super() {
        this.clazz = clazz
    }

    override fun invoke(): Any? {
        return clazz.getConstructor(Context::class.java)
    }
}
