/*
 * Holds all supertypes, and supertypes starts as a one-element loop-error list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.ErrorUtils

class SupertypeLoopState<out T>(val allSupertypes: Collection<T>) {

    var supertypes = listOf(ErrorUtils.ERROR_TYPE_FOR_LOOP_IN_SUPERTYPES)
}
