/*
 * A State subclass that carries one Throwable as finalException.
 */
package unnamed

class FinalFailureState(val finalException: Throwable) : State()
