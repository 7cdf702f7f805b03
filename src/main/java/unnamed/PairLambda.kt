/*
 * Pairs any two values, nulls included, in argument order.
 */
package unnamed

internal val pairFactory: (first: Any?, second: Any?) -> Pair<Any?, Any?> = { first, second -> first to second }
