/*
 * A stateless singleton zero-argument function whose invoke always returns null.
 */
package unnamed

object NullResultLambda : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

}
