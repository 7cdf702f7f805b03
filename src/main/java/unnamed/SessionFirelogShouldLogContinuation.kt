/*
 * Holds the state of the Firebase sessions publisher's suspended should-log check between
 * suspensions: a publisher slot, the last result and the state label. On resume it stores the
 * outcome, sets the label's sign bit and calls the shouldLogSession accessor again with this
 * object, so the check resumes from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.SessionFirelogPublisherImpl

public class SessionFirelogShouldLogContinuation(
  @org.jetbrains.annotations.NotNull
  private val publisher: com.google.firebase.sessions.SessionFirelogPublisherImpl,
  continuation: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
  public var firelogPublisher: com.google.firebase.sessions.SessionFirelogPublisherImpl? = null

  public var result: kotlin.Any? = null

  public var label: Int = 0

  @org.jetbrains.annotations.Nullable
  public override fun invokeSuspend(@org.jetbrains.annotations.NotNull `$result`: Result<kotlin.Any?>): kotlin.Any? {
    result = `$result`.value
    label = label or Int.MIN_VALUE
    return SessionFirelogPublisherImpl.`_access$shouldLogSession`(publisher, this)
  }
}
