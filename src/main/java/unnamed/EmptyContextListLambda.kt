/*
 * A one-argument function that ignores the given Context and always returns an empty list.
 */
package unnamed

import android.content.Context

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object EmptyContextListLambda : Lambda<List<Any?>>(1), Function1<Context, List<Any?>> {

    override fun invoke(context: Context): List<Any?> {
        return emptyList()
    }
}
