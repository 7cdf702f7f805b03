/*
 * Supplies a value lazily for a bound property reference: mode 0 builds its Getter, and any other
 * mode reads the delegate from the computed delegate field and bound receiver.
 */
package unnamed

import kotlin.reflect.jvm.internal.KProperty0Impl

class KProperty0DelegateLambda(
    val property: KProperty0Impl<*>,
    val MODE: Int
) : () -> Any? {
    override fun invoke(): Any? {
        if (MODE == 0) {
            return KProperty0Impl.Getter(property)
        } else {
            return property.getDelegate(property.computeDelegateField(), property.boundReceiver)
        }
    }
}
