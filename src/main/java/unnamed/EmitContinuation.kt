package unnamed

/**
 * Continuation state that re-enters [TrackingFlow.emit].
 */
internal class EmitContinuation(val owner: TrackingFlow) {
  var lastInvoked: Any? = null

  /**
   * Stores [result] and re-enters [TrackingFlow.emit].
   */
  suspend fun invokeSuspend(result: Any?): Any? {
    lastInvoked = result
    // emit always receives null; result is only kept in lastInvoked.
    return owner.emit(null)
  }
}
