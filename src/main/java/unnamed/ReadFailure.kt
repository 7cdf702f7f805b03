/*
 * Carries the throwable from a failed read as a CoroutineElement.
 */
package unnamed

class ReadFailure(
    val readException: Throwable,
) : CoroutineElement()
