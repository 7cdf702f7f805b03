/*
 * A suspending predicate that accepts any argument, null included, and always returns true.
 */
package unnamed

val trueSuspendLambda: suspend (Any?) -> Boolean = { true }
