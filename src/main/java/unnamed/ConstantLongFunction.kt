/*
 * Ignores its argument and always returns the same stored Long value.
 */
package unnamed

class ConstantLongFunction(val value:Long): Function1<Any?,Any?> {
    override fun invoke(argument: Any?): Any? {
        return value
    }
}
