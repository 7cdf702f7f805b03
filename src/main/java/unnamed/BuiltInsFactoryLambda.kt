/*
 * Supplies a new DefaultBuiltIns instance, created with a null argument, on every invocation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns

object BuiltInsFactoryLambda : () -> DefaultBuiltIns {
        override fun invoke(): DefaultBuiltIns {
                return DefaultBuiltIns(null)
        }
    }
