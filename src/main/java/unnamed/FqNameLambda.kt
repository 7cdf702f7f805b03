/*
 * With kind 0, tests whether an FqName is a direct child of the stored fqName, so the root never
 * matches. Any other kind looks up fqName in an Annotations value and returns the result of
 * findAnnotation.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class FqNameLambda(val fqName: FqName, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(_item: Any?): Any? {
        return when(kind) {
            0 -> {
                val item = _item as FqName
                val test = !item.isRoot && item.parent() == fqName
                test
            }
            else -> {
                val item = _item as Annotations

                val test = item.findAnnotation(fqName)
                test
            }
        }
    }
}
